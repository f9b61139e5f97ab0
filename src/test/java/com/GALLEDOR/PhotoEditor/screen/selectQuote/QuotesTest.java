/*
 * Robolectric tests that drive the quote editor through its screens and check what each screen
 * hands back. Each test starts EditQuoteActivity with a "value quote" extra, clicks its views, and
 * checks the result intent, the clipboard, the list rows, and the JSON kept through QuotePrefs.
 * Every activity started for result is captured as an Opened: it is started through AppDriver from
 * the caller's own request, and its result reaches the caller only when returnResult is called.
 * The MoreQuoteActivity pages are found by the "android:switcher:" fragment tag that a
 * FragmentPagerAdapter gives each page: the pager view id plus the tab position.
 */
package com.GALLEDOR.PhotoEditor.screen.selectQuote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.GALLEDOR.PhotoEditor.AppDriver;
import com.GALLEDOR.PhotoEditor.TextphotoAppication;
import com.GALLEDOR.PhotoEditor.model.Quote;
import com.GALLEDOR.PhotoEditor.model.QuoteBook;
import com.GALLEDOR.PhotoEditor.screen.moreQuote.AddQuoteActivity;
import com.GALLEDOR.PhotoEditor.screen.moreQuote.MoreQuoteActivity;
import com.GALLEDOR.PhotoEditor.util.AssetReader;
import com.GALLEDOR.PhotoEditor.util.QuotePrefs;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.poorteam.texttophoto.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The quote jobs of a text sticker, from EditQuoteActivity as the editor opens it. */
@RunWith(RobolectricTestRunner.class)
public class QuotesTest {
    /**
     * Tab positions in MoreQuoteActivity's pager; page() also uses them as the last part of the
     * fragment tag.
     */
    private static final int LIBRARY = 0;
    private static final int MY_QUOTES = 1;

    /** The app keeps its first Application's context for good; each test is a fresh process. */
    @Before
    public void setUp() throws Exception {
        // The field is static, so set() takes null as its target; it is written before
        // QuotePrefs.init() so that call runs with this test's application already in place.
        Field appContext = TextphotoAppication.class.getDeclaredField("appContext");
        appContext.setAccessible(true);
        appContext.set(null, RuntimeEnvironment.getApplication());
        QuotePrefs.init();
    }

    @After
    public void tearDown() {
        // Also called in the middle of myQuotesSurviveARestartOfTheScreen, to end the first screen
        // before a second one opens.
        AppDriver.closeAll();
    }

    @Test
    public void typeAndDoneReturnsTheText() {
        // The editor field starts from the intent extra, and Done returns RESULT_OK with the
        // field's current text under the same "value quote" key.
        EditQuoteActivity edit = openEditor("Old words");
        EditText field = edit.findViewById(R.id.edt_quote);
        assertEquals("Old words", field.getText().toString());
        field.setText("New words");
        click(edit, R.id.tv_done);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("New words", shadowOf(edit).getResultIntent().getStringExtra("value quote"));
    }

    @Test
    public void randomQuoteIsEnglishOnAnEnglishDevice() {
        EditQuoteActivity edit = openEditor("x");
        // Passes only if the random text is one of the texts in the English asset, so an empty or
        // edited text fails.
        click(edit, R.id.btn_random);
        String text = fieldText(edit);
        System.out.println("Random quote (en): " + text);
        assertTrue(text, assetTexts("csvjson_en.json").contains(text));
    }

    /**
     * The "vi" qualifier sets the device locale, so both the random quote and the library must
     * come from csvjson_vi.json, the library in file order.
     */
    @Test
    @Config(qualifiers = "vi")
    public void vietnameseDeviceGetsVietnameseRandomQuoteAndLibrary() {
        List<String> vi = assetTexts("csvjson_vi.json");
        EditQuoteActivity edit = openEditor("x");
        click(edit, R.id.btn_random);
        System.out.println("Random quote (vi): " + fieldText(edit));
        assertTrue(vi.contains(fieldText(edit)));
        MoreQuoteActivity more = openMore(edit).activity;
        assertEquals(vi.get(0), rowText(list(more, LIBRARY), 0));
    }

    /**
     * The library tab shows no add button and no delete per row; copying row 1 puts asset entry 1
     * on the clipboard, closes the More screen, and fills the editor once the result comes back.
     */
    @Test
    public void copyFromLibraryFillsClipboardAndEditor() {
        EditQuoteActivity edit = openEditor("x");
        Opened<MoreQuoteActivity> more = openMore(edit);
        RecyclerView library = list(more.activity, LIBRARY);
        assertFalse(page(more.activity, LIBRARY).findViewById(R.id.lo_add_quote).isShown());
        View row = row(library, 1);
        assertFalse(row.findViewById(R.id.lo_delete).isShown());
        String text = assetTexts("csvjson_en.json").get(1);
        assertEquals(text, rowText(library, 1));
        click(row.findViewById(R.id.lo_copy));
        assertCopiedBack(edit, more, text);
    }

    /**
     * Quotes stored before the screen opens are listed in stored order, and these rows offer
     * delete.
     */
    @Test
    public void copyFromMyQuotesReadsTheStoredBook() {
        store("Mine first", "Mine second");
        EditQuoteActivity edit = openEditor("x");
        Opened<MoreQuoteActivity> more = openMore(edit);
        showTab(more.activity, MY_QUOTES);
        RecyclerView mine = list(more.activity, MY_QUOTES);
        assertEquals(2, mine.getAdapter().getItemCount());
        View row = row(mine, 1);
        assertTrue(row.findViewById(R.id.lo_delete).isShown());
        click(row.findViewById(R.id.lo_copy));
        assertCopiedBack(edit, more, "Mine second");
    }

    /**
     * The first Add, with the field empty, only shows the toast and keeps the screen open; after
     * the second Add the new quote is listed and stored ahead of the older one: ["Newest",
     * "Older"].
     */
    @Test
    public void addRefusesEmptyTextThenStoresTheQuoteFirst() {
        store("Older");
        MoreQuoteActivity more = openMore(openEditor("x")).activity;
        showTab(more, MY_QUOTES);
        click(page(more, MY_QUOTES).findViewById(R.id.lo_add_quote));
        Opened<AddQuoteActivity> add = open(more, AddQuoteActivity.class);
        click(add.activity, R.id.btn_add);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.add_quote_not_empty),
                ShadowToast.getTextOfLatestToast());
        assertFalse(add.activity.isFinishing());
        ((EditText) add.activity.findViewById(R.id.edt_quote)).setText("Newest");
        click(add.activity, R.id.btn_add);
        add.returnResult();
        assertEquals(Arrays.asList("Newest", "Older"), rowTexts(list(more, MY_QUOTES)));
        assertEquals(Arrays.asList("Newest", "Older"), stored());
    }

    /**
     * The page's view is rebuilt before the delete, so the row and the stored JSON must stay in
     * step with a list bound by the recreated view.
     */
    @Test
    public void deleteRemovesTheRowAndTheStoredQuote() {
        store("Gone", "Stays");
        MoreQuoteActivity more = openMore(openEditor("x")).activity;
        showTab(more, MY_QUOTES);
        AppDriver.rebuildView(more.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + MY_QUOTES));
        RecyclerView mine = list(more, MY_QUOTES);
        assertEquals(Arrays.asList("Gone", "Stays"), rowTexts(mine));
        click(row(mine, 0).findViewById(R.id.lo_delete));
        assertEquals(Arrays.asList("Stays"), rowTexts(mine));
        assertEquals(Arrays.asList("Stays"), stored());
    }

    /**
     * The stored order is deliberately not alphabetical, so the reopened screen must keep the
     * book's own order rather than sort it.
     */
    @Test
    public void myQuotesSurviveARestartOfTheScreen() {
        store("Second kept", "First kept");
        MoreQuoteActivity more = openMore(openEditor("x")).activity;
        showTab(more, MY_QUOTES);
        AppDriver.closeAll();

        MoreQuoteActivity again = openMore(openEditor("x")).activity;
        showTab(again, MY_QUOTES);
        System.out.println("My quotes after restart: " + rowTexts(list(again, MY_QUOTES)));
        assertEquals(Arrays.asList("Second kept", "First kept"), rowTexts(list(again, MY_QUOTES)));
    }

    /**
     * Back on the add screen must store nothing; QuotePrefs.loadQuote() is expected to give ""
     * while no book has been saved.
     */
    @Test
    public void cancelAndBackLeaveWithNothing() {
        EditQuoteActivity edit = openEditor("Keep me");
        Opened<MoreQuoteActivity> more = openMore(edit);
        showTab(more.activity, MY_QUOTES);
        click(page(more.activity, MY_QUOTES).findViewById(R.id.lo_add_quote));
        Opened<AddQuoteActivity> add = open(more.activity, AddQuoteActivity.class);
        ((EditText) add.activity.findViewById(R.id.edt_quote)).setText("Never added");
        click(add.activity, R.id.im_back);
        assertTrue(add.activity.isFinishing());
        add.returnResult();
        assertEquals(0, list(more.activity, MY_QUOTES).getAdapter().getItemCount());
        assertEquals("", QuotePrefs.loadQuote());

        // Back on the More screen returns RESULT_CANCELED, and the editor keeps its original text
        // after that result arrives.
        click(more.activity, R.id.im_back);
        assertTrue(more.activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(more.activity).getResultCode());
        more.returnResult();
        assertEquals("Keep me", fieldText(edit));

        // Cancel in the editor finishes with RESULT_CANCELED and a result intent that holds no
        // "value quote" extra.
        click(edit, R.id.tv_cancel);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
        assertNull(shadowOf(edit).getResultIntent().getStringExtra("value quote"));
    }

    /** An activity started for result, and the way its result goes back to the one that asked. */
    private static final class Opened<T extends Activity> {
        final Activity from;
        /**
         * The request taken from the caller's shadow; its intent tells the caller which request
         * the result answers, and openMore checks its requestCode.
         */
        final IntentForResult request;
        final T activity;

        Opened(Activity from, IntentForResult request, T activity) {
            this.from = from;
            this.request = request;
            this.activity = activity;
        }

        /**
         * Call only after the started activity has finished; reads the code and intent it set,
         * delivers them to the caller's onActivityResult through the shadow, then idles so the
         * caller's handling runs.
         */
        void returnResult() {
            shadowOf(from).receiveResult(request.intent, shadowOf(activity).getResultCode(),
                    shadowOf(activity).getResultIntent());
            AppDriver.idle();
        }
    }

    private static EditQuoteActivity openEditor(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditQuoteActivity.class);
        intent.putExtra("value quote", text);
        // AppDriver starts the activity with this intent, so the editor reads the text from the
        // same extra a real caller would set.
        return AppDriver.start(EditQuoteActivity.class, intent);
    }

    private static Opened<MoreQuoteActivity> openMore(EditQuoteActivity edit) {
        click(edit, R.id.btn_more_quote);
        Opened<MoreQuoteActivity> more = open(edit, MoreQuoteActivity.class);
        // 111 is the request code the editor uses for the More screen; the result must come back
        // under it.
        assertEquals(111, more.request.requestCode);
        return more;
    }

    private static <T extends Activity> Opened<T> open(Activity from, Class<T> type) {
        // Takes the next activity the caller started for result; if nothing was started, the
        // request is null and the next line throws.
        IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        // The new activity is started with the caller's own intent, so its extras reach it
        // unchanged.
        return new Opened<>(from, request, AppDriver.start(type, request.intent));
    }

    private static void assertCopiedBack(EditQuoteActivity edit, Opened<MoreQuoteActivity> more, String text) {
        ClipboardManager clipboard = (ClipboardManager) edit.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads item 0 of the primary clip, the one item a copy is expected to place.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(more.activity.isFinishing());
        more.returnResult();
        System.out.println("Editor after copy: " + fieldText(edit));
        assertEquals(text, fieldText(edit));
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void click(View view) {
        // Asserting isShown first makes a hidden or detached view fail the test instead of being
        // clicked anyway, since performClick works on invisible views too.
        assertTrue(view.isShown());
        view.performClick();
        AppDriver.idle();
    }

    private static void showTab(MoreQuoteActivity more, int tab) {
        TabLayout tabs = more.findViewById(R.id.tabs);
        tabs.getTabAt(tab).select();
        // The 500 ms idle lets the pager finish switching pages and create the page fragment
        // before its view is read.
        AppDriver.idleFor(500);
    }

    private static View page(FragmentActivity more, int tab) {
        return more.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab).getView();
    }

    private static RecyclerView list(FragmentActivity more, int tab) {
        return page(more, tab).findViewById(R.id.rcv_quote);
    }

    private static View row(RecyclerView list, int position) {
        // Idles first so pending layout binds the holders; findViewHolderForAdapterPosition
        // returns null for a position that is not laid out.
        AppDriver.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_content)).getText().toString();
    }

    private static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Reads each position through row(), so every row must be laid out on screen at once;
        // these tests use only a few quotes.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts.add(rowText(list, i));
        return texts;
    }

    private static String fieldText(Activity edit) {
        return ((EditText) edit.findViewById(R.id.edt_quote)).getText().toString();
    }

    private static List<String> assetTexts(String file) {
        String json = AssetReader.readAsset(RuntimeEnvironment.getApplication(), "quotes", file);
        List<Quote> quotes = new Gson().fromJson(json, new TypeToken<List<Quote>>() {
        }.getType());
        List<String> texts = new ArrayList<>();
        for (Quote quote : quotes) texts.add(quote.text);
        return texts;
    }

    private static void store(String... texts) {
        // Writes the book in the same JSON form that stored() and the screens read back, with
        // quotes in the order given.
        QuoteBook book = new QuoteBook();
        for (String text : texts) {
            Quote quote = new Quote();
            quote.text = text;
            book.quotes.add(quote);
        }
        QuotePrefs.saveQuote(new Gson().toJson(book));
    }

    private static List<String> stored() {
        List<String> texts = new ArrayList<>();
        // Meant for use after some book has been saved.
        for (Quote quote : new Gson().fromJson(QuotePrefs.loadQuote(), QuoteBook.class).quotes) texts.add(quote.text);
        return texts;
    }
}
