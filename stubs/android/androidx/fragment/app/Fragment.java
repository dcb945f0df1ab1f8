// Stand-in for AndroidX Fragment: the app uses nothing beyond the platform Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
