package com.lorrenex.visiontek.serviceapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What an engineer does on the screens: tap a tile, choose from a list, pick a date, read a list. */
public class UserSteps {

    /** Admin tile 11 ("Download All"): the reference data the other screens need, as the app downloads it. */
    public static AdminDownloads_Activity downloadAll(TestBackend backend) throws Exception {
        AdminDownloads_Activity admin = backend.launch(AdminDownloads_Activity.class, null);
        int toasts = ShadowToast.shownToastCount();
        tapTile(admin, 11);
        TestBackend.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Data Downloaded Successfully", ShadowToast.getTextOfLatestToast());
        return admin;
    }

    /** Taps a tile of the screen's grid (home or admin downloads). */
    public static void tapTile(Activity screen, int position) {
        GridView grid = (GridView) screen.findViewById(R.id.gridView);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
    }

    /** Chooses the entry of a spinner. */
    public static void select(Spinner spinner, String entry) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (entry.equals(spinner.getItemAtPosition(i).toString())) {
                spinner.setSelection(i, false); // as the drop-down does; the one-argument form also calls the listener at once in Robolectric
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(entry + " is not offered");
    }

    /** Picks a suggestion of an autocomplete field as a tap does: the text is replaced, then the field's own item-click listener runs. */
    public static void pick(AutoCompleteTextView field, String suggestion) {
        ListAdapter suggestions = field.getAdapter();
        for (int i = 0; i < suggestions.getCount(); i++) {
            if (suggestion.equals(suggestions.getItem(i).toString())) {
                field.setText(suggestion, false);
                ListView dropDown = new ListView(field.getContext());
                dropDown.setAdapter(suggestions);
                field.getOnItemClickListener().onItemClick(dropDown, null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(suggestion + " is not offered");
    }

    /** The suggestions an autocomplete field offers. */
    public static List<String> suggestions(AutoCompleteTextView field) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            out.add(field.getAdapter().getItem(i).toString());
        }
        return out;
    }

    /** Taps a date field and sets the date in its picker (month 1-12). */
    public static void pickDate(View dateField, int year, int month, int day) {
        dateField.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Each row of a list as its texts (by view id) joined with " | ". */
    public static List<String> rows(ListView list, int... ids) {
        shadowOf(list).populateItems();
        List<String> out = new ArrayList<>();
        for (int r = 0; r < list.getChildCount(); r++) {
            out.add(texts(list.getChildAt(r), ids));
        }
        return out;
    }

    public static String texts(View row, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(s.length() == 0 ? "" : " | ").append(((TextView) row.findViewById(id)).getText());
        }
        return s.toString();
    }
}
