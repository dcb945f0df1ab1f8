/*
 * Checks that the dashboard's bottom bar swaps the screen in its navigation host and marks only
 * the tapped item as selected. The home screen asks the server for vehicles, so each time the test
 * waits until its progress bar is hidden, meaning a reply or an error has arrived.
 */
package com.evdero.vlive;

import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.View;

import com.evdero.vlive.ui.home.HomeFragment;
import com.evdero.vlive.ui.profile.ProfileFragment;
import com.evdero.vlive.ui.service.ServiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashActivityTest {

    /**
     * The shown screen is the first child of the navigation host fragment, not a fragment held
     * directly by the activity.
     */
    private static Fragment screen(DashActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_dash)
                .getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void bottomBarSwitchesScreensAndChecksTheTappedItem() throws Exception {
        TestServer.start();
        DashActivity activity = Robolectric.buildActivity(DashActivity.class).setup().get();
        View home = activity.findViewById(R.id.navigation_home);
        View profile = activity.findViewById(R.id.navigation_profile);
        HomeFragment homeScreen = (HomeFragment) screen(activity);
        assertTrue(home.isSelected() && !profile.isSelected());
        // Waiting here lets the vehicle request finish before the screen is swapped away.
        TestServer.idleUntil(() -> homeScreen.progressBar.getVisibility() == View.GONE);

        profile.performClick();
        assertTrue(screen(activity) instanceof ProfileFragment && screen(activity).isResumed());
        assertTrue(profile.isSelected() && !home.isSelected());
        activity.findViewById(R.id.navigation_service).performClick();
        assertTrue(screen(activity) instanceof ServiceFragment && !profile.isSelected());
        home.performClick();
        assertTrue(home.isSelected());
        // Tapping home again builds a fresh HomeFragment, which sends its own request and is
        // waited on the same way.
        HomeFragment again = (HomeFragment) screen(activity);
        TestServer.idleUntil(() -> again.progressBar.getVisibility() == View.GONE);
    }
}
