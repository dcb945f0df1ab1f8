// Stand-in for Material's BaseTransientBottomBar: its durations and its callback type.
package com.google.android.material.snackbar;

public class BaseTransientBottomBar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public abstract static class BaseCallback<B> {
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        public void onShown(B bar) {
        }

        public void onDismissed(B bar, int event) {
        }
    }
}
