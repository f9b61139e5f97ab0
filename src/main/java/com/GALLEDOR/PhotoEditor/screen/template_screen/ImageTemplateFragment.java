/*
 * Shows template images as a three-column grid split into titled, expandable sections and reports
 * the chosen template over the app's EventBus. initViews creates the FlexibleAdapter and the grid.
 * onCreateView then fills headerItems from the title array and the image sets and hands them to
 * the adapter. A click on a template publishes a StickerItem and marks that template selected,
 * while a StickerItem arriving through onEvent marks every template with the same resId selected.
 * Both paths change flags on the shared headerItems list and push it to the adapter again.
 */
package com.GALLEDOR.PhotoEditor.screen.template_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.GALLEDOR.PhotoEditor.adapter.ImageTemplateHeaderItem;
import com.GALLEDOR.PhotoEditor.adapter.ImageTemplateItem;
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

public class ImageTemplateFragment extends BaseFragment implements BusListener, FlexibleAdapter.OnItemClickListener {
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    /**
     * Shared by the adapter, the click handler and onEvent; it holds one header per section, each
     * with its template items as sub items.
     */
    private List<ImageTemplateHeaderItem> headerItems = new ArrayList<>();
    private FlexibleAdapter adapter;
    Unbinder unbinder;

    @Override
    public final int getLayoutId() {
        return R.layout.frm_image_template;
    }

    /**
     * The argument Bundle is empty, and this fragment reads no arguments.
     */
    public static ImageTemplateFragment newInstance() {
        Bundle args = new Bundle();
        ImageTemplateFragment fragment = new ImageTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // From here on this method relies on initViews having already run, because adapter
        // is only assigned there.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class has bound the views already; binding again keeps the Unbinder that
        // onDestroyView releases.
        unbinder = ButterKnife.bind(this,view);
        // Paired with unsubscribe in onDestroyView, so onEvent only fires while the view
        // exists.
        EventBus.getInstance().subscribe(this);
        String[] titles = getResources().getStringArray(R.array.title_template); //Load the titles from resources
        int[][] images = {TemplateCatalog.set1, TemplateCatalog.set2, TemplateCatalog.set3, TemplateCatalog.set4, TemplateCatalog.set5}; //Template images of each section

        // Build the header items with their sub items, afresh when the view is built again
        headerItems.clear();
        // Titles are paired with image sets by index, so the title array may hold at most five
        // entries; a sixth would index past images.
        for (int i = 0; i < titles.length; i++) {
            int[] sectionImages = images[i];
            // Header ids are "Header" plus the index (Header0 to Header4), and item ids join the
            // section title with the index, so title T and j = 2 give T2. onItemClick compares
            // these ids to find the clicked template.
            ImageTemplateHeaderItem header = new ImageTemplateHeaderItem("Header" + i);
            header.setTitle(titles[i]);
            // Only the first section starts expanded.
            header.expanded = i==0;
            for (int j = 0; j < sectionImages.length; j++) {
                ImageTemplateItem item = new ImageTemplateItem(titles[i] + j);
                item.setImageResId(sectionImages[j]);
                header.addSubItem(item);
            }
            headerItems.add(header);
        }
        // Hands the rebuilt sections to the adapter, which got the same list object in initViews.
        adapter.updateDataSet(headerItems);

        return view;
    }

    @Override
    public final void initViews() {
        //Initialize and assign the adapter as usual, but use FlexibleAdapter constructor instead
        adapter = new FlexibleAdapter(headerItems, this);

        //Show all headers once at startup
        adapter.setDisplayHeadersAtStartUp(true);

        //Enable auto-scroll on expand
        adapter.setAutoScrollOnExpand(true);

        rcvImage.setHasFixedSize(true);
        // The lookup below gives a header all three spans and each template one span, so templates
        // sit three to a row under their header.
        final SmoothScrollGridLayoutManager layoutManager = new SmoothScrollGridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                TitledAdapterItem item = (TitledAdapterItem) adapter.getItem(position);
                if (item instanceof ImageTemplateHeaderItem) {
                    return layoutManager.getSpanCount();
                } else if (item instanceof ImageTemplateItem) {
                    return 1;
                }
                return 1;
            }
        });
        rcvImage.setLayoutManager(layoutManager);
        // One dp in pixels serves as both the left and the right gap of each template cell;
        // headers get none, since GridSpacingItemDecoration zeroes them.
        int space = AssetReader.dpToPx(1.0F,getResources());
        rcvImage.addItemDecoration(new GridSpacingItemDecoration(space , space ));
        rcvImage.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run only once per bind, because the Unbinder throws IllegalStateException on a
        // second call.
        unbinder.unbind();
        EventBus.getInstance().unsubscribe(this);
    }

    @Override
    public final boolean onItemClick(View view, int position) {
        // Subscribers receive type 1 with the template's resource id as the chosen template.
        StickerItem sticker = new StickerItem();
        sticker.type=1;
        TitledAdapterItem item = (TitledAdapterItem) adapter.getItem(position);
        // A header click returns before anything is published or reselected.
        if (item instanceof ImageTemplateHeaderItem) {
            return false;
        } else if (item instanceof ImageTemplateItem) {
            sticker.resId = ((ImageTemplateItem)item).getImageResId();
            EventBus.getInstance().publish(sticker);
        }
        // Across all sections, each template whose id equals the clicked one is marked selected
        // and the rest are cleared; the casts assume every sub item is an ImageTemplateItem.
        for (ImageTemplateHeaderItem header :headerItems){
            if (header instanceof ImageTemplateHeaderItem){
                for (TitledAdapterItem titledAdapterItem : header.getSubItems()){
                    if (item.getId().equals(titledAdapterItem.getId())){
                        ((ImageTemplateItem)titledAdapterItem).setSelected(true);
                    }else {
                        ((ImageTemplateItem)titledAdapterItem).setSelected(false);
                    }
                }
            }
        }
        adapter.updateDataSet(headerItems);
        // Returns false on every path.
        return false;
    }

    @Override
    public final void onEvent(Object message) {
        // A message that is not a StickerItem makes this cast throw ClassCastException.
        StickerItem event = (StickerItem) message;
        for (ImageTemplateHeaderItem header :headerItems){
            if (header instanceof ImageTemplateHeaderItem){
                for (TitledAdapterItem titledAdapterItem : header.getSubItems()){
                    // Selection follows the image resource id, so the same image in two sections
                    // is selected in both. A resId that matches no template clears every selection.
                    if (event.resId==((ImageTemplateItem)titledAdapterItem).getImageResId()){
                        ((ImageTemplateItem)titledAdapterItem).setSelected(true);
                    }else {
                        ((ImageTemplateItem)titledAdapterItem).setSelected(false);
                    }
                }
            }
        }
        // Pushes the changed flags to the adapter, as the click path does.
        adapter.updateDataSet(headerItems);
    }
}
