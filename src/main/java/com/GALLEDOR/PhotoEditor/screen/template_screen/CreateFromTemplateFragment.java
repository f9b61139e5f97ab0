/*
 * Hosts a three-tab pager and listens on the event bus for StickerItem events, such as the ones
 * the colour and library tabs publish on a tap. Each event is stored in selectedEvent. In
 * resultMode it is handed to callback and back is pressed, but only when callback is set.
 * Otherwise the continue button is shown, and its click routes the stored item by type: to the
 * drawing screen or to a UCrop crop of the file. The bus subscription lasts from onCreateView to
 * onDestroyView, the same span in which the bound views exist.
 */
package com.GALLEDOR.PhotoEditor.screen.template_screen;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.GALLEDOR.PhotoEditor.base.BaseActivity;
import com.GALLEDOR.PhotoEditor.base.BaseFragment;
import com.GALLEDOR.PhotoEditor.base.TabPagerAdapter;
import com.GALLEDOR.PhotoEditor.bus.BusListener;
import com.GALLEDOR.PhotoEditor.bus.EventBus;
import com.GALLEDOR.PhotoEditor.model.event.StickerItem;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.DrawPhotoFragment;
import com.google.android.material.tabs.TabLayout;
import com.poorteam.texttophoto.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Objects;

public class CreateFromTemplateFragment
        extends BaseFragment
        implements BusListener {
    
    
    /*
    ****************************************************************************************************
    * Variables
    ****************************************************************************************************
    */
    
    public boolean resultMode;
    
    /**
     * Receives the chosen item when resultMode is true. onEvent calls it and then presses back.
     */
    public interface OnChangeListener{
        void onChange(StickerItem event);
    }
    
    Unbinder unbinder;
    /**
     * Read only in resultMode. If it is null there, events are still stored, but nothing is
     * reported and the screen stays open.
     */
    public CreateFromTemplateFragment.OnChangeListener callback;
    
    @BindView(R.id.tabs)
    TabLayout   tabs;
    @BindView(R.id.view_pager)
    ViewPager   viewPager;
    private TabPagerAdapter pagerAdapter;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    
    /**
     * Last item received from the bus, null until one arrives. onViewClicked reads its type with
     * no null check.
     */
    private StickerItem selectedEvent;
    
    /*
    ****************************************************************************************************
    * Handling event from bus
    ****************************************************************************************************
    */
    
    @Override
    public void onEvent(Object obj) {
        // The cast assumes every bus event is a StickerItem. Any other object throws
        // ClassCastException here.
        this.selectedEvent = (StickerItem) obj;
        
        if(resultMode){
            if(callback != null){
                callback.onChange(this.selectedEvent);
                // Back is pressed right after reporting, so the picker closes as soon as one
                // choice has been handed over.
                getActivity().onBackPressed();
            }
        }else {
            // Outside resultMode nothing is routed yet. The choice waits in selectedEvent, and a
            // later event replaces it before the button is tapped.
            btnContinue.setVisibility(View.VISIBLE);
        }
        
    }
    
    
    /*
    ****************************************************************************************************
    * Initialization
    ****************************************************************************************************
    */
    
    public static CreateFromTemplateFragment newInstance() {
        
        Bundle args = new Bundle();
        CreateFromTemplateFragment fragment = new CreateFromTemplateFragment();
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
        return R.layout.frm_create_from_template;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        
        unbinder = ButterKnife.bind(this, view);
    
        // onEvent writes to btnContinue, which is bound only between ButterKnife.bind and unbind,
        // so the subscription follows the same span and is dropped in onDestroyView.
        EventBus.getInstance().subscribe(this);
       
        return view;
    }
    
    @Override
    public final void initViews() {
        super.initViews();
        
        //Title
        final String title = getResources().getString(R.string.choose_template_image);
        // titleView can be null, so the title is set only when the view exists.
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
        
        //Init adapter
        this.pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        
        // Tab order is background images, colours, then library. The titles come from string
        // resources.
        this.pagerAdapter.addFragment(ImageTemplateFragment.newInstance(), getString(R.string.tabs_background));
        this.pagerAdapter.addFragment(ColorTemplateFragment.newInstance(), getString(R.string.tabs_color));
        this.pagerAdapter.addFragment(ImageResourceTemplateFragment.newInstance(), getString(R.string.tabs_library));
    
        this.viewPager.setAdapter(this.pagerAdapter);
        // The offscreen limit equals the tab count, 3 here, so switching tabs destroys no tab's
        // view. Each tab keeps its bus subscription and its selection marks while off screen.
        this.viewPager.setOffscreenPageLimit(this.pagerAdapter.fragments.size());
        this.tabs.setupWithViewPager(this.viewPager);
        
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unsubscribing stops later events from reaching onEvent after btnContinue has been nulled
        // by unbind.
        EventBus.getInstance().unsubscribe(this);
    }

    /**
     * Called through the binding class's debouncing click listener on btn_continue.
     */
    @OnClick(R.id.btn_continue)
    public void onViewClicked() {
        // Type 2 comes from the colour tab and 3 from the library tab. Type 1 is routed like
        // 2, and any other type does nothing.
        switch (selectedEvent.type){
            case 1:
            case 2:
                ((BaseActivity) getActivity()).showFragment(DrawPhotoFragment.newInstance(selectedEvent));
                break;
            case 3:
                // For type 3, path holds a file path.
                Uri outUri = Uri.fromFile(new File(selectedEvent.path));
        
                if(outUri != null){
                    // requireNonNull makes a detached fragment fail here, with a
                    // NullPointerException, rather than in getCacheDir.
                    File cacheDir = Objects.requireNonNull(getActivity()).getCacheDir();
            
                    // The crop output is a PNG in the app's cache directory, named with the
                    // current time in milliseconds so each call gets a new file. The result is
                    // capped at 1024 by 1024 pixels.
                    UCrop ucrop = UCrop.of(outUri,
                            Uri.fromFile(new File(cacheDir, getString(R.string.app_name) + "CropImageName_" + System.currentTimeMillis() + ".png")))
                            .withMaxResultSize(1024, 1024);
            
                    // Started from the activity, so the crop result comes back to the activity's
                    // onActivityResult, not to this fragment.
                    ucrop.start(getActivity());
            
                }else {
                    Toast.makeText(getActivity(), R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    //End of file
}
