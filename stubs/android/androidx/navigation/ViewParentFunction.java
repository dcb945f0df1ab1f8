// Stand-in for AndroidX Navigation's view-parent step of findNavController: a view's parent view, or null.
package androidx.navigation;

import android.view.View;

import java.util.function.Function;

public final class ViewParentFunction {
    public static final Function<View, View> INSTANCE = v -> v.getParent() instanceof View ? (View) v.getParent() : null;
}
