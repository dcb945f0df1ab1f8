// Stand-in for Material's snackbar action click listener: runs the app's listener, then dismisses the bar.
package com.google.android.material.snackbar;

import android.view.View;

public class SnackbarActionListener implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public SnackbarActionListener(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            if (manager.isCurrentSnackbarLocked(snackbar.managerCallback)) {
                manager.cancelSnackbarLocked(manager.currentSnackbar, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION);
            }
        }
    }
}
