/*
 * Shows five colour filters in a horizontal list; the adapter is handed the view itself, and items
 * and selectedPosition are public for code that holds the view.
 */
package com.ralletra.birthday.videomaker.birthdaysong.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.filter.FilterAdapter;
import app.ui.filter.FilterItem;
import app.ui.filter.MarginItemDecoration;

import java.util.Arrays;
import java.util.List;

/**
 * The editor's row of colour filters; FilterItem.index is the filter ActivityVideoEditor applies.
 */
public class MovieFilterView extends RecyclerView {
    /**
     * Each filter's index matches its position in the list, from 0 for none up to 4.
     */
    public final List items = Arrays.asList(
            new FilterItem(android.R.drawable.ic_menu_gallery, 0, "None"),
            new FilterItem(android.R.drawable.ic_menu_gallery, 1, "Gray"),
            new FilterItem(android.R.drawable.ic_menu_gallery, 2, "Sepia"),
            new FilterItem(android.R.drawable.ic_menu_gallery, 3, "Invert"),
            new FilterItem(android.R.drawable.ic_menu_gallery, 4, "Vivid"));
    /**
     * Public and never changed in this class; it starts at 0, the first entry.
     */
    public int selectedPosition;

    public MovieFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        addItemDecoration(new MarginItemDecoration(8));
        setAdapter(new FilterAdapter(this));
    }
}
