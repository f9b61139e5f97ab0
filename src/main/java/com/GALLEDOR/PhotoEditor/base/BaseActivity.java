/*
 * Base activity for the app's screens: it lays content under a tinted status bar, stacks fragments
 * in frm_container and runs work behind runtime permission checks. It also shares a saved image,
 * and turns a picked gallery image into a cropped background for DrawPhotoFragment. A pick passes
 * through onActivityResult twice, first to start the crop and then to publish its result. Tasks
 * given to runWithPermissions wait in a shared list until permission is granted. Back presses on
 * pushed fragments pass through AdManager's interstitial gate, while a back press at the root may
 * show RateAppDialog before the activity finishes.
 */
package com.GALLEDOR.PhotoEditor.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.GALLEDOR.PhotoEditor.AdManager;
import com.GALLEDOR.PhotoEditor.RateAppDialog;
import com.GALLEDOR.PhotoEditor.bus.EventBus;
import com.GALLEDOR.PhotoEditor.model.event.StickerItem;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.DrawPhotoFragment;
import com.GALLEDOR.PhotoEditor.util.AssetReader;
import com.poorteam.texttophoto.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BaseActivity extends AppCompatActivity {
    /**
     * Tasks waiting for the result of request code 1111. Each one stays here until a grant
     * arrives, or until a later call runs immediately and clears the list.
     */
    private List<Callable<Void>> pendingTasks = new ArrayList<>();
    /**
     * Request code the pick-image intent must use for onActivityResult to start a crop.
     */
    public int pickImageRequestCode = 1;

    private LinearLayout layoutContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only layouts with a layout_container view get the status bar handling below; other
        // layouts are left as inflated.
        layoutContainer = findViewById(R.id.layout_container);
        if (layoutContainer != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && AssetReader.getStatusBarHeight(this) > 0) {
                // Top padding equal to the status bar height keeps content below the status bar,
                // which the flags set below let the layout draw under.
                layoutContainer.setPadding(0, AssetReader.getStatusBarHeight(this), 0, 0);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window w = getWindow();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    AssetReader.setStatusBarTranslucent(this, true);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content extend behind the status
                    // bar without insets changing when bars show or hide.
                    w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    AssetReader.setStatusBarTranslucent(this, false);
                    // colorBlackTrans50 tints the status bar drawn over the padded top area.
                    w.setStatusBarColor(getResources().getColor(R.color.colorBlackTrans50));
                }
            }
        }
    }

    public final void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The first fragment replaces the container without a back stack entry. Later ones are
        // added on top and recorded, so back pops them one by one and the first stays as the root.
        if (getSupportFragmentManager().getFragments().size() == 0) {
            fragmentTransaction.replace(R.id.frm_container, fragment).commit();
        } else {
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.add(R.id.frm_container, fragment).commit();
        }
    }

    public final void runWithPermissions(Callable<Void> callable, String... permissions) {
        // Queued first, so the task is still held if a permission request has to be shown.
        pendingTasks.add(callable);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean requestPermission = false;
                    for (int i = 0; i < permissions.length; i++) {
                        // One missing permission is enough to request the whole set.
                        if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                            requestPermission = true;
                            break;
                        }
                    }

                    if (requestPermission) {
                        // The task is not run here; onRequestPermissionsResult runs it later from
                        // pendingTasks.
                        ActivityCompat.requestPermissions(this, permissions, 1111);
                    } else {
                        // Clearing before call drops any tasks left from an earlier request that
                        // was never granted.
                        pendingTasks.clear();
                        callable.call();
                    }
                }
            } else {
                pendingTasks.clear();
                callable.call();
            }
        } catch (Exception x) {
            // Exceptions from the task are printed and swallowed, so callers get no failure
            // signal.
            x.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked. For example, asking for two permissions where
        // the first is granted and the second denied still runs every pending task.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1111) {
                for (Callable<Void> pendingTask : pendingTasks) {
                    try {
                        pendingTask.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Cleared after the loop, so a task that threw is dropped as well.
                pendingTasks.clear();
            }
        }
    }

    public final void shareImage(String imagePath) {
        Intent intent = new Intent();
        // A single image is sent with ACTION_SEND_MULTIPLE, so EXTRA_STREAM carries a one-item
        // list.
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share card image");
        ArrayList<Uri> uris = new ArrayList<>();

        File file = new File(imagePath);

        // Above API 23 a FileProvider content URI is used, with the authority package name plus
        // .provider, which must match a provider in the manifest. Older versions share a plain
        // file URI.
        uris.add(Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                ? FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file)
                : Uri.fromFile(file));
        intent.setType("image/jpeg");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        startActivity(Intent.createChooser(intent, "Share card"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == pickImageRequestCode) {
                final Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    {
                        // The crop output goes to a new cache file named with the app name and the
                        // current time, so repeated crops do not overwrite each other. The crop
                        // result returns here under UCrop.REQUEST_CROP.
                        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), getString(R.string.app_name) + "CropImageName_" + System.currentTimeMillis() + ".png"));
                        // withMaxResultSize caps the cropped image at 1024 by 1024 pixels.
                        UCrop.of(selectedImage, destinationUri)
                                .withMaxResultSize(1024, 1024)
                                .start(this);
                    }
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }
            } else if(requestCode == UCrop.REQUEST_CROP) {
                // The cropped image's URI becomes a background path with type 3. It is published on
                // the bus and opened in DrawPhotoFragment.
                final Uri resultUri = UCrop.getOutput(data);

                {

                    StickerItem stickerItem = new StickerItem();
                    stickerItem.type = 3;
                    stickerItem.path = resultUri.toString();
                    EventBus.getInstance().publish(stickerItem);
                    showFragment((DrawPhotoFragment.newInstance(stickerItem)));
                }
            }
        }
        // This check sits outside the RESULT_OK branch because a failed crop returns with
        // UCrop.RESULT_ERROR. The error is read but not used.
        if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
        }
    }

    public final void popAllFragments() {
        // popBackStack only enqueues a pop, so the size in the loop condition does not shrink
        // while looping, and one pop is requested per fragment held.
        for (int i = 0; i < this.getSupportFragmentManager().getFragments().size(); ++i) {
            this.getSupportFragmentManager().popBackStack();
        }

    }

    @Override
    public void onBackPressed() {
        // At getBackStackEntryCount() == 0 back press either offers the rating prompt or finishes.
        // Otherwise it goes through showInterstitial and calls popBackStack() only once the
        // callback runs.
        if (this.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            try {
                boolean connected = false;
                ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo;
                // Every listed check must pass. A missing ConnectivityManager or no active network
                // counts as offline.
                if (connectivityManager != null && (networkInfo = connectivityManager.getActiveNetworkInfo()) != null && networkInfo.isConnected() && networkInfo.isConnectedOrConnecting() && networkInfo.isAvailable()) {
                    connected = true;
                }

                if(connected) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                    // Show_rate is written by RateAppDialog's good and not-good buttons; after
                    // that, the root back press finishes directly.
                    if (!preferences.getBoolean("Show_rate", false)) {
                        RateAppDialog rateAppDialog = new RateAppDialog(this, getString(R.string.email_feedback), getString(R.string.Title_email));
                        rateAppDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                        // The activity stays open here; the dialog's buttons are what finish it.
                        rateAppDialog.show();
                    } else {
                        this.finish();
                    }
                } else {
                    this.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while checking connectivity or showing the dialog still finishes the
                // activity.
                this.finish();
            }
        } else {
            // When an ad is shown, AdManager keeps this callback in its callback field, so it
            // holds a reference to this activity until it is replaced.
            AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                @Override
                public final void onDismissed() {
                    BaseActivity.this.getSupportFragmentManager().popBackStack();
                }
            });
        }
    }
}
