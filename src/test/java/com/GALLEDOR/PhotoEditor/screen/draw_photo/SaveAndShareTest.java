/*
 * Checks the editor's save dialog and what follows it. Each size option writes a JPEG of matching
 * size into the files directory and opens the preview; cancel writes nothing; a canvas without a
 * size is refused. From the preview the picture can be shared, set as wallpaper or reached again
 * through My pictures. save() opens the dialog from tv_done on the top fragment, picks a size and
 * confirms. savedFiles() then lists the written JPEGs, and assertContentOf checks the content Uris
 * handed out through the app's FileProvider.
 */
package com.GALLEDOR.PhotoEditor.screen.draw_photo;

import static com.GALLEDOR.PhotoEditor.AppDriver.click;
import static com.GALLEDOR.PhotoEditor.AppDriver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.GALLEDOR.PhotoEditor.AppDriver;
import com.GALLEDOR.PhotoEditor.activity.MainActivity;
import com.GALLEDOR.PhotoEditor.screen.HomeScreenFragment;
import com.GALLEDOR.PhotoEditor.screen.folder.MyPictureFragment;
import com.GALLEDOR.PhotoEditor.screen.previewScreen.PreviewFragment;
import com.poorteam.texttophoto.R;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SaveAndShareTest {
    private MainActivity home;

    @Before
    @After
    public void tearDown() throws Exception {
        AppDriver.closeAll();
        // FileProvider caches its roots statically; each Robolectric test has a new files dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void eachSizeSavesAJpegOfThatSizeThatThePreviewShows() throws Exception {
        DrawPhotoFragment editor = openEditor();
        View canvas = editor.getView().findViewById(R.id.iv_background);
        int[] options = {R.id.tv_auto, R.id.tv_sd, R.id.tv_hd, R.id.tv_hq, R.id.tv_full_hd};
        // Target of the longer side for each option, in the same order as options; auto and HD
        // both aim at 1080.
        int[] targets = {1080, 480, 1080, 720, 1920};
        for (int i = 0; i < options.length; i++) {
            PreviewFragment preview = save(options[i]);
            File file = savedFiles().get(0);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            byte[] bytes = Files.readAllBytes(file.toPath());
            // A JPEG file starts with the bytes FF D8.
            assertTrue(bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8);
            int w = canvas.getWidth(), h = canvas.getHeight();
            // The canvas's longer side goes to the target, and the other side is scaled by the
            // canvas ratio and rounded; a 1000x500 canvas saved at SD would give 480x240.
            int[] expected = w >= h ? new int[]{targets[i], Math.round((float) targets[i] * h / w)}
                    : new int[]{Math.round((float) targets[i] * w / h), targets[i]};
            assertArrayEquals(expected, new int[]{bounds.outWidth, bounds.outHeight});
            // The preview receives the saved file's path under the "put bitmap" argument.
            assertEquals(file.getPath(), preview.getArguments().getString("put bitmap"));
            waitFor(() -> ((ImageView) preview.getView().findViewById(R.id.im_preview)).getDrawable() != null);
            System.out.println("saved " + file.getName() + " " + bounds.outWidth + "x" + bounds.outHeight);
            // Edit returns to the same editor instance; deleting the file makes
            // savedFiles().get(0) the next save's file.
            click(preview.getView().findViewById(R.id.tv_edit));
            assertTrue(AppDriver.top(home) == editor);
            assertTrue(file.delete());
        }
    }

    @Test
    public void cancelOnlyClosesTheDialog() {
        DrawPhotoFragment editor = openEditor();
        click(editor.getView().findViewById(R.id.tv_done));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A size is chosen before cancel, so cancel must drop it rather than save.
        click(dialog.findViewById(R.id.tv_full_hd));
        click(dialog.findViewById(R.id.btn_cancel));
        assertFalse(dialog.isShowing());
        assertTrue(AppDriver.top(home) == editor);
        assertTrue(savedFiles().isEmpty());
    }

    @Test
    public void saveBeforeTheCanvasHasASizeIsRefused() {
        home = AppDriver.startHome();
        // A cropped picture that cannot be loaded leaves the canvas without a size.
        File missing = new File(home.getCacheDir(), "crop.png");
        // Delivers a crop result whose output file does not exist, so the editor opens with a
        // background of width 0.
        home.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(missing)));
        waitFor(() -> AppDriver.top(home) instanceof DrawPhotoFragment);
        DrawPhotoFragment editor = AppDriver.top(home);
        assertEquals(0, editor.getView().findViewById(R.id.iv_background).getWidth());
        // No preview is awaited: the save is refused with the save_null_image toast, and the
        // editor stays on top with nothing written.
        save(R.id.tv_auto, false);
        assertEquals(home.getString(R.string.save_null_image), ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.top(home) == editor);
        assertTrue(savedFiles().isEmpty());
    }

    @Test
    public void shareSendsTheFileThroughTheFileProvider() {
        openEditor();
        PreviewFragment preview = save(R.id.tv_sd);
        // Share on the preview must start a chooser for exactly the file just saved.
        click(preview.getView().findViewById(R.id.lo_share));
        assertSharesFile(savedFiles().get(0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // legacy graphics decodes a missing file too
    public void setAsWallpaperHandsTheBitmapToWallpaperManager() throws Exception {
        openEditor();
        PreviewFragment preview = save(R.id.tv_sd);
        // The first attempt sets the wallpaper to a bitmap of the saved file's size. After the
        // file is deleted, the second attempt fails with wallpaper_not_set, so exactly two toasts
        // are shown.
        click(preview.getView().findViewById(R.id.btn_set_wallpager));
        String done = home.getString(R.string.setted_wall_paper);
        waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(home)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Bitmap saved = BitmapFactory.decodeFile(savedFiles().get(0).getPath());
        assertEquals(saved.getWidth(), wallpaper.getWidth());
        assertEquals(saved.getHeight(), wallpaper.getHeight());
        System.out.println("toast: " + done);

        assertTrue(savedFiles().get(0).delete());
        click(preview.getView().findViewById(R.id.btn_set_wallpager));
        String failed = home.getString(R.string.wallpaper_not_set);
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void nextGoesHomeWhereMyPicturesListsSharesAndOpensTheSavedFiles() throws Exception {
        openEditor();
        save(R.id.tv_sd);
        // Pauses over a second between the two saves; the test later expects two separate files,
        // in the same order by name as the list shows them.
        Thread.sleep(1100);
        click(AppDriver.top(home).getView().findViewById(R.id.tv_edit));
        PreviewFragment preview = save(R.id.tv_hq);
        new File(home.getFilesDir(), "library").mkdirs();
        // Next clears the back stack and lands on the home screen.
        click(preview.getView().findViewById(R.id.tv_next));
        assertTrue(AppDriver.top(home) instanceof HomeScreenFragment);
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
        click(AppDriver.top(home).getView().findViewById(R.id.lo_my_picture));
        MyPictureFragment pictures = AppDriver.top(home);
        RecyclerView list = pictures.getView().findViewById(R.id.rcv_my_picture);
        ArrayList<File> saved = savedFiles();
        assertEquals(2, saved.size());
        // Both files show in My pictures in the order savedFiles gives, each with its modification
        // date as dd/MM/yyyy.
        assertEquals(2, list.getChildCount());
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        for (int i = 0; i < 2; i++) {
            TextView date = list.getChildAt(i).findViewById(R.id.tv_date);
            assertEquals(format.format(saved.get(i).lastModified()), date.getText().toString());
            System.out.println("my pictures: " + saved.get(i).getName() + " " + date.getText());
        }
        // Share on the first row sends that file; tapping the second row's image starts a view
        // intent for its content Uri.
        click(list.getChildAt(0).findViewById(R.id.lo_share));
        assertSharesFile(saved.get(0));
        click(list.getChildAt(1).findViewById(R.id.im_bg));
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/jpeg", view.getType());
        assertContentOf(view.getData(), saved.get(1));
    }

    /**
     * Opens the home screen and then the editor; home is kept for later lookups of the top
     * fragment.
     */
    private DrawPhotoFragment openEditor() {
        home = AppDriver.startHome();
        return AppDriver.openEditor(home);
    }

    /**
     * Always waits for the preview and returns it as the top fragment.
     */
    private PreviewFragment save(int option) {
        save(option, true);
        return AppDriver.top(home);
    }

    /**
     * tv_done is looked up on whatever fragment is on top, so the editor must be on top when this
     * is called.
     */
    private void save(int option, boolean waitForPreview) {
        click(AppDriver.top(home).getView().findViewById(R.id.tv_done));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(option));
        click(dialog.findViewById(R.id.btn_ok));
        if (waitForPreview) waitFor(() -> AppDriver.top(home) instanceof PreviewFragment);
    }

    /** The saved pictures, newest first. */
    private ArrayList<File> savedFiles() {
        // Only names ending in .jpg in the files directory count; they are sorted by name, largest
        // first.
        File[] files = home.getFilesDir().listFiles((dir, name) -> name.endsWith(".jpg"));
        Arrays.sort(files, (a, b) -> b.getName().compareTo(a.getName()));
        return new ArrayList<>(Arrays.asList(files));
    }

    /** Checks the share chooser just started: one content Uri of the file. */
    private void assertSharesFile(File file) {
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The file goes out as SEND_MULTIPLE even when it is the only one.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("image/jpeg", send.getType());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertContentOf(uris.get(0), file);
    }

    /**
     * The Uri must be a content Uri of the app's ".provider" authority, and querying it must
     * return the file's exact name and byte size.
     */
    private void assertContentOf(Uri uri, File file) {
        assertEquals("content", uri.getScheme());
        assertEquals(home.getPackageName() + ".provider", uri.getAuthority());
        try (Cursor row = home.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(file.getName(), row.getString(row.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), row.getLong(row.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
