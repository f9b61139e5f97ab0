/*
 * Effect picker tab, type 4, showing a horizontal expandable list of three groups, A, B and C.
 * Each group holds a Default child followed by one child per path from
 * DialogOptionData.getFilterPaths for that letter. Every child shows the bitmap set through
 * setBitmap as its thumbnail. Only taps on children reach the listener, with the item taken from
 * the adapter, because items holds just the three groups.
 */
package com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.GALLEDOR.PhotoEditor.adapter.EffectItem;
import com.GALLEDOR.PhotoEditor.adapter.EffectParentItem;
import com.GALLEDOR.PhotoEditor.adapter.TitledAdapterItem;

public final class EffectOptionTabs extends OptionTabsBase {
    /**
     * Read only while setupAdapter builds the children. That runs from the post in the base
     * constructor, so a setBitmap call made right after construction still reaches the thumbnails,
     * but a later call does not update items that already exist.
     */
    private Bitmap bitmap;


    public EffectOptionTabs(Context context, TabListener listener) {
        super(context, listener, true, 4);
    }

    @Override
    public final void setupAdapter() {
        super.setupAdapter();
        // Clearing first means the list ends up holding exactly the three groups.
        items.clear();
        EffectParentItem mParentItem = new EffectParentItem("A");
        mParentItem.label = "A";
        // The Default child has an id like "ADefault", so it never collides with the numbered
        // children.
        EffectItem defaultItem = new EffectItem("ADefault");
        defaultItem.label = "Default";
        defaultItem.thumbnail = bitmap;
        mParentItem.addSubItem(defaultItem);
        for (int mAIndex = 0; mAIndex < DialogOptionData.getFilterPaths("A").size(); mAIndex++) {
            // Ids are zero-based and labels one-based: at index 0 the id is "A0" and the label
            // "A1".
            EffectItem mChildItem = new EffectItem("A" + mAIndex);
            mChildItem.label = "A" + (mAIndex + 1);
            mChildItem.thumbnail = bitmap;
            mChildItem.assetPath = DialogOptionData.getFilterPaths("A").get(mAIndex);
            mParentItem.addSubItem(mChildItem);
        }

        EffectParentItem mParentItem2 = new EffectParentItem("B");
        mParentItem2.label = "B";
        EffectItem defaultItem2 = new EffectItem("BDefault");
        defaultItem2.label = "Default";
        defaultItem2.thumbnail = bitmap;
        mParentItem2.addSubItem(defaultItem2);
        for (int mBIndex = 0; mBIndex < DialogOptionData.getFilterPaths("B").size(); mBIndex++) {
            EffectItem mChildItem = new EffectItem("B" + mBIndex);
            mChildItem.label = "B" + (mBIndex + 1);
            mChildItem.thumbnail = bitmap;
            mChildItem.assetPath = DialogOptionData.getFilterPaths("B").get(mBIndex);
            mParentItem2.addSubItem(mChildItem);
        }

        EffectParentItem mParentItem3 = new EffectParentItem("C");
        mParentItem3.label = "C";
        EffectItem defaultItem3 = new EffectItem("CDefault");
        defaultItem3.label = "Default";
        defaultItem3.thumbnail = bitmap;
        mParentItem3.addSubItem(defaultItem3);
        for (int mCIndex = 0; mCIndex < DialogOptionData.getFilterPaths("C").size(); mCIndex++) {
            EffectItem mChildItem = new EffectItem("C" + mCIndex);
            mChildItem.label = "C" + (mCIndex + 1);
            mChildItem.thumbnail = bitmap;
            mChildItem.assetPath = DialogOptionData.getFilterPaths("C").get(mCIndex);
            mParentItem3.addSubItem(mChildItem);
        }

        // Groups are added only after their children are attached, so the single updateDataSet
        // below publishes complete groups.
        items.add(mParentItem);
        items.add(mParentItem2);
        items.add(mParentItem3);

        // A horizontal linear layout replaces the manager that the base set up.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rcvOptionsEffect.setLayoutManager(layoutManager);
        adapter.updateDataSet(items);
    }


    /**
     * Set bitmap for effects example
     */
    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }


    @Override
    public final boolean onItemClick(View view, int position) {
        // position is an adapter position, which counts the expanded children, so adapter.getItem
        // is used instead of items.get. Group headers fail this check and are ignored.
        if (adapter.getItem(position) instanceof EffectItem) {
            if (listener != null) {
                listener.onItemClick(position, (TitledAdapterItem) adapter.getItem(position), getTabsType());
            }
        }
        // Always false, whether or not a child was reported.
        return false;
    }

}
