package com.GALLEDOR.PhotoEditor.screen.template_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.GALLEDOR.PhotoEditor.adapter.ColorTemplateItem;
import com.GALLEDOR.PhotoEditor.adapter.TitledAdapterItem;
import com.GALLEDOR.PhotoEditor.base.BaseFragment;
import com.GALLEDOR.PhotoEditor.bus.BusListener;
import com.GALLEDOR.PhotoEditor.bus.EventBus;
import com.GALLEDOR.PhotoEditor.model.event.StickerItem;
import com.GALLEDOR.PhotoEditor.util.AssetReader;
import com.GALLEDOR.PhotoEditor.widget.GridSpacingItemDecoration;
import com.poorteam.texttophoto.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Solid-colour tab. A tap publishes a StickerItem with type 2 and the colour in color. Bus
 * events then keep at most one colour marked selected.
 */
public class ColorTemplateFragment extends BaseFragment
        implements  BusListener,
        FlexibleAdapter.OnItemClickListener
{
    
    /*
    ****************************************************************************************************
    * Variables
    ****************************************************************************************************
    */
    
    private FlexibleAdapter               adapter;
    @BindView(R.id.rcv_image)
    RecyclerView                          rcvImage;
    private List<ColorTemplateItem>       items = new ArrayList<>();
    Unbinder unbinder;
    
    
    /*
    ****************************************************************************************************
    * Handling data from bus event
    ****************************************************************************************************
    */
    
    @Override
    public void onEvent(Object obj) {
        // Every bus payload is cast to StickerItem, so posting any other type to the bus throws
        // ClassCastException here.
        final StickerItem event = (StickerItem) obj;
        
        for(ColorTemplateItem item : items){
            // Matching is by colour string. An event whose color is null or matches no colour,
            // such as an image pick that only sets path, clears every selection.
            if(event.color != null && event.color.equals(item.colorHex))
                item.selected = true;
            else item.selected = false;
        }
        
        adapter.updateDataSet(items);
        
    }
    
    
    /*
    ****************************************************************************************************
    * Initialization
    ****************************************************************************************************
    */
    
    public static ColorTemplateFragment newInstance()
    {
        
        Bundle args = new Bundle();
        ColorTemplateFragment fragment = new ColorTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    
    /*
    ****************************************************************************************************
    * UI Framwork
    ****************************************************************************************************
    */
    
    @Override
    public final int getLayoutId() {
        return R.layout.frm_image_template;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        
        EventBus.getInstance().subscribe(this);
        unbinder = ButterKnife.bind(this, view);
        
        //Init data
        final String[] data = TemplateCatalog.colors;
        items.clear();
        
        for (int i = 0; i < data.length; i++) {
            // Ids are the array index as a string, for example "0", "1", "2". onItemClick finds
            // the tapped item by these ids, so they must stay unique.
            final ColorTemplateItem item = new ColorTemplateItem(i + "");
            item.colorHex = data[i];
            // Matches the span count of 3 given to the grid layout manager in initViews.
            item.columns = 3;
            items.add(item);
        }
        
        // adapter is only created in initViews, so it must already be set when this line runs.
        this.adapter.updateDataSet(this.items);
        
        return view;
    }
    
    @Override
    public final void initViews() {
        this.adapter = new FlexibleAdapter(this.items, this);
        
        this.rcvImage.setHasFixedSize(true);
        
        SmoothScrollGridLayoutManager layoutManager = new SmoothScrollGridLayoutManager(
                getContext(), 3);
        this.rcvImage.setLayoutManager(layoutManager);
        
        int space = AssetReader.dpToPx(1, getResources());
        this.rcvImage
                .addItemDecoration(
                        new GridSpacingItemDecoration(space, space));
        
        this.rcvImage.setAdapter(this.adapter);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getInstance().unsubscribe(this);
    }
    
    
    /*
    ****************************************************************************************************
    * View Event Handlers
    ****************************************************************************************************
    */
    
    @Override
    public boolean onItemClick(View view, int position) {
        final TitledAdapterItem item = (TitledAdapterItem) this.adapter.getItem(position);
        final StickerItem event = new StickerItem();
        
        // Type 2 marks a colour pick. CreateFromTemplateFragment.onViewClicked sends types 1
        // and 2 to drawing and type 3 to cropping.
        event.type = 2;
        
        if (item instanceof ColorTemplateItem) {
            //Set color sticker item
            event.color = ((ColorTemplateItem) item).colorHex;
    
            //Report to the creation screen
            EventBus.getInstance().publish(event);
        }
        
        //Handling selecting
        for (ColorTemplateItem aItem : items) {
            if (item.getId().equals(aItem.getId())){
                aItem.selected = true;
            }else aItem.selected = false;
        }
        
        
        //Update adapter
        this.adapter.updateDataSet(this.items);
        
        // Returning false leaves FlexibleAdapter's own activation state alone. Selection is
        // tracked only through the selected flag.
        return false;
    }
    
    //End of file
}
