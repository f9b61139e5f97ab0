/*
 * Checks the real start path end to end: the application class, the launcher activity named in the
 * manifest, the splash handing over to MainActivity after its timer, and the three home tiles
 * being shown. Along the way it prints every visible view that has a resource name or text,
 * indented by depth, as a readable map of the home screen.
 */
package com.GALLEDOR.PhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.GALLEDOR.PhotoEditor.activity.MainActivity;
import com.poorteam.texttophoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as its host does: the manifest's launcher activity under the manifest's
 * application, the splash timer, then the home screen. It also prints what the home screen shows,
 * which is what the README's start command runs.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesHomeScreenWithItsTiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TextphotoAppication);
        // The launcher class is read from the manifest through the package manager rather than
        // named, so the test follows any change of launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // Four seconds of looper time lets the splash timer fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is started from the splash's own intent, so any extras it carries reach the
        // home screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = main.getWindow().getDecorView();
        System.out.println("Home screen of " + app.getString(R.string.app_name) + ":");
        print(root, "  ");
        for (int tile : new int[]{R.id.lo_template, R.id.lo_library, R.id.lo_my_picture}) {
            assertTrue(root.findViewById(tile).isShown());
        }
    }

    private static void print(View view, String indent) {
        // A hidden view's whole subtree is skipped, since isShown is false for every descendant of
        // a hidden parent.
        if (!view.isShown()) return;
        String id = view.getId() == View.NO_ID ? "" : safeName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // Views with neither a resource name nor text are not printed, but their children still
        // are, one level deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View view) {
        try {
            // Throws for ids not defined as resources, such as generated ones, and those print as
            // having no id.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
