package com.GALLEDOR.PhotoEditor.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small helpers for the status bar, unit conversion, asset text and bitmap sizes.
 */
public final class AssetReader {

    /**
     * Height of the system status bar in pixels, or 0 when the platform does not define one.
     */
    public static int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Sets or clears FLAG_TRANSLUCENT_STATUS on the activity's window.
     */
    public static void setStatusBarTranslucent(Activity activity, boolean translucent) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (translucent) {
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        window.setAttributes(params);
    }

    /**
     * Converts dp to whole pixels, e.g. 5 dp at a density of 3 gives 15 px.
     */
    public static int dpToPx(float dp, Resources resources) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * Reads assets/folder/fileName as UTF-8 text. Returns null when the asset cannot be read.
     */
    public static String readAsset(Context context, String folder, String fileName) {
        try (InputStream input = context.getAssets().open(folder + "/" + fileName)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns {width, height} with the aspect ratio of width x height and the longer side equal to
     * target, e.g. target 1920 and 1080 x 1620 give 1280 x 1920.
     */
    public static int[] getScaledSize(int target, int width, int height) {
        if (width >= height) {
            return new int[]{target, Math.round((float) target * height / width)};
        }
        return new int[]{Math.round((float) target * width / height), target};
    }

    /**
     * Returns the bitmap scaled to width x height with filtering.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
