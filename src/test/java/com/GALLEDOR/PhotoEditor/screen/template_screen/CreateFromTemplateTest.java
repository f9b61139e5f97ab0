/*
 * Robolectric tests for the template picker that opens from MainActivity and for the background
 * that the DrawPhotoFragment editor shows once a pick is made. Each test starts home with storage
 * and camera granted and opens CreateFromTemplateFragment. Tab 0 holds template images in
 * sections, tab 1 plain colours, and tab 2 a paged library of image files. Tests tap cells, read
 * the selection marks, page and refresh the library, and press Continue. Lists, loading and
 * decoding finish on posted work, so the helpers idle the looper and poll with AppDriver.waitFor
 * instead of reading state at once. Library picks go through UCropActivity, whose result
 * cropAndReturn delivers back to home inside a replayed cover-and-return lifecycle. Bitmaps are
 * compared by their centre pixel with a per-channel tolerance.
 */
package com.GALLEDOR.PhotoEditor.screen.template_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.GALLEDOR.PhotoEditor.AppDriver;
import com.GALLEDOR.PhotoEditor.activity.MainActivity;
import com.GALLEDOR.PhotoEditor.adapter.ImagePathTemplateItem;
import com.GALLEDOR.PhotoEditor.base.TabPagerAdapter;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.DrawPhotoFragment;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options.BackgroundLibraryOptions;
import com.poorteam.texttophoto.R;
import com.yalantis.ucrop.UCropActivity;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreateFromTemplateTest {
    /**
     * Replaced by AppDriver.recreate in the test that rebuilds the screen, so later helpers must
     * read this field rather than a captured copy.
     */
    private MainActivity home;

    @Before
    public void openHome() {
        AppDriver.grantStorageAndCamera();
        home = AppDriver.startHome();
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    @Test
    public void imageTabPickOpensEditorWithTemplateImage() throws Exception {
        CreateFromTemplateFragment screen = openTemplates();
        assertFalse(screen.btnContinue.isShown());
        RecyclerView images = showTab(screen, 0);
        // Position 5 is the second section's header; once open, its items follow it, so positions
        // 6, 7 and 8 are set2[0], set2[1] and set2[2].
        tap(images, 5);
        assertEquals("tapping the second section's header opens it", 13, images.getAdapter().getItemCount());
        tap(images, 8);
        // Scrolls position 8 back into view and settles it, because marks() only sees cells that
        // are attached.
        holder(images, 8);
        assertEquals(List.of(8), marks(images));
        assertTrue(screen.btnContinue.isShown());

        // Continue must stay hidden until a cell is picked, as checked at the start of the test.
        Bitmap shown = continueToEditor(screen);
        Bitmap template = BitmapFactory.decodeResource(home.getResources(), TemplateCatalog.set2[2]);
        assertNear(centre(template), centre(shown));
    }

    @Test
    public void colourTabPickOpensEditorWithCanvasOfThatColour() throws Exception {
        CreateFromTemplateFragment screen = openTemplates();
        tap(showTab(screen, 1), 2);
        Bitmap canvas = continueToEditor(screen);
        int width = home.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, canvas.getWidth());
        // The canvas is as wide as the display and 1.5 times as tall; for a width of 320 it is 480
        // high, and {160, 240} is its middle.
        assertEquals((int) (width * 1.5), canvas.getHeight());
        // The checks cover the top-left corner, the centre and the bottom-right corner, so a
        // canvas filled only in part fails.
        for (int[] at : new int[][]{{0, 0}, {width / 2, width * 3 / 4}, {width - 1, canvas.getHeight() - 1}}) {
            assertNear(Color.parseColor(TemplateCatalog.colors[2]), canvas.getPixel(at[0], at[1]));
        }
    }

    @Test
    public void editorKeepsItsBackgroundWhenTheScreenIsBuiltAgain() {
        CreateFromTemplateFragment screen = openTemplates();
        tap(showTab(screen, 1), 2);
        continueToEditor(screen);
        // Recreation builds home and its fragments again; the editor found afterwards must show
        // the colour without any new pick.
        home = AppDriver.recreate(home);
        Fragment editor = AppDriver.find(home.getSupportFragmentManager(), DrawPhotoFragment.class);
        assertNear(Color.parseColor(TemplateCatalog.colors[2]), centre(awaitBackground(editor, null)));
    }

    @Test
    public void libraryPickIsCroppedThenShownInEditor() throws Exception {
        CreateFromTemplateFragment screen = openTemplates();
        tap(showTab(screen, 2), 4);
        screen.btnContinue.performClick();
        AppDriver.idle();
        // Continue on a library pick starts the crop screen instead of the editor; the editor
        // appears only after the crop result is delivered.
        cropAndReturn();
        Fragment editor = AppDriver.top(home);
        assertTrue(editor instanceof DrawPhotoFragment);
        Bitmap picture = BitmapFactory.decodeFile(TemplateCatalog.getImagePaths(home).get(4));
        assertNear(centre(picture), centre(awaitBackground(editor, null)));
    }

    @Test
    public void backgroundTabSwapsTheOpenEditorsBackgroundWithoutContinue() throws Exception {
        CreateFromTemplateFragment first = openTemplates();
        tap(showTab(first, 1), 0);
        // In this test the first colour's bitmap serves as the before image; awaitBackground later
        // waits for a different bitmap instance.
        Bitmap white = continueToEditor(first);
        Fragment editor = AppDriver.top(home);
        ViewGroup optionTabs = editor.getView().findViewById(R.id.lo_option_tabs);
        // Taps the first entry of the first option tab; the second of idling gives the option tabs
        // time to switch before they are searched.
        tap(optionTabs.getChildAt(0).findViewById(R.id.rcv_options_effect), 0);
        AppDriver.idleFor(1000);
        View backgroundTab = null;
        // Keeps the last BackgroundLibraryOptions child found; the test fails at the next line if
        // there is none.
        for (int i = 0; i < optionTabs.getChildCount(); i++) {
            if (optionTabs.getChildAt(i) instanceof BackgroundLibraryOptions) backgroundTab = optionTabs.getChildAt(i);
        }
        assertTrue(backgroundTab.isShown());
        tap(backgroundTab.findViewById(R.id.rcv_options_effect), 0);

        CreateFromTemplateFragment picker = AppDriver.top(home);
        // Opened from the editor, the picker runs in result mode: a library tap picks at once,
        // Continue stays hidden, and within half a second the editor is back on top.
        assertTrue(picker.resultMode);
        Button pickerContinue = picker.btnContinue;
        RecyclerView library = showTab(picker, 2);
        awaitLoaded(picker, 2);
        tap(library, 6);
        assertNotEquals(View.VISIBLE, pickerContinue.getVisibility());
        AppDriver.idleFor(500);
        assertSame(editor, AppDriver.top(home));
        cropAndReturn();
        Bitmap picture = BitmapFactory.decodeFile(TemplateCatalog.getImagePaths(home).get(6));
        // Passing white as the old bitmap makes the wait end only when the background has changed
        // from the colour picked earlier.
        assertNear(centre(picture), centre(awaitBackground(editor, white)));
    }

    @Test
    public void libraryPagesTwentyAtATimeAndRefreshStartsOver() throws Exception {
        CreateFromTemplateFragment screen = openTemplates();
        RecyclerView library = showTab(screen, 2);
        List<String> all = new ArrayList<>();
        // The library is expected to hold lib_01.jpg to lib_25.jpg, in that order.
        for (int i = 1; i <= 25; i++) all.add(String.format("lib_%02d.jpg", i));
        // A first page holds 20 rows; scrolling to the end loads the last 5, and scrolling again
        // must add nothing.
        assertEquals(all.subList(0, 20), shownPaths(library));
        // Covering home and coming back with nothing to do must keep the 20 loaded rows rather
        // than load them a second time.
        coverHome(() -> { });
        awaitLoaded(screen, 2);
        assertEquals("returning from another screen keeps the rows", all.subList(0, 20), shownPaths(library));
        scrollToEnd(library);
        assertEquals(all, shownPaths(library));
        scrollToEnd(library);
        assertEquals(all, shownPaths(library));

        // A pull to refresh starts over from the first page of 20, and paging then works as
        // before.
        pull(screen, 2);
        awaitLoaded(screen, 2);
        assertEquals(all.subList(0, 20), shownPaths(library));
        scrollToEnd(library);
        assertEquals(all, shownPaths(library));
    }

    @Test
    public void tabsBuiltAgainListEachItemOnce() {
        CreateFromTemplateFragment screen = openTemplates();
        for (int index = 0; index < 3; index++) {
            int shown = showTab(screen, index).getAdapter().getItemCount();
            // Rebuilding a tab's view must bind the same items again, not add them to a list that
            // already holds them.
            AppDriver.rebuildView(tab(screen, index));
            assertEquals(shown, showTab(screen, index).getAdapter().getItemCount());
        }
    }

    @Test
    public void oneMarkAcrossAllTabsFollowsTheLastPick() throws Exception {
        CreateFromTemplateFragment screen = openTemplates();
        RecyclerView images = showTab(screen, 0);
        tap(images, 1);
        tap(images, 3);
        assertEquals(List.of(3), marks(images));
        RecyclerView colours = showTab(screen, 1);
        tap(colours, 5);
        assertEquals(List.of(5), marks(colours));
        assertEquals(List.of(), marks(images));
        RecyclerView library = showTab(screen, 2);
        tap(library, 0);
        assertEquals(List.of(0), marks(library));
        assertEquals(List.of(), marks(colours));
        // Position 5 is the section header; tapping it opens or closes the section but leaves the
        // library mark in place.
        tap(showTab(screen, 0), 5);
        assertEquals("a header tap keeps the pick", List.of(0), marks(library));
        tap(images, 6);
        // The real pick at position 6 moves the single mark from the library to the images tab.
        assertEquals(List.of(), marks(library));
        assertEquals(List.of(6), marks(images));
    }

    private CreateFromTemplateFragment openTemplates() {
        home.findViewById(R.id.lo_template).performClick();
        AppDriver.idle();
        CreateFromTemplateFragment screen = AppDriver.top(home);
        // Waits for the library tab, which loads its pages in the background, so every test starts
        // with its first page in place.
        awaitLoaded(screen, 2);
        return screen;
    }

    private static Fragment tab(CreateFromTemplateFragment screen, int index) {
        // The pager adapter keeps one fragment per position, so this gives the same fragment each
        // time it is asked.
        return ((TabPagerAdapter) screen.viewPager.getAdapter()).getItem(index);
    }

    private static RecyclerView showTab(CreateFromTemplateFragment screen, int index) {
        screen.tabs.getTabAt(index).select();
        AppDriver.idleFor(500);
        // Every tab page holds its list under the same rcv_image id.
        return tab(screen, index).getView().findViewById(R.id.rcv_image);
    }

    private static void awaitLoaded(CreateFromTemplateFragment screen, int index) {
        // Idles first so a load that starts from posted work is already refreshing when the wait
        // checks; after refreshing stops, 100 ms more lets the rows bind.
        AppDriver.idleFor(300);
        SwipeRefreshLayout refresh = tab(screen, index).getView().findViewById(R.id.refresh);
        AppDriver.waitFor(() -> !refresh.isRefreshing());
        AppDriver.idleFor(100);
    }

    private static void tap(RecyclerView list, int position) {
        // Throws if the holder is null, which happens when the position could not be laid out.
        holder(list, position).itemView.performClick();
        settle(list);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        settle(list);
        // Scrolls the position into view between two settles, so the holder exists before it is
        // asked for.
        list.scrollToPosition(position);
        settle(list);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void settle(RecyclerView list) {
        AppDriver.idleFor(200);
        // After a 200 ms idle, waits in 50 ms steps, at most 100 of them (5.2 s of looper time in
        // all), until scrolling, adapter updates and layout have all stopped.
        for (int i = 0; i < 100 && (list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                || list.hasPendingAdapterUpdates() || list.isLayoutRequested()); i++) {
            AppDriver.idleFor(50);
        }
    }

    /** Positions of the cells on screen that show the selection mark. */
    private static List<Integer> marks(RecyclerView list) {
        settle(list);
        List<Integer> marked = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View mark = list.getChildAt(i).findViewById(R.id.iv_selected);
            // Children are laid out in their own order, so each child's adapter position is read
            // and the list is sorted in natural order.
            if (mark != null && mark.getVisibility() == View.VISIBLE) marked.add(list.getChildAdapterPosition(list.getChildAt(i)));
        }
        marked.sort(null);
        return marked;
    }

    private static List<String> shownPaths(RecyclerView list) {
        List<String> paths = new ArrayList<>();
        FlexibleAdapter<?> adapter = (FlexibleAdapter<?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Reads the adapter's items, not its views, so rows that are off screen count too;
            // only file names are kept, to compare with lib_NN.jpg.
            paths.add(new File(((ImagePathTemplateItem) adapter.getItem(i)).imagePath).getName());
        }
        return paths;
    }

    private static void scrollToEnd(RecyclerView list) {
        // Waits until the first row has a height, because scrolling an empty or unmeasured list
        // would end at once.
        AppDriver.waitFor(() -> list.getChildAt(0).getHeight() != 0);
        scroll(list, 1);
    }

    private static void scroll(RecyclerView list, int direction) {
        do {
            // Moves one list height per round, then idles a second so the smooth scroll and any
            // page it triggers can finish; the loop runs at least once. A direction of 1 goes down
            // and -1 goes up.
            list.smoothScrollBy(0, direction * list.getHeight());
            AppDriver.idleFor(1000);
        } while (list.canScrollVertically(direction));
    }

    /** Drags the list down from the top and lets go, as a pull to refresh. */
    private static void pull(CreateFromTemplateFragment screen, int index) throws Exception {
        ViewGroup layout = tab(screen, index).getView().findViewById(R.id.refresh);
        // Scrolls to the top first, because SwipeRefreshLayout starts a pull only when its list
        // cannot scroll up any further.
        scroll(layout.findViewById(R.id.rcv_image), -1);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        // Moves 15 px at a time from y=5 down to y=600, with event times 1 ms per pixel, then lets
        // go at 600.
        for (int y = 15; y <= 600; y += 15) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, 600, 0));
        AppDriver.idleFor(500);
        // LEGACY graphics never draws, so the spinner's snap animation never reports its end the
        // way View.draw does on a device; report it as that last frame would.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // The layout holds the list and its spinner; the spinner is whichever of its first two
        // children is not the RecyclerView.
        end.invoke(layout.getChildAt(layout.getChildAt(0) instanceof RecyclerView ? 1 : 0));
    }

    private Bitmap continueToEditor(CreateFromTemplateFragment screen) {
        screen.btnContinue.performClick();
        AppDriver.idle();
        Fragment editor = AppDriver.top(home);
        assertTrue(editor instanceof DrawPhotoFragment);
        // Passing null lets the first bitmap the editor shows count as its background.
        return awaitBackground(editor, null);
    }

    private static Bitmap awaitBackground(Fragment editor, Bitmap old) {
        ImageView view = editor.getView().findViewById(R.id.iv_background);
        // The check uses != on purpose: it compares bitmap instances, not their pixels.
        AppDriver.waitFor(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap() != old);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The crop screen covers the home screen and answers; the result goes back to the activity. */
    private void cropAndReturn() {
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), request.intent.getComponent().getClassName());
        // Starts the crop screen with home's own request intent, so its extras reach it as they
        // would on a device.
        UCropActivity crop = AppDriver.start(UCropActivity.class, request.intent);
        // Delivering the result inside coverHome means home receives it after onStart and before
        // onResume, the order the platform uses for results.
        coverHome(() -> shadowOf(home).receiveResult(request.intent, shadowOf(crop).getResultCode(),
                shadowOf(crop).getResultIntent()));
    }

    /** Another activity covers the home screen; {@code onReturn} runs as it comes back. */
    private void coverHome(Runnable onReturn) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Replays the lifecycle of an activity that is covered and then uncovered; onReturn runs
        // at the point where results are delivered.
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnStop(home);
        instrumentation.callActivityOnRestart(home);
        instrumentation.callActivityOnStart(home);
        onReturn.run();
        instrumentation.callActivityOnResume(home);
        AppDriver.idle();
    }

    private static int centre(Bitmap bitmap) {
        // Integer division picks the middle pixel; for a 5 by 7 bitmap that is (2, 3).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void assertNear(int expected, int actual) {
        // Compares blue, green and red (shifts 0, 8 and 16) and ignores alpha; 0xFF8080 against
        // 0xFF9075 passes, since green differs by 16 and blue by 11.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual),
                    Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) <= 16);
        }
    }
}
