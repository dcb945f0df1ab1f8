// Stand-in for Material's BaseTransientBottomBar: just its callback type.
package com.google.android.material.snackbar;

public class BaseTransientBottomBar {
    public abstract static class BaseCallback<B> {
        public void onShown(B bar) {
        }

        public void onDismissed(B bar, int event) {
        }
    }
}
