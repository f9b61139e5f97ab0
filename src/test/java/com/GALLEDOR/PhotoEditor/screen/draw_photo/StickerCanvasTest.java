/*
 * Checks the editor's sticker canvas with real touch events and tab clicks. It covers adding,
 * dragging, pinching and straightening stickers, editing a text sticker through EditQuoteActivity,
 * styling it from the text tab's nested rows, adding decoration stickers, deselecting, and saving
 * the canvas as a picture. Each test opens the editor afresh in openEditor and closes it in
 * tearDown. touch turns canvas coordinates into window coordinates and dispatches through the
 * activity, keeping the gesture's down time in downTime across calls; tap, the drag and the pinch
 * are built from it, while click and more idle 500 ms so tab slides finish before the next step.
 */
package com.GALLEDOR.PhotoEditor.screen.draw_photo;

import static com.GALLEDOR.PhotoEditor.AppDriver.holder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GALLEDOR.PhotoEditor.AppDriver;
import com.GALLEDOR.PhotoEditor.activity.MainActivity;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options.DialogOptionData;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options.TextOptionTabs;
import com.GALLEDOR.PhotoEditor.screen.previewScreen.PreviewFragment;
import com.GALLEDOR.PhotoEditor.screen.selectQuote.EditQuoteActivity;
import com.GALLEDOR.PhotoEditor.screen.template_screen.TemplateCatalog;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.DrawableSticker;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.StickerItem;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.StickerView;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.TextSticker;
import com.poorteam.texttophoto.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The editor's sticker canvas, reached from the home screen's template tile with a colour. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerCanvasTest {
    /**
     * Row positions in the text tab's list; each row holds its own nested list of options.
     */
    private static final int FONT = 0, COLOUR = 1, ALIGN = 2, SHADOW = 3, NEON = 4, TEXT_BG = 5;
    private MainActivity main;
    private DrawPhotoFragment editor;
    private StickerView canvas;
    /**
     * Set on every ACTION_DOWN and reused by the moves and ups that follow, so they form one
     * gesture.
     */
    private long downTime;

    @Before
    public void openEditor() {
        main = AppDriver.startHome();
        editor = AppDriver.openEditor(main);
        canvas = editor.stickerView;
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    @Test
    public void addButtonAddsASecondTextStickerInView() {
        // The editor opens with one text sticker, already selected, reading double_click_edit.
        StickerItem first = canvas.getCurrentSticker();
        assertTrue(first instanceof TextSticker);
        assertEquals(main.getString(R.string.double_click_edit), ((TextSticker) first).text);
        assertInView(first);

        // The add button adds a second text sticker and selects it, also wholly inside the canvas.
        editor.getView().findViewById(R.id.iv_add).performClick();
        AppDriver.idle();
        assertEquals(2, canvas.getListStick().size());
        assertNotEquals(first, canvas.getCurrentSticker());
        assertInView(canvas.getCurrentSticker());
        System.out.println("Canvas " + canvas.getWidth() + "x" + canvas.getHeight() + ", first text sticker at "
                + first.getBoundRect().toShortString());
    }

    @Test
    public void dragAndPinchMoveAndScaleAndStraightenResetsOnlyRotation() {
        StickerItem sticker = canvas.getCurrentSticker();
        RectF start = sticker.getBoundRect();
        float cx = start.centerX(), cy = start.centerY();
        // A one-finger drag from the sticker's centre moves it by (10, -60), and cx, cy follow it.
        touch(MotionEvent.ACTION_DOWN, cx, cy);
        touch(MotionEvent.ACTION_MOVE, cx + 10, cy - 60);
        touch(MotionEvent.ACTION_UP, cx + 10, cy - 60);
        cx += 10;
        cy -= 60;
        assertCentre(sticker, cx, cy);

        // Two fingers 40 apart horizontally move to (-dx, -dy) and (dx, dy), which are 30 apart
        // along a line at 30 degrees. The scale therefore drops to 30/40 = 0.75 of before, and the
        // rotation becomes 30 degrees.
        float scale = sticker.getCurrentScale() * 0.75f;
        float dx = (float) (15 * Math.cos(Math.PI / 6)), dy = (float) (15 * Math.sin(Math.PI / 6));
        touch(MotionEvent.ACTION_DOWN, cx - 20, cy);
        // pointer() marks the second finger going down and, later, up.
        touch(pointer(MotionEvent.ACTION_POINTER_DOWN), cx - 20, cy, cx + 20, cy);
        touch(MotionEvent.ACTION_MOVE, cx - dx, cy - dy, cx + dx, cy + dy);
        touch(pointer(MotionEvent.ACTION_POINTER_UP), cx - dx, cy - dy, cx + dx, cy + dy);
        touch(MotionEvent.ACTION_UP, cx - dx, cy - dy);
        assertEquals(scale, sticker.getCurrentScale(), 0.01f);
        assertEquals(30f, rotation(sticker), 0.1f);

        // Local point (0, height) is the sticker's bottom-left corner; mapped through its matrix,
        // it gives the canvas point to tap. The tap returns the rotation to 0 while scale and
        // centre stay.
        float[] icon = {0, sticker.getHeight()};
        sticker.matrix.mapPoints(icon);
        tap(icon[0], icon[1]);
        assertEquals(0f, rotation(sticker), 0.01f);
        assertEquals(scale, sticker.getCurrentScale(), 0.01f);
        assertCentre(sticker, cx, cy);
    }

    @Test
    public void doubleTapEditsTheStickerTextInEditQuote() {
        TextSticker sticker = (TextSticker) canvas.getCurrentSticker();
        RectF box = sticker.getBoundRect();
        float scale = sticker.getCurrentScale();
        // Two quick taps on the centre start EditQuoteActivity for a result, preloaded with the
        // sticker's text.
        tap(box.centerX(), box.centerY());
        tap(box.centerX(), box.centerY());
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(EditQuoteActivity.class.getName(), asked.getComponent().getClassName());
        EditQuoteActivity edit = AppDriver.start(EditQuoteActivity.class, asked);
        EditText words = edit.findViewById(R.id.edt_quote);
        assertEquals(sticker.text, words.getText().toString());

        // A quote of the library, longer than the canvas is wide: it wraps and stays centred on the canvas.
        String quote = "A journey of a thousand miles begins with a single step.";
        // After done, the activity's result is fed back to the main activity; the same sticker
        // gets the new text and keeps its centre and scale.
        words.setText(quote);
        edit.findViewById(R.id.tv_done).performClick();
        shadowOf(main).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppDriver.idle();
        assertSame(sticker, canvas.getCurrentSticker());
        assertEquals(quote, sticker.text);
        assertInView(sticker);
        assertCentre(sticker, box.centerX(), box.centerY());
        assertEquals(scale, sticker.getCurrentScale(), 0.01f);
        System.out.println("Edited sticker reads \"" + sticker.text + "\" in " + sticker.getBoundRect().toShortString()
                + " on a " + canvas.getWidth() + "x" + canvas.getHeight() + " canvas");
    }

    @Test
    public void canvasKeepsItsSizeAndItsStickersWithEachTabOpenAndAfterAnEffect() {
        // Starting size; every later check compares against it.
        int width = canvas.getWidth(), height = canvas.getHeight();
        openTextTab();
        assertCanvas(width, height);
        // From the text tab back to the main row, then position 2 opens the decoration tab.
        more();
        click(rcv(editor.currentTabView), 2);
        View decorate = editor.currentTabView;
        List<RectF> placed = new ArrayList<>();
        // Each of the four decoration sub-tabs adds a sticker through its item 1; sub-tabs after
        // the first leave a further tab open, so two more presses are needed to come back.
        for (int tab = 0; tab < 4; tab++) {
            click(rcv(decorate), tab);
            assertCanvas(width, height);
            click(rcv(editor.currentTabView), 1);
            placed.add(canvas.getCurrentSticker().getBoundRect());
            assertCanvas(width, height);
            if (tab > 0) more();
            more();
        }
        // Back to the main row, then effects: group 0 expands and its item 2 applies an effect.
        more();
        click(rcv(editor.currentTabView), 3);
        RecyclerView effects = rcv(editor.currentTabView);
        click(effects, 0);
        click(effects, 2);
        assertCanvas(width, height);
        more();
        assertCanvas(width, height);
        // Index 0 is the starting text sticker, so decoration i is at i + 1 and must keep the
        // exact bounds it had when added.
        for (int i = 0; i < placed.size(); i++) {
            assertEquals(placed.get(i), canvas.getListStick().get(i + 1).getBoundRect());
        }
        System.out.println("Canvas " + width + "x" + height + " with every tab, " + placed.size() + " decorations kept");
    }

    @Test
    public void textTabRowsShowTheirOwnOptionsOnceAfterScrollingAndReopening() {
        openTextTab();
        for (int pass = 0; pass < 2; pass++) {
            // Binds the rows from last to first, twice, closing and reopening the text tab in
            // between, so rows are rebound and recycled before the checks.
            for (int row = TEXT_BG; row >= FONT; row--) {
                holder(rcv(editor.currentTabView), row);
            }
            more();
            openTextTab();
        }
        // Colour has one item per catalogue colour; shadow, neon and text background have one
        // more.
        int swatches = TemplateCatalog.colors.length;
        int[] counts = {DialogOptionData.getFonts().size(), swatches, DialogOptionData.alignmentIcons.length,
                swatches + 1, swatches + 1, swatches + 1};
        for (int row = FONT; row <= TEXT_BG; row++) {
            RecyclerView nested = nested(row);
            // A rebound row must not grow: its item count matches its data, it has at most one
            // item decoration, and only the alignment row uses a grid.
            assertEquals(counts[row], nested.getAdapter().getItemCount());
            assertEquals(row == ALIGN, nested.getLayoutManager() instanceof GridLayoutManager);
            assertTrue(nested.getItemDecorationCount() <= 1);
            // Picks the first and the last item of each row, so both ends of every list are bound
            // and clicked.
            pickStyle(row, 0);
            pickStyle(row, counts[row] - 1);
        }
        // Colour swatch 1 sits to the right of swatch 0 and inside the row, so the row lays out
        // horizontally.
        View first = holder(nested(COLOUR), 0).itemView, second = holder(nested(COLOUR), 1).itemView;
        assertTrue(second.getLeft() >= first.getRight() && second.getRight() <= nested(COLOUR).getWidth());
    }

    @Test
    public void textTabStylesReachTheCurrentTextSticker() {
        TextSticker sticker = (TextSticker) canvas.getCurrentSticker();
        openTextTab();
        // Colour 5 gives textColor colors[5]; shadow 3 gives strokeColor colors[2] and neon 4
        // gives textBackgroundColor colors[3], one below the pick. Text background 5 gives
        // textBackgrounds[5], and alignment 2 gives right alignment.
        pickStyle(COLOUR, 5);
        pickStyle(SHADOW, 3);
        pickStyle(NEON, 4);
        pickStyle(ALIGN, 2);
        pickStyle(TEXT_BG, 5);
        assertEquals(Color.parseColor(TemplateCatalog.colors[5]), sticker.textColor);
        // Each colour must also reach the paint that draws it, not only the sticker's field.
        assertEquals(sticker.textColor, sticker.textPaint.getColor());
        assertEquals(Color.parseColor(TemplateCatalog.colors[2]), sticker.strokeColor);
        assertEquals(sticker.strokeColor, sticker.strokePaint.getColor());
        assertEquals(Color.parseColor(TemplateCatalog.colors[3]), sticker.textBackgroundColor);
        assertEquals(Layout.Alignment.ALIGN_RIGHT, sticker.alignment);
        assertEquals(TemplateCatalog.textBackgrounds[5], sticker.backgroundResId);

        android.graphics.Typeface before = sticker.textPaint.getTypeface();
        // Font 1 changes the typeface, and the stroke paint takes the same one.
        pickStyle(FONT, 1);
        assertNotEquals(before, sticker.textPaint.getTypeface());
        assertEquals(sticker.textPaint.getTypeface(), sticker.strokePaint.getTypeface());

        // Shadow 0 leaves the stroke fully transparent.
        pickStyle(SHADOW, 0);
        assertEquals(0, Color.alpha(sticker.strokeColor));
    }

    @Test
    public void eachDecorationTabAddsItsStickerAndTheColourTabTintsShapes() {
        // Position 2 of the main row opens the decoration tab.
        click(rcv(editor.currentTabView), 2);
        View decorate = editor.currentTabView;
        for (int tab = 0; tab < 4; tab++) {
            click(rcv(decorate), tab);
            click(rcv(editor.currentTabView), 1);
            // Sub-tab t's sticker carries tabType 10 + t.
            DrawableSticker added = (DrawableSticker) canvas.getCurrentSticker();
            assertEquals(10 + tab, added.tabType);
            // For sub-tabs 1 to 3 the editor opens subTabE, whose item 4 tints the new sticker
            // with colors[4] through a colour filter.
            if (tab > 0) {
                assertSame(editor.subTabE, editor.currentTabView);
                click(rcv(editor.subTabE), 4);
                assertEquals(Color.parseColor(TemplateCatalog.colors[4]), added.color);
                assertNotNull(added.drawable.getColorFilter());
                more();
            }
            more();
            assertSame(decorate, editor.currentTabView);
        }
        // The starting text sticker plus the four decorations.
        assertEquals(5, canvas.getListStick().size());
    }

    @Test
    public void aTapOffTheStickersDeselectsAndStyleTabsThenChangeNothing() {
        TextSticker sticker = (TextSticker) canvas.getCurrentSticker();
        click(rcv(editor.currentTabView), 2);
        // A tap at the top centre, 5 pixels down, hits no sticker: it deselects, and the editor
        // returns to the first child of loOptionTabs.
        tap(canvas.getWidth() / 2f, 5);
        AppDriver.idleFor(500);
        assertNull(canvas.getCurrentSticker());
        assertSame(editor.loOptionTabs.getChildAt(0), editor.currentTabView);
        RectF box = sticker.getBoundRect();
        tap(box.centerX(), box.centerY());
        assertSame(sticker, canvas.getCurrentSticker());
        tap(canvas.getWidth() / 2f, 5);
        assertNull(canvas.getCurrentSticker());

        // With nothing selected, item 1 of every text row changes nothing. The sticker keeps black
        // text, transparent stroke and background, centre alignment and the transparent background
        // drawable, and no sticker is added.
        openTextTab();
        for (int row = FONT; row <= TEXT_BG; row++) {
            pickStyle(row, 1);
        }
        assertEquals(Color.BLACK, sticker.textColor);
        assertEquals(0, Color.alpha(sticker.strokeColor));
        assertEquals(0, Color.alpha(sticker.textBackgroundColor));
        assertEquals(Layout.Alignment.ALIGN_CENTER, sticker.alignment);
        assertEquals(R.drawable.sticker_transparent_background, sticker.backgroundResId);
        assertEquals(1, canvas.getListStick().size());
    }

    @Test
    public void saveWritesThePictureTheCanvasShows() {
        // createBitmap draws the canvas at its own size.
        Bitmap capture = canvas.createBitmap();
        assertEquals(canvas.getWidth(), capture.getWidth());
        assertEquals(canvas.getHeight(), capture.getHeight());

        RectF box = canvas.getCurrentSticker().getBoundRect();
        // tv_done deselects the current sticker before the save dialog opens.
        editor.getView().findViewById(R.id.tv_done).performClick();
        AppDriver.idle();
        assertNull(canvas.getCurrentSticker());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppDriver.waitFor(() -> AppDriver.top(main) instanceof PreviewFragment);
        Fragment preview = AppDriver.top(main);
        Bitmap picture = BitmapFactory.decodeFile(preview.getArguments().getString("put bitmap"));
        // k is the scale from canvas to saved picture; the picture's height must follow the canvas
        // height within 1 pixel.
        float k = (float) picture.getWidth() / canvas.getWidth();
        assertEquals(canvas.getHeight() * k, picture.getHeight(), 1f);
        // A point near the corner shows the background colour colors[2].
        assertNear(Color.parseColor(TemplateCatalog.colors[2]), picture.getPixel(10, 10));
        // Samples every second pixel of the text box, scaled by k; more than 100 dark samples show
        // the text was drawn.
        int dark = 0;
        for (int x = (int) (box.left * k); x < box.right * k; x += 2) {
            for (int y = (int) (box.top * k); y < box.bottom * k; y += 2) {
                if (Color.luminance(picture.getPixel(x, y)) < 0.1f) dark++;
            }
        }
        assertTrue(dark > 100);
        System.out.println("Saved " + picture.getWidth() + "x" + picture.getHeight() + " of a " + canvas.getWidth()
                + "x" + canvas.getHeight() + " canvas: red, " + dark + " dark samples in the text box");
    }

    /**
     * Compares blue, green and red within 8 each, ignoring alpha.
     */
    private static void assertNear(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(expected >> shift & 0xFF, actual >> shift & 0xFF, 8);
        }
    }

    private void openTextTab() {
        click(rcv(editor.currentTabView), 1);
        assertTrue(editor.currentTabView instanceof TextOptionTabs);
    }

    /** Taps an item of the nested list in a row of the text tab. */
    private void pickStyle(int row, int position) {
        click(nested(row), position);
    }

    /**
     * The nested list inside the given row of the text tab.
     */
    private RecyclerView nested(int row) {
        return holder(rcv(editor.currentTabView), row).itemView.findViewById(R.id.rcv_text_effect);
    }

    /** The canvas has the given size, inside its area, with every sticker on it. */
    private void assertCanvas(int width, int height) {
        assertEquals(width, canvas.getWidth());
        assertEquals(height, canvas.getHeight());
        // The canvas must also lie vertically inside its parent.
        assertTrue(canvas.getTop() >= 0 && canvas.getBottom() <= ((View) canvas.getParent()).getHeight());
        for (StickerItem sticker : canvas.getListStick()) {
            assertInView(sticker);
        }
    }

    private void more() {
        editor.currentTabView.findViewById(R.id.iv_more).performClick();
        AppDriver.idleFor(500);
    }

    private static RecyclerView rcv(View tab) {
        return tab.findViewById(R.id.rcv_options_effect);
    }

    private static void click(RecyclerView list, int position) {
        holder(list, position).itemView.performClick();
        AppDriver.idleFor(500);
    }

    /**
     * For a matrix holding only scale and rotation, atan2 of skew Y over scale X gives the
     * rotation, here in degrees.
     */
    private static float rotation(StickerItem sticker) {
        float[] v = new float[9];
        sticker.matrix.getValues(v);
        return (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
    }

    private static void assertCentre(StickerItem sticker, float x, float y) {
        assertEquals(x, sticker.getBoundRect().centerX(), 0.5f);
        assertEquals(y, sticker.getBoundRect().centerY(), 0.5f);
    }

    private void assertInView(StickerItem sticker) {
        assertTrue(sticker.getWidth() > 0);
        assertTrue(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()).contains(sticker.getBoundRect()));
    }

    /**
     * Puts pointer index 1 into the action, so POINTER_DOWN and POINTER_UP refer to the second
     * finger.
     */
    private static int pointer(int action) {
        return action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Sends a touch to the window at canvas coordinates, one x, y pair per finger. */
    private void touch(int action, float... xy) {
        // The canvas's window location is added, so coordinates given relative to the canvas land
        // on it when dispatched to the window.
        int[] at = new int[2];
        canvas.getLocationInWindow(at);
        // Pointer ids run from 0 to n-1 in the order of the pairs.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[0] + xy[2 * i];
            coords[i].y = at[1] + xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        // Goes through the activity, so the whole view hierarchy routes the event; the 20 ms idle
        // lets its handlers run before the next touch.
        main.dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        AppDriver.idleFor(20);
    }
}
