/*
 * Home screen with three storage-gated entries and a rate row. Each tile, wired by the generated
 * binding to click, first asks for read and write storage permissions through runWithPermissions
 * and then runs a callable that returns Void. The library tile opens the system image chooser, and
 * the host activity receives the result. The other two push fragments through
 * BaseActivity.showFragment, so the host must be a BaseActivity or the cast fails.
 */
package com.GALLEDOR.PhotoEditor.screen;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GALLEDOR.PhotoEditor.AdManager;
import com.GALLEDOR.PhotoEditor.base.BaseActivity;
import com.GALLEDOR.PhotoEditor.base.BaseFragment;
import com.GALLEDOR.PhotoEditor.rate.RatingHelper;
import com.GALLEDOR.PhotoEditor.screen.folder.MyPictureFragment;
import com.GALLEDOR.PhotoEditor.screen.template_screen.CreateFromTemplateFragment;
import com.poorteam.texttophoto.R;

public class HomeScreenFragment extends BaseFragment {

    /**
     * Attaches an empty argument bundle, so the fragment reads no creation arguments.
     */
    public static HomeScreenFragment newInstance() {
        Bundle args = new Bundle();
        HomeScreenFragment fragment = new HomeScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frm_home_screen;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView because the view it returns is the source
        // searched for the tile ids.
        ButterKnife.bind(this, view);

        AdManager.getInstance().loadNativeAd(getActivity(), view);

        //init rate
        View viewRate = view.findViewById(R.id.lrRate);
        // The rate row gets a plain listener rather than a ButterKnife one; each tap hands the
        // host activity to RatingHelper.rateApp.
        viewRate.setOnClickListener(view1 -> RatingHelper.rateApp(getActivity()));
        return view;
    }

    /**
     * No ids are listed here; HomeScreenFragment_ViewBinding attaches this method to lo_library,
     * lo_my_picture and lo_template.
     */
    @OnClick
    void click(View view) {
        // Any other id matches no case and the tap does nothing.
        switch (view.getId()) {
            case R.id.lo_library:
                // An exception from the permission request or the action is printed and swallowed,
                // so a failed tap leaves the screen as it was.
                try {
                    runWithPermissions(this::openGalleryPicker,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lo_my_picture:
                try {
                    // Returns null because runWithPermissions takes a callable whose result is
                    // Void, the same shape as loadTemplate and openGalleryPicker.
                    runWithPermissions(() -> {((BaseActivity) getActivity()).showFragment(MyPictureFragment.newInstance()); return null;}
                            , Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.lo_template:
                try {
                    runWithPermissions(this::loadTemplate,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    private Void loadTemplate() throws Exception {
        ((BaseActivity) getActivity()).showFragment(CreateFromTemplateFragment.newInstance());
        return null;
    }

    private Void openGalleryPicker() throws Exception {
        final BaseActivity activity = (BaseActivity) getActivity();
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        }

        // Started on the activity rather than the fragment, so the result goes to the activity's
        // onActivityResult, matched there by pickImageRequestCode.
        activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.label_select_picture)), activity.pickImageRequestCode);
        return null;
    }
}
