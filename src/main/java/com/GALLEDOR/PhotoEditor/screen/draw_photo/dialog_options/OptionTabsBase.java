/*
 * A LinearLayout that inflates draw_option_tabs into itself, binds its views and then defers
 * setupAdapter with post. The deferral lets the whole constructor chain, and any setter called
 * right after it, finish before a subclass override runs. Subclasses call super.setupAdapter first
 * so the adapter exists, then fill the shared items list and call updateDataSet. Taps reach the
 * TabListener tagged with tabsType.
 */
package com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GALLEDOR.PhotoEditor.adapter.TitledAdapterItem;
import com.poorteam.texttophoto.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

//Dialog option tabs base class
public abstract class OptionTabsBase extends LinearLayout implements FlexibleAdapter.OnItemClickListener {

    /**
     * type is the tab's tabsType, so one listener can serve several tabs.
     */
    public interface TabListener {
        void onMoreClick(int type);

        void onItemClick(int index, TitledAdapterItem item, int type);
    }

    protected TabListener listener;

    @BindView(R.id.rcv_options_effect)
     RecyclerView rcvOptionsEffect;
    @BindView(R.id.iv_more)
     ImageView ivMore;
    @BindView(R.id.layout_close)
     LinearLayout layoutClose;

    protected int tabsType;
    protected boolean showMore;

    protected   FlexibleAdapter adapter;
    /**
     * One list shared by the adapter and the subclasses; the base onItemClick reads it by adapter
     * position.
     */
    protected List<TitledAdapterItem> items = new ArrayList<>();


    public OptionTabsBase(Context context, TabListener listener, boolean showMore, int tabType) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.draw_option_tabs, this);
        ButterKnife.bind(this, this);
        this.showMore = showMore;
        this.listener = listener;
        this.tabsType = tabType;
        // Running later on the main thread means rcvOptionsEffect and the adapter stay unset until
        // then; anything called before that pass must not use them.
        post(this::initAfterPost);
    }

    private void initAfterPost() {
        setupAdapter();
    }

    protected void setupAdapter() {
        // The adapter is built over the same items list, and this class handles its item taps.
        adapter = new FlexibleAdapter<>(items, this);
        rcvOptionsEffect.setAdapter(adapter);
        // showMore is fixed at construction; the more button is hidden when it is false.
        ivMore.setVisibility(showMore ? VISIBLE : GONE);
        ivMore.setOnClickListener(this::onMoreClicked);
    }


    private void onMoreClicked(View view) {
        if (listener != null) {
            listener.onMoreClick(tabsType);
        }
    }

    @Override
    public boolean onItemClick(View view, int position) {
        if (listener != null) {
            // items.get(position) assumes adapter positions equal list indices, which holds for
            // flat lists but not for the expandable effect groups.
            listener.onItemClick(position, items.get(position), tabsType);
        }
        return false;
    }

    public int getTabsType() {
        return tabsType;
    }

    public void setTabsType(int tabsType) {
        this.tabsType = tabsType;
    }



}
