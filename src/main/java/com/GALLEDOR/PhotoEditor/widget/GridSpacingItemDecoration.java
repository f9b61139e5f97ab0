/*
 * Sets the pixel gap around each RecyclerView cell. With a GridLayoutManager and a
 * FlexibleAdapter, header items get no gap and other items get the left and right values, while
 * other layout managers give every item those values. Top and bottom stay zero as the constructor
 * sets them. An exception while reading the adapter is printed, and outRect is not changed by this
 * method.
 */
package com.GALLEDOR.PhotoEditor.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GALLEDOR.PhotoEditor.adapter.TitledAdapterItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IHeader;

/*
calculates spacing space between items
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int left,right,top,bottom;
    private boolean skipEdges = false;

    public GridSpacingItemDecoration(int left, int right) {
        this.left = left;
        this.right = right;
        this.top = 0;
        this.bottom = 0;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        try{
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                // A grid backed by another adapter type gets no offsets set here.
                if(parent.getAdapter() instanceof FlexibleAdapter){
                    FlexibleAdapter adapter = (FlexibleAdapter) parent.getAdapter();
                    int pos = parent.getChildAdapterPosition(view);
                    TitledAdapterItem item = (TitledAdapterItem) adapter.getItem(pos);
                    if( item instanceof IHeader){
                        outRect.set(0,0,0,0);
                        return;
                    }
                    if (skipEdges) {
                        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                        // The column comes from the adapter position; with three spans, position 4
                        // gives column 1. Column 0 drops the left gap and the last column drops
                        // the right one.
                        int column = pos % spanCount; // item column
                        if (column == 0) {
                            left = 0;
                        } else if (column == spanCount - 1) {
                            right = 0;
                        }

                    }
                    outRect.set(left, top, right, bottom);
                }
            }else{
                outRect.set(left, this.top, right, bottom);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }


    }
}
