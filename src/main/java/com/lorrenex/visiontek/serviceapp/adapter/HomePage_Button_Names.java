package com.lorrenex.visiontek.serviceapp.adapter;

public class HomePage_Button_Names extends AdminDownloads_Menu {
}
