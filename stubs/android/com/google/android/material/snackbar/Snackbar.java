// Stand-in for Material's Snackbar: just the members this app calls.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public class Snackbar {
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};
    public final FrameLayout view;
    public int duration;
    public boolean hasAction;
    public List<BaseTransientBottomBar.BaseCallback<Snackbar>> callbacks;
    /** Shows and dismisses the bar for the manager. */
    public final SnackbarManager.Callback managerCallback;

    public Snackbar(Context context, final ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        view = new FrameLayout(context);
        view.addView(content);
        // the manager holds the bar's callback weakly: the shown view keeps its bar alive
        view.setTag(this);
        managerCallback = new SnackbarManager.Callback() {
            public void show() {
                // Adds the view and reports onShown at once, unlike Material, which first animates
                // the view in and only then calls onShown and starts the timeout.
                parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                if (callbacks != null) {
                    for (BaseTransientBottomBar.BaseCallback<Snackbar> callback : callbacks) {
                        callback.onShown(Snackbar.this);
                    }
                }
                SnackbarManager manager = SnackbarManager.getInstance();
                synchronized (manager.lock) {
                    if (manager.isCurrentSnackbarLocked(this)) {
                        manager.scheduleTimeoutLocked(manager.currentSnackbar);
                    }
                }
            }

            public void dismiss(int event) {
                parent.removeView(view);
                if (callbacks != null) {
                    for (BaseTransientBottomBar.BaseCallback<Snackbar> callback : callbacks) {
                        callback.onDismissed(Snackbar.this, event);
                    }
                }
                SnackbarManager.getInstance().onDismissed(this);
            }
        };
    }

    public int getDuration() {
        return duration;
    }
}
