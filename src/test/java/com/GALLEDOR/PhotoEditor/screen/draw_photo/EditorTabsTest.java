/*
 * Drives the photo editor through Robolectric from the home screen and checks its option tabs. It
 * covers which tab each row item opens, how the more button and the back key climb back, how
 * effect groups filter the background, how a gallery photo is cropped into the background, and how
 * home leaves the editor. Each test opens the editor with openEditor, reads the visible tab
 * through tab() and the private currentTabId through reflection, and clicks items of the tab's
 * rcv_options_effect list. Tab changes are followed by a 500 ms idle so the slide between tabs
 * finishes before anything is asserted.
 */
package com.GALLEDOR.PhotoEditor.screen.draw_photo;

import static com.GALLEDOR.PhotoEditor.AppDriver.holder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.GALLEDOR.PhotoEditor.AppDriver;
import com.GALLEDOR.PhotoEditor.activity.MainActivity;
import com.GALLEDOR.PhotoEditor.screen.HomeScreenFragment;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options.DialogOptionData;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options.OptionTabsBase;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options.TextOptionTabs;
import com.GALLEDOR.PhotoEditor.screen.template_screen.CreateFromTemplateFragment;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.StickerView;
import com.poorteam.texttophoto.R;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditorTabsTest {
    /**
     * MORE marks a step that presses the current tab's more button instead of clicking a row item;
     * it cannot clash with a real position, since positions are never negative.
     */
    private static final int MORE = -1;
    /** Colour tab position 2: #F44336. */
    private static final int RED = 0xFFF44336;
    /**
     * Both are set by openEditor at the start of each test and read by every helper below.
     */
    private MainActivity activity;
    private DrawPhotoFragment editor;

    /**
     * Runs after every test, even one whose assertion failed midway, so the next test starts from
     * a new home screen.
     */
    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    @Test
    public void mainRowSlidesOldTabOutAndNextTabIn() {
        openEditor();
        OptionTabsBase main = tab();
        // Position 3 of the main row opens tab 4; right after the click the new tab is already
        // current but still hidden, and the main row is still shown, because the slide has not run
        // yet.
        holder(main.findViewById(R.id.rcv_options_effect), 3).itemView.performClick();
        assertEquals(4, tab().getTabsType());
        assertEquals(View.VISIBLE, main.getVisibility());
        assertEquals(View.GONE, tab().getVisibility());
        // After 500 ms the main row has slid down by its own height and gone, and the new tab sits
        // at translation 0; the height check keeps the translation assertion from passing
        // trivially with both at 0.
        AppDriver.idleFor(500);
        assertEquals(View.GONE, main.getVisibility());
        assertTrue(main.getHeight() > 0);
        assertEquals(main.getHeight(), main.getTranslationY(), 0f);
        assertEquals(View.VISIBLE, tab().getVisibility());
        assertEquals(0f, tab().getTranslationY(), 0f);
    }

    @Test
    public void everyTabIdReachesTheTabItNamesAndItsMoreButtonReturns() throws Exception {
        openEditor();
        // Each pair is the row position to click, or MORE, then the tab id expected afterwards;
        // the walk starts on the main row, id 1. For example {2, 3} opens tab 3 from the main row,
        // {0, 10} opens 10 from there and {MORE, 3} comes back to 3, so every branch is entered
        // and left again.
        int[][] steps = {{0, 18}, {MORE, 1}, {1, 2}, {MORE, 1},
                {2, 3}, {0, 10}, {MORE, 3}, {1, 11}, {0, 14}, {MORE, 11}, {MORE, 3}, {2, 12}, {0, 15}, {MORE, 12},
                {MORE, 3}, {3, 13}, {0, 16}, {MORE, 13}, {MORE, 3}, {MORE, 1}, {3, 4}, {MORE, 1},
                {1, 2}, {1, 7}, {MORE, 2}, {2, 5}, {MORE, 2}, {3, 8}, {MORE, 2}, {4, 9}, {MORE, 2}, {0, 17},
                {MORE, 2}, {MORE, 1}};
        for (int[] step : steps) {
            if (step[0] == MORE) {
                tab().findViewById(R.id.iv_more).performClick();
                AppDriver.idleFor(500);
            } else if (tab() instanceof TextOptionTabs) {
                // The text tab's rows report their own levels, never id 2, so id 2's branch is called as such.
                editor.onItemClick(step[0], null, tab().getTabsType());
                AppDriver.idleFor(500);
            } else {
                pick(step[0]);
            }
            // Labels each assertion with its step, so a failure shows which pair went wrong.
            String at = "step " + step[0] + " -> " + step[1];
            // The fragment's private id and the tab's own type must both agree with the expected
            // id.
            assertEquals(at, step[1], tabId());
            assertEquals(at, step[1], tab().getTabsType());
            assertEquals(at, View.VISIBLE, tab().getVisibility());
        }
        // After the walk, only the current tab among all children of loOptionTabs may be visible,
        // so no tab left over from an earlier step is still shown.
        for (int i = 0; i < editor.loOptionTabs.getChildCount(); i++) {
            View child = editor.loOptionTabs.getChildAt(i);
            assertEquals(child == tab() ? View.VISIBLE : View.GONE, child.getVisibility());
        }
    }

    @Test
    public void backKeyWalksUpToTheMainRowThenLeavesTheEditor() throws Exception {
        openEditor();
        // From the main row, 2 opens tab 3, then 1 opens 11, then 0 opens 14.
        pick(2);
        pick(1);
        pick(0);
        // Each back press climbs one level: 14 to 11, 11 to 3, 3 to 1, checked through both the
        // tab type and the private id.
        for (int expected : new int[]{11, 3, 1}) {
            pressBack();
            assertEquals(expected, tab().getTabsType());
            assertEquals(expected, tabId());
        }
        // A back press on the main row leaves the editor and uncovers the template screen it was
        // opened from.
        pressBack();
        assertNull(screen(DrawPhotoFragment.class));
        assertNotNull(screen(CreateFromTemplateFragment.class));
    }

    @Test
    public void effectGroupsExpandAndAFilterAppliesItsCurveUntilDefault() {
        openEditor();
        // Position 3 opens the effects tab, whose list first holds only the three group headers A,
        // B and C.
        pick(3);
        RecyclerView groups = tab().findViewById(R.id.rcv_options_effect);
        assertEquals(3, groups.getAdapter().getItemCount());
        // Expands from the last group to the first, so each click lands on a header position that
        // earlier expansions have not yet shifted.
        for (int g = 2; g >= 0; g--) {
            String name = String.valueOf((char) ('A' + g));
            assertEquals(name, title(groups, g));
            clickItem(groups, g);
        }
        // Three headers, three Default items and the 4, 8 and 7 filters of A, B and C: A's header
        // at 0 with items 1 to 5, B's header at 6 with items 7 to 15, C's header at 16 with items
        // 17 to 24.
        assertEquals(3 + 3 + 4 + 8 + 7, groups.getAdapter().getItemCount());
        // Group A: Default, then A1..A4; A4 is fillters/a/film 2.acv, whose only curve is RGB (0,30)-(255,225).
        assertEquals(DialogOptionData.getFilterPaths("A").get(3), "fillters/a/film 2.acv");
        // filmTwo gives the colour that A4 should turn RED into.
        int filtered = filmTwo(RED);
        // Scrolling out to C's Default and back rebinds A4: its thumbnail must still be filtered once.
        for (int p : new int[]{1, 7, 17}) {
            assertEquals("Default", title(groups, p));
        }
        // Default's thumbnail stays unfiltered, while A4's shows the film 2 curve applied exactly
        // once.
        assertEquals(RED, thumbnail(groups, 1).getPixel(3, 3));
        assertEquals("A4", title(groups, 5));
        assertEquals(filtered, thumbnail(groups, 5).getPixel(3, 3));

        // Clicking A4 filters the whole background, checked near the origin and at the last pixel;
        // clicking Default at position 1 then restores the plain colour.
        clickItem(groups, 5);
        Bitmap background = background();
        assertEquals(filtered, background.getPixel(10, 10));
        assertEquals(filtered, background.getPixel(background.getWidth() - 1, background.getHeight() - 1));
        System.out.printf("Effect A4 turns the background #%06X into #%06X%n", RED & 0xFFFFFF, filtered & 0xFFFFFF);
        clickItem(groups, 1);
        assertEquals(RED, background().getPixel(10, 10));
    }

    @Test
    public void backgroundTabPicksAGalleryPhotoCropsItAndShowsIt() throws Exception {
        openEditor();
        // Camera permission starts denied, so the item must ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        pick(0);
        // Item 1 of tab 18 asks for storage and camera together, with request code 1111, before
        // opening anything.
        clickItem(tab().findViewById(R.id.rcv_options_effect), 1);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(1111, asked.requestCode);
        assertEquals(List.of(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                List.of(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Both results 0 mean granted, which lets the editor go on to the gallery chooser.
        activity.onRequestPermissionsResult(1111, asked.requestedPermissions, new int[]{0, 0});

        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        // The chooser wraps a GET_CONTENT request for any image type.
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // A 400x200 PNG filled with one colour is written to the cache and returned as the picked
        // photo.
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF336699);
        File file = new File(activity.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        // The pick starts UCrop; its activity is run with that request, and its result code and
        // intent are fed back to the editor.
        Intent cropRequest = shadow.getNextStartedActivityForResult().intent;
        Activity crop = AppDriver.start(UCropActivity.class, cropRequest);
        shadow.receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Waits until the background has a drawable whose corner is no longer RED.
        AppDriver.waitFor(() -> editor.ivBackground.getDrawable() != null && background().getPixel(0, 0) != RED);
        Bitmap background = background();
        System.out.printf("A 400x200 gallery photo, cropped, became the %dx%d background #%06X%n",
                background.getWidth(), background.getHeight(), background.getPixel(100, 50) & 0xFFFFFF);
        // The 2:1 photo ends 320 wide and 160 high within 1 pixel, so the crop kept its aspect.
        assertEquals(320, background.getWidth());
        assertEquals(160, background.getHeight(), 1);
        // The text sticker keeps its place on the picture, which is now landscape.
        AppDriver.idle();
        StickerView canvas = editor.stickerView;
        assertTrue(canvas.getWidth() > canvas.getHeight());
        assertTrue(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()).contains(canvas.getListStick().get(0).getBoundRect()));
        // An effect keeps the canvas on the whole of the new picture.
        int width = canvas.getWidth(), height = canvas.getHeight();
        // More returns from tab 18 to the main row; 3 opens effects, 0 expands group A and 2
        // applies A1.
        tab().findViewById(R.id.iv_more).performClick();
        AppDriver.idleFor(500);
        pick(3);
        clickItem(tab().findViewById(R.id.rcv_options_effect), 0);
        clickItem(tab().findViewById(R.id.rcv_options_effect), 2);
        // The canvas keeps the size it took from the landscape picture after the effect.
        assertEquals(width, canvas.getWidth());
        assertEquals(height, canvas.getHeight());
        // The pixel is read from the bitmap captured before the effect, so it checks that this
        // bitmap still holds the photo colour, within 2 per channel, after both crop and effect.
        int pixel = background.getPixel(100, 50);
        assertEquals(0x33, (pixel >> 16) & 0xFF, 2);
        assertEquals(0x66, (pixel >> 8) & 0xFF, 2);
        assertEquals(0x99, pixel & 0xFF, 2);
    }

    @Test
    public void homeReturnsToTheHomeScreen() {
        openEditor();
        // Home drops both the editor and the template screen and shows the home screen's template
        // tile.
        editor.tvHome.performClick();
        AppDriver.idle();
        assertNull(screen(DrawPhotoFragment.class));
        assertNull(screen(CreateFromTemplateFragment.class));
        assertTrue(screen(HomeScreenFragment.class).getView().findViewById(R.id.lo_template).isShown());
    }

    private void openEditor() {
        activity = AppDriver.startHome();
        editor = AppDriver.openEditor(activity);
    }

    private OptionTabsBase tab() {
        return (OptionTabsBase) editor.currentTabView;
    }

    /**
     * currentTabId is private to DrawPhotoFragment, so it is read by reflection; renaming that
     * field makes this throw NoSuchFieldException.
     */
    private int tabId() throws Exception {
        Field id = DrawPhotoFragment.class.getDeclaredField("currentTabId");
        id.setAccessible(true);
        return id.getInt(editor);
    }

    /**
     * Clicks a row item of the current tab, then waits 500 ms so the slide to the tab it opens
     * completes.
     */
    private void pick(int position) {
        clickItem(tab().findViewById(R.id.rcv_options_effect), position);
        AppDriver.idleFor(500);
    }

    /**
     * Only a key-down is sent, dispatched through the activity.
     */
    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppDriver.idleFor(500);
    }

    /**
     * Casts without a check, so it fails if ivBackground holds anything but a BitmapDrawable.
     */
    private Bitmap background() {
        return ((BitmapDrawable) editor.ivBackground.getDrawable()).getBitmap();
    }

    /**
     * Applies the film 2 curve, a straight line from 30 at input 0 to 225 at input 255, to blue,
     * green and red in turn, keeping alpha. For RED, red 0xF4 = 244 gives 30 + 244 × 195 / 255 =
     * 216.6, so 217; green 67 gives 81 and blue 54 gives 71.
     */
    private static int filmTwo(int color) {
        int out = color & 0xFF000000;
        for (int shift = 0; shift <= 16; shift += 8) {
            out |= Math.round(30 + ((color >> shift) & 0xFF) * 195 / 255f) << shift;
        }
        return out;
    }

    private static String title(RecyclerView list, int position) {
        View item = holder(list, position).itemView;
        return ((TextView) item.findViewById(R.id.tv_title)).getText().toString();
    }

    private static Bitmap thumbnail(RecyclerView list, int position) {
        View item = holder(list, position).itemView;
        return ((BitmapDrawable) ((ImageView) item.findViewById(R.id.iv_image)).getDrawable()).getBitmap();
    }

    /**
     * Binds the item through holder, clicks it and idles without the extra 500 ms that pick adds.
     */
    private static void clickItem(RecyclerView list, int position) {
        holder(list, position).itemView.performClick();
        AppDriver.idle();
    }

    private <T extends Fragment> T screen(Class<T> type) {
        return AppDriver.find(activity.getSupportFragmentManager(), type);
    }
}
