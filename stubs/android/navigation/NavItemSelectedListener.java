// Stand-in for AndroidX NavigationUI's bar listener: a tapped item navigates to the destination of its id.
package navigation;

import android.view.MenuItem;

import navbar.NavBarView;
import navcore.NavController;

public class NavItemSelectedListener implements NavBarView.OnItemSelectedListener {
    private final NavController controller;

    public NavItemSelectedListener(NavController controller) {
        this.controller = controller;
    }

    public boolean onNavigationItemSelected(MenuItem item) {
        controller.navigate(item.getItemId());
        return true;
    }
}
