/*
 * Holds the values of one device-use entry (customer code, reference number, reported and observed
 * problems, product, model, warranty) plus the current user and device id as static fields. Any
 * screen can set and read them without passing an object around. There is a single copy per
 * process: a later set overwrites the earlier value for every reader, and values last until
 * replaced.
 */
package com.lorrenex.visiontek.serviceapp.util;

public class DeviceUses {

	/**
	 * Every field starts as null until its setter runs, except loginMode.
	 */
	private static String customerCode;
	private static String referenceNo;
	private static String problemReported;
	private static String probleObserved;
	private static String productType;
	private static String modelNo;
	private static String warrenty;
	private static String userName;
	private static String deviceId;
	/**
	 * Defaults to "Android App" and changes only through setLoginMode.
	 */
	private static String loginMode = "Android App";
	
	public static String getCustomerCode() {
		return customerCode;
	}
	public static void setCustomerCode(String customerCode) {
		DeviceUses.customerCode = customerCode;
	}
	public static String getReferenceNo() {
		return referenceNo;
	}
	public static void setReferenceNo(String referenceNo) {
		DeviceUses.referenceNo = referenceNo;
	}
	public static String getProblemReported() {
		return problemReported;
	}
	public static void setProblemReported(String problemReported) {
		DeviceUses.problemReported = problemReported;
	}
	public static String getProbleObserved() {
		return probleObserved;
	}
	public static void setProbleObserved(String probleObserved) {
		DeviceUses.probleObserved = probleObserved;
	}
	public static String getProductType() {
		return productType;
	}
	public static void setProductType(String productType) {
		DeviceUses.productType = productType;
	}
	public static String getModelNo() {
		return modelNo;
	}
	public static void setModelNo(String modelNo) {
		DeviceUses.modelNo = modelNo;
	}
	public static String getWarrenty() {
		return warrenty;
	}
	public static void setWarrenty(String warrenty) {
		DeviceUses.warrenty = warrenty;
	}
	public static String getUserName() {
		return userName;
	}
	public static void setUserName(String userName) {
		DeviceUses.userName = userName;
	}
	public static String getDeviceId() {
		return deviceId;
	}
	public static void setDeviceId(String deviceId) {
		DeviceUses.deviceId = deviceId;
	}
	public static String getLoginMode() {
		return loginMode;
	}
	public static void setLoginMode(String loginMode) {
		DeviceUses.loginMode = loginMode;
	}
	

	
	
	
}
