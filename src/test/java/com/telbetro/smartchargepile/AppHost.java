package com.telbetro.smartchargepile;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbetro.smartchargepile.service.WifiDirectService;

import chargepile.ChargePileStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that Robolectric leaves out: starts the manifest's launcher activity with
 * WifiDirectService bound and started as Android would, runs the main looper while the service's
 * threads work, and ends it all so that nothing of one test reaches the next.
 */
public class AppHost {
    /**
     * The one application that every controller, shadow and intent below is built on.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    public ActivityController<? extends Activity> home;
    public ServiceController<WifiDirectService> service;
    /**
     * Screens that next() opened, newest first, so newIntent reaches the front one and close ends
     * them front to back.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    public ChargePileStandIn pile;

    /** Starts the charge-pile stand-in on the pile side of the project's network namespaces. */
    public ChargePileStandIn startPile(String... args) throws Exception {
        pile = ChargePileStandIn.startInPileNamespace(args);
        return pile;
    }
    /**
     * The same intent goes to create, onBind and onUnbind, so the service sees one binding from
     * start to end.
     */
    private final Intent serviceIntent = new Intent(app, WifiDirectService.class);

    @SuppressWarnings("unchecked")
    public Activity launch() throws Exception {
        // a search that an app before this one started holds the search port until it times out
        waitFor(() -> !WifiDirectService.local_searching, 10000);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first launcher activity in the manifest; throws IndexOutOfBoundsException if the
        // manifest has none.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        // Created before the activity, so the binder already exists when the activity binds during
        // its setup.
        service = Robolectric.buildService(WifiDirectService.class, serviceIntent).create();
        // Robolectric connects a bindService call only to a component registered here; without
        // this the activity never gets its connection.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, WifiDirectService.class), service.get().onBind(serviceIntent));
        home = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launcher.activityInfo.name), main).setup();
        // Runs what setup posted, so a startService call from the activity is recorded before it
        // is read below.
        idle();
        Intent started = shadowOf(app).getNextStartedService();
        // Started only if the app asked for it; otherwise the service stays bound but not started.
        if (started != null) {
            service.withIntent(started).startCommand(0, 1);
        }
        return home.get();
    }

    /** Opens the screen that the app started last, as Android would. */
    @SuppressWarnings("unchecked")
    public Activity next() throws Exception {
        Intent intent = nextStarted();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        // Index 0 is always the newest screen.
        screens.add(0, screen);
        idle();
        return screen.get();
    }

    /** The intent of the screen that the app started last, past the system's permission asks. */
    public Intent nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The system's permission screens can't be built as the app's activities, so they are
        // skipped; null when nothing else was started.
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    /** Runs the main looper for a while as the service's threads post to it. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, or fails after the timeout. */
    public void waitFor(Callable<Boolean> condition, long timeoutMs) throws Exception {
        // Counted in real sleeps: the clocks that the app's classes read stand still here.
        for (long waited = 0; ; waited += 20) {
            idle();
            if (condition.call()) {
                return;
            }
            // The check comes after the condition, so there is one last try past the timeout. For
            // example, with 100 ms it tries at 0, 20 … 120 and then throws after about 120 ms of
            // sleeps.
            if (waited > timeoutMs) {
                throw new AssertionError("timed out waiting for a condition");
            }
            Thread.sleep(20);
        }
    }

    /** The texts of the rows that a screen's list shows. */
    public static List<String> rows(Activity activity) {
        return rows((RecyclerView) activity.findViewById(R.id.recycler_view));
    }

    /** The texts of the rows that a list shows, laid out as on a screen. */
    public static List<String> rows(RecyclerView list) {
        // Without a measure and a layout the list binds no children, so getChildCount would be 0.
        // Only rows that fit in 1080x1920 are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /**
     * Collects the TextViews depth first and joins the non-empty ones with " | ", for example
     * "04A1B2C3 | Forever".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = texts(((ViewGroup) view).getChildAt(i));
                if (!t.isEmpty()) {
                    s.append(s.length() > 0 ? " | " : "").append(t);
                }
            }
        }
        return s.toString();
    }

    /** Ends the screens and the service, as the system would when the app goes away, and the pile. */
    public void close() throws Exception {
        if (pile != null) {
            pile.stop();
        }
        for (ActivityController<? extends Activity> screen : screens) {
            // Newer screens end first, then Home, as a back stack unwinds.
            screen.pause().stop().destroy();
        }
        if (home != null) {
            home.pause().stop().destroy();
        }
        if (service != null) {
            // Unbind comes before destroy, in the order Android uses.
            service.get().onUnbind(serviceIntent);
            service.destroy();
            // the workers end once they see the service gone: wait, so that none posts into the next test
            Field group = WifiDirectService.class.getDeclaredField("threadGroup");
            group.setAccessible(true);
            // Waits at most 250 × 20 ms = 5 s, then goes on even if workers are still alive.
            for (int i = 0; i < 250 && ((ThreadGroup) group.get(service.get())).activeCount() > 0; i++) {
                Thread.sleep(20);
            }
        }
        // These statics outlive the service, so they are emptied here for the next test. The list
        // is cleared while holding its own lock.
        synchronized (WifiDirectService.mBackWorkers) {
            WifiDirectService.mBackWorkers.clear();
        }
        WifiDirectService.mIP2SN.clear();
    }

    /** Hands an intent to the screen in front as Android does to a single-top one: onPause, onNewIntent, onResume. */
    public void newIntent(Intent intent) {
        // Only the first screen that isn't finishing gets the intent. If none qualifies the intent
        // is dropped, and Home never gets it here.
        for (ActivityController<? extends Activity> screen : screens) {
            if (!screen.get().isFinishing()) {
                screen.newIntent(intent);
                idle();
                return;
            }
        }
    }
}
