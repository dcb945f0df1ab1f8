package app.vlive.screens;

import android.widget.Toast;

import com.evdero.vlive.SignupActivity;

public final class SignUpNetworkErrorCallback implements l1.p_2.a_2 {
    public final SignupActivity activity;

    public SignUpNetworkErrorCallback(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
