// Stand-in for AndroidX core's ActivityCompat API 28 helper: just the member this app calls.
package compat;

import android.app.Activity;
import android.view.View;

public final class CompatHelper {
    public static final class Api28 {
        public static View requireViewById(Activity activity, int id) {
            return activity.requireViewById(id);
        }
    }
}
