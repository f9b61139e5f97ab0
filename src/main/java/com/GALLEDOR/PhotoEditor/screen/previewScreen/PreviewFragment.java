/*
 * Shows an image full-size and lets the user go back one step, leave the flow, share the image or
 * set it as the wallpaper. The image path comes in through the fragment arguments set by
 * newInstance and is read once in onCreateView into imagePath. Both the share action and the
 * wallpaper task use that path. Setting the wallpaper runs as an AsyncTask: a blocking progress
 * dialog on the main thread, decoding and the wallpaper call on a background thread, then a result
 * toast and, on success, a notice dialog.
 */
package com.GALLEDOR.PhotoEditor.screen.previewScreen;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GALLEDOR.PhotoEditor.AdManager;
import com.GALLEDOR.PhotoEditor.base.BaseActivity;
import com.GALLEDOR.PhotoEditor.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.poorteam.texttophoto.R;

import java.io.IOException;

public class PreviewFragment extends BaseFragment {

    @BindView(R.id.im_preview)
    ImageView imPreview;

    /**
     * Path of the previewed image; null until onCreateView has read it from the arguments.
     */
    private String imagePath;


    /**
     * Stores the path under the key "put bitmap"; onCreateView reads that same key, so the two
     * must change together.
     */
    public static PreviewFragment newInstance(String fileName) {
        Bundle bundle = new Bundle();
        PreviewFragment fragment = new PreviewFragment();
        bundle.putString("put bitmap", fileName);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frm_preview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        // Requires the fragment to have been built through newInstance; without arguments
        // getArguments() returns null and this line throws.
        imagePath = getArguments().getString("put bitmap");
        // Glide decodes the file off the main thread and fills imPreview when ready, so the view
        // can be empty for a moment.
        Glide.with(getActivity()).load(imagePath).into(imPreview);

        AdManager.getInstance().loadNativeAd(getActivity(), rootView);

        return rootView;
    }

    @OnClick
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Pops only the topmost entry of the host's back stack.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            // This case and the share case cast the host to BaseActivity, so the fragment must
            // live in one.
            case R.id.tv_next:
                ((BaseActivity)getActivity()).popAllFragments();
                break;
            case R.id.lo_share:
                ((BaseActivity)getActivity()).shareImage(imagePath);
                break;
            case R.id.btn_save:

                break;
            case R.id.btn_set_wallpager:
                setWallpaper();

                break;
            default:

                break;
        }
    }

    private void setWallpaper() {
        // AsyncTask runs onPreExecute on the main thread before doInBackground, so progressDialog
        // is set by the time onPostExecute cancels it.
        new AsyncTask<Void, Void, Boolean>() {

            private ProgressDialog progressDialog;

            @Override
            protected Boolean doInBackground(Void... params) {
                return applyWallpaper();
            }

            @Override
            protected void onPostExecute(Boolean success) {
                super.onPostExecute(success);
                progressDialog.cancel();
                if (!success) {
                    Toast.makeText(getActivity(), getString(R.string.wallpaper_not_set), Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.setted_wall_paper), Toast.LENGTH_LONG).show();

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setTitle("Notice");
                alertDialogBuilder.setMessage("Your new wallpaper is now set!");
                // The listener does nothing; pressing OK just closes the dialog through the
                // button's default dismissal.
                alertDialogBuilder.setPositiveButton(getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage(getString(R.string.settings));
                // Not cancelable, so the user cannot back out while the wallpaper is being
                // applied.
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            // Runs on the background thread. Returns false when decodeFile gives null for a
            // missing or undecodable image, or when setBitmap throws IOException, and true
            // otherwise.
            private Boolean applyWallpaper(){
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getActivity());
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

                if(bitmap == null)
                    return false;

                try {
                    wallpaperManager.setBitmap(bitmap);
                } catch (IOException e) {
                    return false;
                }

                return true;
            }

        }.execute();
    }
}
