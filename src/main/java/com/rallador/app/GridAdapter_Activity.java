/*
 * Binds each GridItem_Activity to a tile view for a GridView. getView reuses the recycled view or
 * inflates the layout id given at construction, then fills in its image and title. The column
 * count is only stored for callers to read back. The tile height, once set above zero, is applied
 * to every view getView returns.
 */
package com.rallador.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the grid's tiles. MainActivity tells it the column count and the tile height once the
 * grid has a width; until then each tile keeps the height its layout gives.
 */
public class GridAdapter_Activity extends ArrayAdapter<GridItem_Activity> {
    private final int layoutResourceId;
    private int numColumns;
    /**
     * Stays zero until setItemHeight is called; zero or less leaves each tile with its layout's
     * own height.
     */
    private int itemHeight;

    public GridAdapter_Activity(Context context, int layoutResourceId, ArrayList<GridItem_Activity> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    public int getNumColumns() {
        return numColumns;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public void setItemHeight(int height) {
        itemHeight = height;
        // Makes the grid call getView again for the tiles on screen, so the new height reaches
        // views already shown and not only ones built later.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        // The comparison skips new params, and the extra layout pass they cause, for a recycled
        // view that already has the height. Example: with itemHeight 118, a freshly inflated tile
        // gets MATCH_PARENT by 118.
        if (itemHeight > 0 && row.getLayoutParams().height != itemHeight) {
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
        }
        GridItem_Activity item = getItem(position);
        ((ImageView) row.findViewById(R.id.image)).setImageBitmap(item.getImage());
        ((TextView) row.findViewById(R.id.title)).setText(item.getTitle());
        return row;
    }
}
