package com.GALLEDOR.PhotoEditor.screen.template_screen;

import android.content.Context;

import com.poorteam.texttophoto.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the template screens and the editor's colour rows offer: the colour list, the template
 * images of each section, the text backgrounds and the picture library.
 */
public final class TemplateCatalog {

    /**
     * Assets folder whose pictures make up the library, and its copy under the files directory.
     */
    private static final String LIBRARY_FOLDER = "library";

    public static String[] colors = {
            "#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3",
            "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#FFEB3B", "#FF9800", "#795548"
    };

    /**
     * Template images, one set per title of R.array.title_template, in the same order.
     */
    public static int[] set1 = {R.drawable.tpl_1_1, R.drawable.tpl_1_2, R.drawable.tpl_1_3, R.drawable.tpl_1_4};
    public static int[] set2 = {R.drawable.tpl_2_1, R.drawable.tpl_2_2, R.drawable.tpl_2_3, R.drawable.tpl_2_4};
    public static int[] set3 = {R.drawable.tpl_3_1, R.drawable.tpl_3_2, R.drawable.tpl_3_3, R.drawable.tpl_3_4};
    public static int[] set4 = {R.drawable.tpl_4_1, R.drawable.tpl_4_2, R.drawable.tpl_4_3, R.drawable.tpl_4_4};
    public static int[] set5 = {R.drawable.tpl_5_1, R.drawable.tpl_5_2, R.drawable.tpl_5_3, R.drawable.tpl_5_4};

    /**
     * Backgrounds of the editor's text background row: position 0 is the "default" swatch, then
     * text_bg_N is a solid of colors[N - 1], so there is one entry more than colors.
     */
    public static int[] textBackgrounds = {
            R.drawable.sticker_transparent_background,
            R.drawable.text_bg_1, R.drawable.text_bg_2, R.drawable.text_bg_3, R.drawable.text_bg_4,
            R.drawable.text_bg_5, R.drawable.text_bg_6, R.drawable.text_bg_7, R.drawable.text_bg_8,
            R.drawable.text_bg_9, R.drawable.text_bg_10, R.drawable.text_bg_11, R.drawable.text_bg_12,
            R.drawable.text_bg_13, R.drawable.text_bg_14, R.drawable.text_bg_15, R.drawable.text_bg_16
    };

    /**
     * Absolute paths of the library pictures that loadCatalog placed, sorted by file name. Empty
     * when none are there yet.
     */
    public static List<String> getImagePaths(Context context) {
        List<String> paths = new ArrayList<>();
        File[] files = new File(context.getFilesDir(), LIBRARY_FOLDER).listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files, (first, second) -> first.getName().compareTo(second.getName()));
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /**
     * Copies each picture of the assets library folder into the library folder of the files
     * directory, so that getImagePaths finds it. Pictures already copied are left as they are.
     */
    public static void loadCatalog(Context context) throws IOException {
        File folder = new File(context.getFilesDir(), LIBRARY_FOLDER);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        byte[] buffer = new byte[8192];
        for (String name : context.getAssets().list(LIBRARY_FOLDER)) {
            File target = new File(folder, name);
            if (target.exists()) {
                continue;
            }
            try (InputStream input = context.getAssets().open(LIBRARY_FOLDER + "/" + name);
                 OutputStream output = new FileOutputStream(target)) {
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
            }
        }
    }
}
