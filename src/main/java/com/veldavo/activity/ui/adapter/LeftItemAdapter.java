/*
 * Adapts a string array to list rows, inflating item_left_menu for each row and writing the string
 * into its left_item_text view.
 */
package com.veldavo.activity.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.veldavo.activity.R;

/**
 * The rows of the left menu.
 */
public class LeftItemAdapter extends ArrayAdapter<String> {

    public LeftItemAdapter(Context context, String[] items) {
        super(context, R.layout.item_left_menu, R.id.left_item_text, items);
    }
}
