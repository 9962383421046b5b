/*
 * Shows three transitions in a horizontal list, with the adapter kept in a public field and a host
 * left null until outside code sets it.
 */
package com.ralletra.birthday.videomaker.birthdaysong.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.filter.MarginItemDecoration;
import app.ui.filter.TransferAdapter;
import app.ui.filter.TransferItem;

import java.util.Arrays;
import java.util.List;

/**
 * The editor's row of transitions. Once host (the editor) is set, a pick rebuilds the movie with
 * TransferItem.sourceId (TransferClickListener).
 */
public class MovieTransferView extends RecyclerView {
    /**
     * The ids 0, 1 and 2 are the transition numbers EditorProject uses.
     */
    public final List items = Arrays.asList(
            new TransferItem("Fade", 0), new TransferItem("Slide", 1), new TransferItem("Zoom", 2));
    public int selectedPosition;
    public Object host;
    /**
     * Field initialisers run after the superclass constructor, so the adapter already exists when
     * the constructor body installs it.
     */
    public final RecyclerView.Adapter adapter = new TransferAdapter(this);

    public MovieTransferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        addItemDecoration(new MarginItemDecoration(8));
        setAdapter(adapter);
    }
}
