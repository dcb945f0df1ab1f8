/*
 * Holds the dashboard's root layout and its bottom navigation bar, both set once in the
 * constructor and never changed.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class DashBinding {

    public final ConstraintLayout root;
    public final BottomNavigationView navView;

    public DashBinding(ConstraintLayout root, BottomNavigationView navView) {
        this.root = root;
        this.navView = navView;
    }
}
