// Stand-in for AndroidX NavigationUI's bar updater: checks the bar item of the current destination.
package navigation;

import java.lang.ref.WeakReference;

import navbar.NavBarView;
import navcore.NavController;
import navcore.NavDestination;

public class NavigationViewUpdater {
    private final WeakReference<NavBarView> barRef;

    public NavigationViewUpdater(WeakReference<NavBarView> barRef, NavController controller) {
        this.barRef = barRef;
    }

    public void onDestinationChanged(NavController controller, NavDestination destination) {
        NavBarView bar = barRef.get();
        if (bar == null) {
            controller.destinationListeners.remove(this);
            return;
        }
        bar.checkItem(destination.id);
    }
}
