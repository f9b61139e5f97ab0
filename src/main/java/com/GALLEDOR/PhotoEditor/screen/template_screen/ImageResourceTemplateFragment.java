/*
 * onStart posts loadInitialData, which hands startInitialTask to runWithPermissions. That starts
 * LoadResourcesTask, which fetches every path at once into resourceNames and then fills items up
 * to the end of the current page. The scroll listener appends the next page from resourceNames
 * when the list settles at the bottom. Swipe-to-refresh clears items, resourceNames and page, then
 * loads again. The scroll listener, the task and reloadData all share items, resourceNames and
 * page, and onEvent and onItemClick mark the selected row by path or id.
 */
package com.GALLEDOR.PhotoEditor.screen.template_screen;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.GALLEDOR.PhotoEditor.adapter.ImagePathTemplateItem;
import com.GALLEDOR.PhotoEditor.adapter.TitledAdapterItem;
import com.GALLEDOR.PhotoEditor.base.BaseFragment;
import com.GALLEDOR.PhotoEditor.bus.BusListener;
import com.GALLEDOR.PhotoEditor.bus.EventBus;
import com.GALLEDOR.PhotoEditor.model.event.StickerItem;
import com.poorteam.texttophoto.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Library tab. It lists image paths from TemplateCatalog 20 at a time and appends the next page
 * when scrolled to the bottom. A tap publishes type 3 with the file's path.
 */
public class ImageResourceTemplateFragment extends BaseFragment implements BusListener,
        FlexibleAdapter.OnItemClickListener {


    /*
    ****************************************************************************************************
    * Variables
    ****************************************************************************************************
    */

    private FlexibleAdapter adapter;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    Unbinder unbinder;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private List<ImagePathTemplateItem> items = new ArrayList<>();
    /**
     * Every path from the last load. items holds only the rows of the pages shown so far.
     */
    private List<String> resourceNames = new ArrayList<>();
    /**
     * Index of the last page shown, from 0. Rows up to pageSize * (page + 1) - 1 are meant to be
     * listed.
     */
    private int page = 0;
    private int pageSize = 20;

    /*
    ****************************************************************************************************
    * Handling data from bus event
    ****************************************************************************************************
    */

    @Override
    public void onEvent(Object obj) {
        // The cast assumes every bus event is a StickerItem. Any other object throws
        // ClassCastException.
        final StickerItem event = (StickerItem) obj;

        for (TitledAdapterItem item : items) {
            if (item instanceof ImagePathTemplateItem) {
                // Matching is by path. A null or unmatched path clears every selection.
                if (event.path != null && event.path.equals(
                        ((ImagePathTemplateItem) item).imagePath
                ))
                    ((ImagePathTemplateItem) item).setSelected(true);
                else ((ImagePathTemplateItem) item).setSelected(false);
            }
        }

        adapter.updateDataSet(items);

    }


    /*
    ****************************************************************************************************
    * Initialization
    ****************************************************************************************************
    */

    public static ImageResourceTemplateFragment newInstance() {

        Bundle args = new Bundle();
        ImageResourceTemplateFragment fragment = new ImageResourceTemplateFragment();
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

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public final void initViews() {
        super.initViews();

        EventBus.getInstance().subscribe(this);

        // The adapter is built on the same items list that the scroll listener and the task append
        // to, and each change is pushed with updateDataSet.
        this.adapter = new FlexibleAdapter(this.items, this);

        //Init recyclerview
        this.rcvImage.setLayoutManager(new GridLayoutManager(getContext(), 3));
        this.rcvImage.setAdapter(this.adapter);


        //SwipeRefreshLayout
        this.refresh.setColorSchemeColors(getResources().getColor(R.color.colorApp));


        //Handle scrolling event
        this.rcvImage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //End of page
                if (!recyclerView.canScrollVertically(1) && newState == 0) {
                    // Reached only when the list cannot move further down (canScrollVertically(1)
                    // is false) and the state is 0, idle. This fires once each time a scroll
                    // settles at the bottom.
                    Log.d("-----", "end");

                    //Show the next page
                    page += 1;
                    // page is raised before this check and is not lowered when the check fails.
                    // With 45 names, page 3 gives 60, which is not below 45, so nothing is added
                    // and later bottom scrolls keep raising page.
                    if (page * pageSize < resourceNames.size()) {
                        if (resourceNames.size() > 0) {
                            // With 45 names, page 1 adds rows 20 to 39 and page 2 adds rows 40 to
                            // 44. The min caps the last page at the end of the list.
                            for (int i = page * pageSize; i < Math.min(pageSize * (page + 1), resourceNames.size()); i++) {
                                // The id is the row's index as a string, which onItemClick
                                // compares to find the row to select.
                                final ImagePathTemplateItem item = new ImagePathTemplateItem(
                                        String.valueOf(i));
                                item.imagePath = resourceNames.get(i);
                                items.add(item);

                            }

                            adapter.updateDataSet(items);
                        }
                    }
                }
            }

        });

        //Set listener for refresh layout
        this.refresh.setOnRefreshListener(() -> reloadData());

    }

    /**
     * Reached from swipe-to-refresh. items must be cleared because onPostExecute starts filling at
     * items.size().
     */
    private void reloadData(){
        items.clear();
        resourceNames.clear();
        page = 0;
        //Request reload
        try {
            // An exception thrown through runWithPermissions is only printed, and the list,
            // already cleared, stays empty.
            runWithPermissions(this::startReloadTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns Void and may throw so it fits the action taken by runWithPermissions. It does the
     * same work as startInitialTask.
     */
    private Void startReloadTask() throws Exception {

        // AsyncTask's execute must run on the main thread. doInBackground then runs on a
        // background thread.
        new LoadResourcesTask(this).execute();

        return null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Posted 200 ms after start on every onStart, so returning to this screen loads the list
        // again.
        getView().postDelayed(this::loadInitialData, 200);
    }

    private void loadInitialData() {
        try {
            runWithPermissions(this::startInitialTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Void startInitialTask() throws Exception {

        new LoadResourcesTask(this).execute();

        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Subscribed in initViews and dropped here, so events stop once the bound views are
        // nulled.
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
        // Type 3 tells the host to crop the file at path.
        event.type = 3;

        if (item instanceof ImagePathTemplateItem) {
            event.path = ((ImagePathTemplateItem) item).imagePath;
            EventBus.getInstance().publish(event);
        }

        //Handling selecting
        for (ImagePathTemplateItem aItem : items) {
            // Ids are row indexes as strings, so only the tapped row is marked selected.
            if (item.getId().equals(aItem.getId())) {
                aItem.setSelected(true);
            } else aItem.setSelected(false);
        }

        //Update adapter
        this.adapter.updateDataSet(this.items);

        // Returning false leaves FlexibleAdapter's own activation of the item off. Selection is
        // shown through setSelected instead.
        return false;
    }

    /**
     * An inner class, so it reads refresh, page, items and resourceNames of the enclosing fragment
     * directly. owner is used only to reach the adapter.
     */
    public final class LoadResourcesTask extends AsyncTask<Void, Void, List<String>> {

        ImageResourceTemplateFragment owner;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The spinner is turned on on the main thread before doInBackground starts.
            refresh.setRefreshing(true);
        }

        @Override
        protected List<String> doInBackground(Void... voids) {
            // Fetches every path in one call. Paging happens afterwards in memory.
            return TemplateCatalog.getImagePaths(getActivity());
        }

        public LoadResourcesTask(ImageResourceTemplateFragment fragment){
            owner = fragment;
        }
        
        @Override
        protected void onPostExecute(List<String> strings) {
            
            super.onPostExecute(strings);
    
            // Turns off both the spinner set in onPreExecute and the one from a swipe-to-refresh.
            refresh.setRefreshing(false);
    
            // Replaces the names with the fresh list. Rows are added from the first one not yet
            // listed to the end of the current page; after reloadData, 45 names gives 0 to 19.
            resourceNames.clear();
            resourceNames.addAll(strings);
    
            //Show the current page
            if (page * pageSize < resourceNames.size()) {
                if (resourceNames.size() > 0) {
                    // A repeat load adds no rows that are already shown. With 20 rows listed and
                    // page 0, the loop runs from 20 to 20 and adds none.
                    for (int i = items.size(); i < Math.min(pageSize * (page + 1), resourceNames.size()); i++) {
                        final ImagePathTemplateItem item = new ImagePathTemplateItem(
                                String.valueOf(i));
                        item.imagePath = resourceNames.get(i);
                        items.add(item);
            
                    }
                    
                    // owner.adapter is the same adapter this fragment created in initViews.
                    owner.adapter.updateDataSet(items);
                }
            }
        }
    }

    //End of file
}
