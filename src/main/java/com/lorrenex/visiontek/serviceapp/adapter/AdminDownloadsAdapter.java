/*
 * Supplies rows for a list or grid from a LinkedList of AdminDownloads_Menu entries. Each row is
 * drawn from the admindownloads_button layout with a caption and an icon. The list is held by
 * reference, so the count and rows follow whatever the caller's list contains at the time the view
 * asks for them.
 */
package com.lorrenex.visiontek.serviceapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrenex.visiontek.serviceapp.R;

import java.util.LinkedList;

public class AdminDownloadsAdapter extends BaseAdapter {

    private Activity context;
    private LinkedList<AdminDownloads_Menu> mainmenus;
    /**
     * Holds the row that getView produced most recently. It is overwritten on every call, so it
     * carries no per-row state between calls.
     */
    View grid;
    private LayoutInflater layoutInflater;

    public AdminDownloadsAdapter(Activity context, LinkedList<AdminDownloads_Menu> mainmenus) {
        this.context = context;
        this.mainmenus = mainmenus;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return mainmenus.size();
    }

    @Override
    public Object getItem(int i) {
        return mainmenus.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids cannot tell one row from another.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A recycled convertView already has the button layout inflated, so only a null one needs
        // a new inflation.
        if (convertView == null) {
            grid = new View(context);
            grid = layoutInflater.inflate(R.layout.admindownloads_button, null);

        } else {
            grid = convertView;

        }
        AdminDownloads_Menu mainMenu = mainmenus.get(i);
        // For a null entry, the row's text and image stay as they were: the layout defaults for a
        // new row, or the previous item's content for a recycled one.
        if (mainMenu != null) {
            TextView button_txt = (TextView) grid.findViewById(R.id.textView);
            ImageView button_img = (ImageView) grid.findViewById(R.id.imageView);
            button_txt.setText(mainMenu.getName());
            // The value from getImage is passed as a drawable resource id.
            button_img.setImageResource(mainMenu.getImage());
        }

        return grid;
    }

}
