package com.alrovia.lettuce;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrovia.lettuce.config.AppConfig;
import com.alrovia.lettuce.hotTask.HotTaskUtils;
import com.base.library.util.Prefs;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/**
 * Starts the API server stand-in and the app as a user starts it, and runs the main looper while
 * the app's replies arrive from OkHttp's threads.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * A fresh server from the seed data, each pair of edits replacing a text of the seed with
     * another, with the app's server setting pointed at it.
     */
    public static ApiServer startServer(String... edits) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), "UTF-8");
        for (int i = 0; i < edits.length; i += 2) {
            seed = seed.replace(edits[i], edits[i + 1]);
        }
        File data = File.createTempFile("data", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), seed.getBytes("UTF-8"));
        ApiServer server = new ApiServer(data);
        String url = server.start();
        System.setProperty("lettuce.server.url", url);
        AppConfig.serverUrl = url;
        return server;
    }

    /** Runs the main looper, advancing its clock, until done answers true. */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The app's singletons outlive a test in Robolectric's sandbox: drops those that hold an
     * earlier test's context or fragments, and sets up the ones SCApp sets up with this test's.
     */
    public static void resetApp() throws Exception {
        String[][] fields = {{"com.alrovia.lettuce.fragment.PageFragment", "fragmentCache"},
                {"com.base.library.util.Prefs", "prefs"}, {"com.alrovia.lettuce.device.AdStateDao", "instance"},
                {"com.alrovia.lettuce.device.AppInstaller", "instance"}, {"com.alrovia.lettuce.device.ApkDownloader", "instance"},
                {"com.alrovia.lettuce.util.OfferWallHelper", "instance"}, {"com.alrovia.lettuce.share.WeChatShare", "instance"},
                {"com.alrovia.lettuce.share.QqShare", "instance"}, {"com.alrovia.lettuce.app.SCApp", "userBean"}};
        for (String[] field : fields) {
            Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        Application app = RuntimeEnvironment.getApplication();
        Prefs.init(app);
        HotTaskUtils.init(app);
    }

    /** The manifest's LAUNCHER activity, started as the launcher does, and what it opens after. */
    public static Activity launch() throws Exception {
        resetApp();
        Application app = RuntimeEnvironment.getApplication();
        return follow(start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper for up to three seconds of app time after the last activity started,
     * starting each activity that the app starts meanwhile; returns the newest one.
     */
    public static Activity follow(Activity top) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int quiet = 0; quiet < 60; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                top = start(next);
                quiet = 0;
            }
        }
        return top;
    }

    /** The shown view under root whose text is text (a button, a label). */
    public static TextView withText(View root, String text) {
        List<String> seen = new ArrayList<>();
        TextView found = find(root, text, seen);
        if (found == null) {
            fail("no \"" + text + "\" in " + seen);
        }
        return found;
    }

    private static TextView find(View view, String text, List<String> seen) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            seen.add(((TextView) view).getText().toString());
            if (text.contentEquals(((TextView) view).getText())) {
                return (TextView) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, seen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
