package app.vlive.screens;

import android.widget.Toast;

import com.evdero.vlive.MainActivity;

public final class SignInErrorCallback implements l1.p_2.a_2 {
    public final MainActivity activity;

    public SignInErrorCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Toast.makeText(activity, "No Internet, Please try later", Toast.LENGTH_SHORT).show();
        activity.progressDialog.dismiss();
    }
}
