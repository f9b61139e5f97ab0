/*
 * Saves the edited image on a background thread and then opens the preview. onPreExecute shows a
 * progress dialog that cannot be cancelled, doInBackground renders the fragment's stickerView,
 * scales it to sizes and writes it as a timestamped JPEG, and onPostExecute dismisses the dialog
 * and shows PreviewFragment with the returned path.
 */
package com.GALLEDOR.PhotoEditor.screen.draw_photo;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.GALLEDOR.PhotoEditor.base.BaseActivity;
import com.GALLEDOR.PhotoEditor.screen.previewScreen.PreviewFragment;
import com.GALLEDOR.PhotoEditor.util.AssetReader;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.StickerMatrixHelper;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.StickerView;
import com.poorteam.texttophoto.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class SavePhotoTask extends AsyncTask {
    private ProgressDialog progressDialog;
    final DrawPhotoFragment fragment;
    /**
     * Width and height of the output, from AssetReader.getScaledSize in saveImage; index 0 is
     * passed as the width and index 1 as the height.
     */
    final int[] sizes;

    SavePhotoTask(DrawPhotoFragment owner, int[] outputSize) {
        super();
        fragment = owner;
        sizes = outputSize;
    }

    @Override
    protected final void onPostExecute(Object s) {
        // The result of StickerMatrixHelper.saveBitmap arrives here as the saved file's path.
        String path = (String) s;
        super.onPostExecute(path);
        if (new File(path).exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
        }
        // onPostExecute runs on the UI thread, so the dialog is dismissed and the preview shown here.
        progressDialog.dismiss();
        PreviewFragment previewFragment = PreviewFragment.newInstance(path);
        ((BaseActivity) fragment.getActivity()).showFragment(previewFragment);
        System.gc();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(fragment.getActivity());
        progressDialog.setMessage(fragment.getString(R.string.saving));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        StickerView stickerView = fragment.stickerView;
        FragmentActivity activity = fragment.getActivity();
        Context context = fragment.getActivity();
        String appName = fragment.getString(R.string.app_name);
        // Names resolve to the second, so the file name changes with each second.
        String timestamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)).format(new Date());
        String path;
        StringBuilder builder;
        File file;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            builder = new StringBuilder();
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), appName);
            // Files go to a folder named after the app on external storage; when the folder is
            // missing and mkdirs fails, the prefix is empty and the path starts with the
            // separator.
            path = builder.append(!file.exists() && !file.mkdirs() ? "" : file.getAbsolutePath()).append(File.separator).append(timestamp).append(".jpg").toString();
        } else {
            // Without mounted external storage the JPEG goes into the app's internal files
            // directory.
            path = context.getFilesDir().getPath() + File.separator + timestamp + ".jpg";
        }

        file = TextUtils.isEmpty(path) ? null : new File(path);
        int[] size = sizes;
        // The rendered sticker canvas is scaled to the size chosen in the dialog before it is
        // written.
        return StickerMatrixHelper.saveBitmap(activity, file, AssetReader.scaleBitmap(stickerView.createBitmap(), size[0], size[1]));
    }
}
