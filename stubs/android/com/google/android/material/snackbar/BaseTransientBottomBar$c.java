// Stand-in for Material's BaseTransientBottomBar manager callback (shrunk name): shows and dismisses a bar.
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BaseTransientBottomBar$c implements SnackbarManager.Callback {
    private final Snackbar bar;
    private final ViewGroup parent;

    BaseTransientBottomBar$c(Snackbar bar, ViewGroup parent) {
        this.bar = bar;
        this.parent = parent;
    }

    public void a() {
        parent.addView(bar.i, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        if (bar.s != null) {
            for (BaseTransientBottomBar.BaseCallback<Snackbar> callback : bar.s) {
                callback.onShown(bar);
            }
        }
        SnackbarManager manager = SnackbarManager.b();
        synchronized (manager.a) {
            if (manager.c(this)) {
                manager.d(manager.c);
            }
        }
    }

    public void dismiss(int event) {
        parent.removeView(bar.i);
        if (bar.s != null) {
            for (BaseTransientBottomBar.BaseCallback<Snackbar> callback : bar.s) {
                callback.onDismissed(bar, event);
            }
        }
        SnackbarManager.b().onDismissed(this);
    }
}
