// Stand-in for Material's Snackbar (shrunk names): just the members this app calls.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public class Snackbar {
    public static final int[] D = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};
    public final FrameLayout i;
    public int k;
    public boolean C;
    public List<BaseTransientBottomBar.BaseCallback<Snackbar>> s;
    public final BaseTransientBottomBar$c u;

    public Snackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        i = new FrameLayout(context);
        i.addView(content);
        // the manager holds the bar's callback weakly: the shown view keeps its bar alive
        i.setTag(this);
        u = new BaseTransientBottomBar$c(this, parent);
    }

    public int g() {
        return k;
    }
}
