// Stand-in for AndroidX Navigation's getViewNavController: the NavController set on a view, or null.
package androidx.navigation;

import android.view.View;

import java.util.function.Function;

public final class ViewNavControllerFunction {
    /**
     * Reads the view's plain tag, unlike AndroidX, which keeps the controller under a keyed tag.
     */
    public static final Function<View, NavController> INSTANCE =
            v -> v.getTag() instanceof NavController ? (NavController) v.getTag() : null;
}
