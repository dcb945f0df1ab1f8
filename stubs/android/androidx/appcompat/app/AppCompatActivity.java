// Stand-in for AndroidX AppCompatActivity: the app uses nothing beyond the platform Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
