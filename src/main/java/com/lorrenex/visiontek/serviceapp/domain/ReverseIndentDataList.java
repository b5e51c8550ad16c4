package com.lorrenex.visiontek.serviceapp.domain;

/** A returned item of a reverse indent: the same fields as an indent item (indentData_Id holds the ReverseIndentData id). */
public class ReverseIndentDataList extends IndentItemsList {
}
