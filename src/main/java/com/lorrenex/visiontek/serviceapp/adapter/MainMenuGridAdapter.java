package com.lorrenex.visiontek.serviceapp.adapter;

import android.app.Activity;

import java.util.LinkedList;

public class MainMenuGridAdapter extends AdminDownloadsAdapter {

    public MainMenuGridAdapter(Activity context, LinkedList<HomePage_Button_Names> mainmenus) {
        super(context, new LinkedList<AdminDownloads_Menu>(mainmenus));
    }
}
