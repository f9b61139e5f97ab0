/*
 * Covers the app's start and navigation paths: the splash, the home screen shimmer, the store and
 * feedback flows behind the rate tile and the back button, the library pick-and-crop route into
 * the editor, and how MainActivity queues work behind runtime permissions. Most tests start the
 * home screen through AppDriver and read what the app did from Robolectric shadows: the next
 * started intent, the latest dialog or toast, the requested permissions and the default shared
 * preferences. Back at home opens the rate dialog unless the device is offline or the rated flag
 * is set. Every way out of the rate and feedback dialogs finishes the activity, except not good,
 * which first shows the feedback dialog.
 */
package com.GALLEDOR.PhotoEditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.GALLEDOR.PhotoEditor.activity.MainActivity;
import com.GALLEDOR.PhotoEditor.activity.SplashActivity;
import com.GALLEDOR.PhotoEditor.screen.HomeScreenFragment;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.DrawPhotoFragment;
import com.GALLEDOR.PhotoEditor.screen.folder.MyPictureFragment;
import com.GALLEDOR.PhotoEditor.screen.template_screen.CreateFromTemplateFragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.poorteam.texttophoto.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class StartAndNavigationTest {
    /**
     * The store listing, as a market URI, that the rate paths must open.
     */
    private static final String STORE = "market://details?id=com.poorteam.texttophoto";
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Built outside AppDriver so it can stop before resume and idling, which is why tearDown
     * destroys it separately.
     */
    private ActivityController<MainActivity> unidled;

    @After
    public void tearDown() {
        if (unidled != null) unidled.pause().stop().destroy();
        AppDriver.closeAll();
    }

    @Test
    public void backOnSplashIsIgnored() {
        Activity splash = AppDriver.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // Back on the splash must neither finish it nor start another screen.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void homeShimmersUntilNativeAdReportsNoFill() {
        // Only create and start run, with no idle, so the state before any posted ad result can be
        // checked.
        unidled = Robolectric.buildActivity(MainActivity.class).create().start();
        ShimmerFrameLayout shimmer = unidled.get().findViewById(R.id.shimmer_container);
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        assertTrue(shimmer.isShimmerStarted());
        // One idle lets the posted ad result run; under test it reports no fill, as the test name
        // says, which must hide and stop the shimmer.
        AppDriver.idle();
        assertEquals(View.GONE, shimmer.getVisibility());
        assertFalse(shimmer.isShimmerStarted());
    }

    @Test
    public void rateTileOpensStoreListing() {
        MainActivity main = AppDriver.startHome();
        main.findViewById(R.id.lrRate).performClick();
        assertView(shadowOf(main).getNextStartedActivity(), STORE);
    }

    @Test
    public void storeListingFallsBackToWebPageWithoutStoreApp() {
        String web = "https://play.google.com/store/apps/details?id=com.poorteam.texttophoto";
        // With checkActivities on, starting an intent that no activity resolves throws. Only the
        // web URL resolves here, to the registered browser, so the market intent fails and the app
        // must retry with the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        MainActivity main = AppDriver.startHome();
        main.findViewById(R.id.lrRate).performClick();
        assertView(shadowOf(main).getNextStartedActivity(), web);
    }

    @Test
    public void backInsideScreenPopsOneScreen() {
        AppDriver.grantStorageAndCamera();
        MainActivity main = AppDriver.startHome();
        // Home leads to templates, then to the my-picture tile inside it, leaving two screens on
        // the back stack.
        click(main, R.id.lo_template);
        click(main, R.id.lo_my_picture);
        assertTrue(AppDriver.top(main) instanceof MyPictureFragment);
        AppDriver.top(main).getView().findViewById(R.id.im_back).performClick();
        AppDriver.idle();
        assertTrue(AppDriver.top(main) instanceof CreateFromTemplateFragment);
        // After one back only the template screen's entry remains, and the activity stays open.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(main.isFinishing());
    }

    @Test
    public void rateGoodStoresFlagOpensStoreAndFinishes() {
        MainActivity main = AppDriver.startHome();
        // btn_good must set the rated flag, open the store and finish.
        rateDialog(main).findViewById(R.id.btn_good).performClick();
        AppDriver.idle();
        assertTrue(rated(main));
        assertView(shadowOf(main).getNextStartedActivity(), STORE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateNotGoodAsksForFeedbackAndOkSendsMail() {
        MainActivity main = AppDriver.startHome();
        AlertDialog feedback = notGood(main);
        // Choosing not good already sets the flag but keeps the activity open until the feedback
        // dialog is answered.
        assertTrue(rated(main) && !main.isFinishing());
        System.out.println("Feedback dialog: " + shadowOf(feedback).getTitle() + " / " + shadowOf(feedback).getMessage());
        feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The mail intent arrives wrapped in a chooser, so it is read from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{main.getString(R.string.email_feedback)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(main.getString(R.string.Title_email), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(main.isFinishing());
    }

    @Test
    public void feedbackOkWithoutMailAppSaysSo() {
        // No activity resolves the chooser here, so the app must show the toast instead and still
        // finish.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity main = AppDriver.startHome();
        notGood(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void feedbackExitFinishes() {
        MainActivity main = AppDriver.startHome();
        notGood(main).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateLaterJustFinishes() {
        MainActivity main = AppDriver.startHome();
        // Later finishes without setting the flag or starting anything.
        rateDialog(main).findViewById(R.id.btn_late).performClick();
        AppDriver.idle();
        assertFalse(rated(main));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAtHomeFinishesAtOnceWhenOfflineOrRated() {
        MainActivity offline = AppDriver.startHome();
        // Each activity gets its own network state; the second also sets the rated flag before
        // back, and neither may show a dialog.
        setOnline(offline, false);
        offline.onBackPressed();
        MainActivity rated = AppDriver.startHome();
        setOnline(rated, true);
        PreferenceManager.getDefaultSharedPreferences(rated).edit().putBoolean("Show_rate", true).commit();
        rated.onBackPressed();
        assertTrue(offline.isFinishing() && rated.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void libraryTilePicksCropsAndOpensEditorWithPicture() throws Exception {
        MainActivity main = AppDriver.startHome();
        pickFromLibrary(main, PackageManager.PERMISSION_GRANTED);

        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(main.pickImageRequestCode, picker.requestCode);
        Intent pick = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A real 40 x 30 PNG in the cache dir gives the picker result a file that cropping can
        // read.
        File photo = new File(main.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Delivers the picked file as if the system picker had returned it.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppDriver.idle();

        UCropActivity crop = AppDriver.follow(main, UCropActivity.class);
        // The crop activity was started directly rather than for a result, so its result is handed
        // to MainActivity by hand with UCrop's request code.
        main.onActivityResult(UCrop.REQUEST_CROP, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        AppDriver.idle();
        assertTrue(AppDriver.top(main) instanceof DrawPhotoFragment);
        ImageView background = AppDriver.top(main).getView().findViewById(R.id.iv_background);
        // The picture loads off the main thread, so the test polls instead of checking at once.
        AppDriver.waitFor(() -> background.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) background.getDrawable()).getBitmap();
        System.out.println("Editor background: " + shown.getWidth() + " x " + shown.getHeight());
        // Only the aspect ratio is checked: 40 / 30 is about 1.333, and 0.02 allows for rounding
        // when the image is scaled.
        assertEquals(40 / 30f, shown.getWidth() / (float) shown.getHeight(), 0.02f);
    }

    @Test
    public void deniedStorageLeavesUserOnHome() {
        MainActivity main = AppDriver.startHome();
        pickFromLibrary(main, PackageManager.PERMISSION_DENIED);
        // Denial starts nothing and pushes no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(AppDriver.top(main) instanceof HomeScreenFragment);
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void queuedTasksRunOnceOnGrantNotOnDenial() {
        MainActivity main = AppDriver.startHome();
        // runs[0] counts the task that throws and runs[1] counts the other.
        int[] runs = new int[2];
        main.runWithPermissions(() -> {
            runs[0]++;
            throw new IllegalStateException("task fails");
        }, Manifest.permission.CAMERA);
        main.runWithPermissions(() -> {
            runs[1]++;
            return null;
        }, Manifest.permission.CAMERA);
        assertArrayEquals(new int[]{0, 0}, runs);
        // A denial runs neither task, yet the grant that follows runs both, so denial leaves them
        // queued; the first task's exception does not keep the second from running.
        answer(main, PackageManager.PERMISSION_DENIED);
        assertArrayEquals(new int[]{0, 0}, runs);
        answer(main, PackageManager.PERMISSION_GRANTED);
        assertArrayEquals(new int[]{1, 1}, runs);
        // A second grant runs nothing, so each queued task runs at most once.
        answer(main, PackageManager.PERMISSION_GRANTED);
        assertArrayEquals(new int[]{1, 1}, runs);
    }

    @Test
    public void grantedTaskRunsAtOnceAndOnlyOnce() {
        AppDriver.grantStorageAndCamera();
        MainActivity main = AppDriver.startHome();
        int[] runs = new int[1];
        main.runWithPermissions(() -> {
            runs[0]++;
            return null;
        }, Manifest.permission.CAMERA);
        assertEquals(1, runs[0]);
        // With CAMERA already granted, no permission request is made.
        assertNull(shadowOf(main).getLastRequestedPermission());
        answer(main, PackageManager.PERMISSION_GRANTED);
        assertEquals(1, runs[0]);
    }

    private static void pickFromLibrary(MainActivity main, int answer) {
        click(main, R.id.lo_library);
        // The library tile must ask for both storage permissions, in this order.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(STORAGE, asked.requestedPermissions);
        // Pops one recorded started intent, if any, so later checks see only what follows the
        // answer.
        shadowOf(main).getNextStartedActivity();
        // Also granting in the shadow keeps any later permission check in agreement with the
        // answer.
        if (answer == PackageManager.PERMISSION_GRANTED) AppDriver.grantStorageAndCamera();
        main.onRequestPermissionsResult(asked.requestCode, STORAGE, new int[]{answer, answer});
        AppDriver.idle();
    }

    private static void setOnline(Activity activity, boolean online) {
        // Builds a Wi-Fi NetworkInfo that is connected or disconnected as asked and makes it the
        // active network.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, online, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    private static void answer(MainActivity main, int result) {
        // Replays a CAMERA result under the request code that the queued tasks respond to.
        main.onRequestPermissionsResult(1111, new String[]{Manifest.permission.CAMERA}, new int[]{result});
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppDriver.idle();
    }

    private static void assertView(Intent intent, String url) {
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private static boolean rated(Context context) {
        // Reads the flag the rate flows store; it is false when never set.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("Show_rate", false);
    }

    private static Dialog rateDialog(MainActivity main) {
        // Back at home with the rated flag unset must show the rate dialog.
        main.onBackPressed();
        AppDriver.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateAppDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static AlertDialog notGood(MainActivity main) {
        Dialog rate = rateDialog(main);
        // Not good closes the rate dialog and must leave the feedback AlertDialog showing.
        rate.findViewById(R.id.btn_not_good).performClick();
        AppDriver.idle();
        assertFalse(rate.isShowing());
        AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(feedback.isShowing());
        return feedback;
    }
}
