// Stand-in for Material's snackbar action click listener: runs the app's listener, then dismisses the bar.
package snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarManager;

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
        SnackbarManager manager = SnackbarManager.b();
        synchronized (manager.a) {
            if (manager.c(snackbar.u)) {
                manager.a(manager.c, 1);
            }
        }
    }
}
