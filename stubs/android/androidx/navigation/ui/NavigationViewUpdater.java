// Stand-in for AndroidX NavigationUI's bar updater: checks the bar item of the current destination.
package androidx.navigation.ui;

import java.lang.ref.WeakReference;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

public class NavigationViewUpdater {
    private final WeakReference<NavigationBarView> barRef;

    public NavigationViewUpdater(WeakReference<NavigationBarView> barRef, NavController controller) {
        this.barRef = barRef;
    }

    public void onDestinationChanged(NavController controller, NavDestination destination) {
        NavigationBarView bar = barRef.get();
        if (bar == null) {
            controller.destinationListeners.remove(this);
            return;
        }
        // Matches only the destination's own id; AndroidX also matches its parent graphs.
        bar.checkItem(destination.id);
    }
}
