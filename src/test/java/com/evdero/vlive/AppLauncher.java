/*
 * Builds the splash screen and runs the main looper through four seconds of clock time so its
 * delayed hand-off fires. It then builds whichever activity the splash started, with the same
 * intent, and prints its name.
 */
package com.evdero.vlive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Starts the app from its launcher activity and prints which screen it shows (run by name, see README). */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        System.out.println("Server: " + System.getProperty("api.server", "(URLs as written)"));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class name from the intent is loaded and checked to be an Activity subclass before
        // it is built.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(screen, next).setup();
        System.out.println("Shown: " + screen.getSimpleName());
    }
}
