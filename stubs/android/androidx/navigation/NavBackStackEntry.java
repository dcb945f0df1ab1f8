// Stand-in for AndroidX Navigation's NavBackStackEntry: just the members this app calls.
package androidx.navigation;

import android.os.Bundle;

public class NavBackStackEntry {
    public final NavDestination destination;
    final Bundle arguments = new Bundle();

    NavBackStackEntry(NavDestination destination) {
        this.destination = destination;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
