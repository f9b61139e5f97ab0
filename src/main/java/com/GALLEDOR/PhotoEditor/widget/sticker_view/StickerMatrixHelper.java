package com.GALLEDOR.PhotoEditor.widget.sticker_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the pictures that the sticker view makes.
 */
public final class StickerMatrixHelper {

    /**
     * Writes bitmap to file as a JPEG, lets the media scanner know of it and returns the file's
     * path. A failed write is logged.
     */
    public static String saveBitmap(Context context, File file, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
