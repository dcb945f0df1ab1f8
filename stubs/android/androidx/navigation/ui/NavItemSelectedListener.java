// Stand-in for AndroidX NavigationUI's bar listener: a tapped item navigates to the destination of its id.
package androidx.navigation.ui;

import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationBarView;

public class NavItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    private final NavController controller;

    public NavItemSelectedListener(NavController controller) {
        this.controller = controller;
    }

    public boolean onNavigationItemSelected(MenuItem item) {
        controller.navigate(item.getItemId());
        // Always true; an unknown id throws inside navigate, where the AndroidX listener returns
        // false.
        return true;
    }
}
