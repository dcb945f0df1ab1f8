/*
 * Sets up the dashboard screen: it inflates the layout, checks that the bottom navigation bar
 * exists, then finds the NavController that owns the navigation host view and ties the bar to it.
 * Taps on bar items go to the controller through NavItemSelectedListener. Destination changes come
 * back to the bar through a NavigationViewUpdater registered on the controller. That updater is
 * also run once by hand, so the bar already matches the current destination when the screen opens.
 */
package com.evdero.vlive;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.navigation.ui.NavigationViewUpdater;

import androidx.navigation.ui.NavItemSelectedListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.android.material.navigation.NavigationBarView;

import sequences.FilteringSequence;
import sequences.Sequence;
import sequences.SequenceBuilders;
import sequences.TransformingSequence;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import databinding.DashBinding;

import androidx.viewbinding.ViewBindings;

import androidx.core.app.ActivityCompat;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ViewNavControllerFunction;
import androidx.navigation.ViewParentFunction;

import collections.NavDeque;

public class DashActivity extends AppCompatActivity {

    public DashBinding navBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached; the root becomes the content view only after
        // the binding is built.
        View view = layoutInflater.inflate(R.layout.activity_dash, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        BottomNavigationView boundNavView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.nav_view);
        // The bar is required: without it creation fails with a NullPointerException naming the
        // missing ID's resource name.
        if (boundNavView == null) {
            String resourceName = view.getResources().getResourceName(R.id.nav_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        navBinding = new DashBinding(root, boundNavView);

        setContentView(root);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        int[] TOP_LEVEL_DESTINATIONS = {
                R.id.navigation_home,
                R.id.navigation_service,
                R.id.navigation_profile};

        // Top Level Destinations for Bottom Navigation Bar
        Set<Integer> topLevelDestinationIds = new HashSet<>();

        for (int x : TOP_LEVEL_DESTINATIONS) {
            topLevelDestinationIds.add(x);
        }

        View navHostView;
        // From API 28 requireViewById throws IllegalArgumentException itself when the ID is
        // missing; older versions get the same exception through the explicit null check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            navHostView = ActivityCompat.Api28Impl.requireViewById(this, R.id.nav_host_fragment_activity_dash);
        } else {
            navHostView = findViewById(R.id.nav_host_fragment_activity_dash);
            if (navHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }

        // Walk up from the host view and take the first NavController attached to a view
        Sequence viewSequence = SequenceBuilders.generateSequence(navHostView, ViewParentFunction.INSTANCE);
        // Each view in the chain is mapped to its NavController, or to null when it has none, and
        // the filter drops the nulls, so the first element is the controller of the host view or
        // of its closest ancestor that has one.
        TransformingSequence controllerSequence = new TransformingSequence<>(viewSequence, ViewNavControllerFunction.INSTANCE);
        FilteringSequence nonNullControllers = new FilteringSequence<>(controllerSequence);
        FilteringSequence.FilteringIterator iterator = new FilteringSequence.FilteringIterator(nonNullControllers);
        NavController navController = (NavController) (iterator.hasNext() ? iterator.next() : null);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment_activity_dash);
        }

        NavigationBarView navigationBarView = navBinding.navView;

        navigationBarView.setOnItemSelectedListener(new NavItemSelectedListener(navController));
        // The updater keeps only a weak reference to the bar, so a listener left on the controller
        // doesn't hold the bar in memory.
        final WeakReference weakReference = new WeakReference(navigationBarView);
        NavigationViewUpdater navigator = new NavigationViewUpdater(weakReference, navController);
        navController.destinationListeners.add(navigator);
        NavDeque<NavBackStackEntry> backStack = navController.backStack;
        // With an empty back stack nothing is synced now and the bar waits for the first
        // destination change; otherwise the top entry's destination is pushed to the bar straight
        // away.
        if (!backStack.isEmpty()) {
            NavBackStackEntry navBackStackEntry = backStack.last();
            NavDestination navDestination = navBackStackEntry.destination;
            navBackStackEntry.getArguments();
            navigator.onDestinationChanged(navController, navDestination);
        }
    }
}
