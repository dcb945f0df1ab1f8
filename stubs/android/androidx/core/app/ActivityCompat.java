// Stand-in for AndroidX core's ActivityCompat API 28 helper: just the member this app calls.
package androidx.core.app;

import android.app.Activity;
import android.view.View;

public final class ActivityCompat {
    public static final class Api28Impl {
        public static View requireViewById(Activity activity, int id) {
            return activity.requireViewById(id);
        }
    }
}
