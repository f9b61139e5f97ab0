/*
 * Starts activities with Robolectric, records each controller, and moves the main looper forward
 * after every step so posted work runs before assertions. Navigation helpers such as openEditor
 * combine click, holder, top and find to walk the screens, and follow turns an intent the app
 * recorded into a started activity. The static started list is shared by every test in the JVM, so
 * closeAll must run after each test to destroy its activities and empty the list.
 */
package com.GALLEDOR.PhotoEditor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GALLEDOR.PhotoEditor.activity.MainActivity;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.DrawPhotoFragment;
import com.GALLEDOR.PhotoEditor.screen.template_screen.ColorTemplateFragment;
import com.google.android.material.tabs.TabLayout;
import com.poorteam.texttophoto.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app the way a user reaches its screens. Activities started through it are destroyed
 * by {@link #closeAll()}, so fragments leave the app's shared EventBus between tests.
 */
public final class AppDriver {
    /**
     * Controllers in start order; recreate searches it and closeAll drains it.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private AppDriver() {
    }

    /** The home screen, as the splash opens it. */
    public static MainActivity startHome() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible before
        // the looper is idled.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** The activity as the system builds it again after a configuration change, with its saved state. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        // Matches by identity, because only a controller built here can recreate the activity.
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.recreate();
                idle();
                // After recreate the controller holds a new instance, so callers must use the
                // returned object and drop the old one.
                return (T) controller.get();
            }
        }
        throw new AssertionError(activity + " was not started here");
    }

    /** Lets go of the fragment's view and builds it again, as a pager does with a page that leaves and returns. */
    public static void rebuildView(Fragment fragment) {
        // Detach destroys the fragment's view but keeps the fragment; attach then creates the view
        // again, and commitNow applies each step at once so the order holds.
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        idleFor(500);
    }

    /** Starts the activity that {@code from} last asked for. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The component's class name must equal the type's name exactly, so a missing intent or a
        // different class fails.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return start(type, next);
    }

    /** Home -> templates (storage permissions) -> colour tab, third colour #F44336 -> Continue. */
    public static DrawPhotoFragment openEditor(MainActivity home) {
        // Permissions are granted first so the templates tile opens its screen instead of asking.
        grantStorageAndCamera();
        click(home.findViewById(R.id.lo_template));
        Fragment create = top(home);
        ((TabLayout) create.getView().findViewById(R.id.tabs)).getTabAt(1).select();
        // Tab index 1 is the colour tab; the wait lets its page settle before
        // ColorTemplateFragment is looked up.
        idleFor(500);
        ColorTemplateFragment colours = find(create.getChildFragmentManager(), ColorTemplateFragment.class);
        // Adapter position 2 is the third colour; holder scrolls it into view so its item view
        // exists.
        click(holder(colours.getView().findViewById(R.id.rcv_image), 2).itemView);
        click(create.getView().findViewById(R.id.btn_continue));
        idleFor(500);
        return top(home);
    }

    public static void grantStorageAndCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets animations and delayed posts run. */
    public static void idleFor(long millis) {
        // Advances the looper's clock, so delayed posts and animation frames due within millis
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void click(View view) {
        // performClick returns false when the view has no click listener, so a wrong view fails
        // here rather than in a later assertion.
        if (!view.performClick()) throw new AssertionError("nothing handled the click on " + view);
        idle();
    }

    /** The holder at {@code position}, scrolled into view. */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // The result is null if the position is still not laid out after the scroll.
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Idles the main looper while background work runs, until {@code condition} holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        // Loops at most 500 times at 20 ms each, about 10 s. Sleeping lets background threads
        // progress while idle() runs what they post to the main thread.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("condition not met within 10 s");
    }

    /** The screen on top: the fragment added last to the activity's container. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T top(FragmentActivity activity) {
        // findFragmentById on the container returns the fragment most recently added there, which
        // is the visible screen.
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.frm_container);
    }

    /** The fragment of that type added last to the manager, or null. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        List<Fragment> all = manager.getFragments();
        // Walks from the end so the newest fragment of the type wins over older ones.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (type.isInstance(all.get(i))) return type.cast(all.get(i));
        }
        return null;
    }

    public static void closeAll() {
        for (ActivityController<?> controller : started) {
            try {
                // Each controller goes through pause, stop and destroy in that order; one that
                // throws, as when the app already finished it, is skipped without stopping the
                // rest.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        // Cleared so the next test starts with an empty list.
        started.clear();
    }
}
