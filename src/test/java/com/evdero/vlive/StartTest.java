/*
 * Covers the first two screens: where the splash screen sends the user depending on the stored
 * logged-in flag, and what each disclaimer button and link does. The splash hands off after a
 * delay, so the looper is run forward in time instead of the test sleeping. The disclaimer checks
 * read the intents the activity tried to start rather than opening other apps.
 */
package com.evdero.vlive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private String nextScreen(SplashActivity splash) {
        // Four seconds of looper time; by then the splash must have finished and recorded the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashLeadsToDisclaimerThenToDashboardOnceSignedIn() {
        assertEquals(DisclaimerActivity.class.getName(), nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        // Setting the flag that the sign-in callback stores makes the next splash go straight to
        // the dashboard.
        RuntimeEnvironment.getApplication().getSharedPreferences("vLivePref", Context.MODE_PRIVATE)
                .edit().putBoolean("isLogged", true).commit();
        assertEquals(DashActivity.class.getName(), nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    @Test
    public void disclaimerButtonsAndLinks() {
        DisclaimerActivity activity = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        activity.findViewById(R.id.privacy_tv).performClick();
        // The links only start view intents; the privacy check looks at the action, the terms
        // check at the data string.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.terms_tv).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("terms"));

        // Camera and fine location are granted first, so accepting asks only for background
        // location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        activity.acceptButton.performClick();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // After that request the second layout shows and the first button row hides; continue then
        // opens sign-in and ends the disclaimer.
        assertEquals(View.VISIBLE, activity.layoutTwo.getVisibility());
        assertEquals(View.GONE, activity.buttonLayoutOne.getVisibility());
        activity.continueButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Fresh activities are built for decline and close, since the first one has already
        // finished.
        DisclaimerActivity declined = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        declined.declineButton.performClick();
        assertTrue(declined.isFinishing());
        DisclaimerActivity closed = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        closed.closeButton.performClick();
        assertTrue(closed.isFinishing());
    }
}
