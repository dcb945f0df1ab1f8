package app.vlive.screens;

import android.widget.Toast;

import com.evdero.vlive.SignupActivity;

public final class SignUpErrorCallback implements l1.p_2.a_2 {
    public final SignupActivity activity;

    public SignUpErrorCallback(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Toast.makeText(activity, "No Internet, Please try later", Toast.LENGTH_SHORT).show();
        activity.progressDialog.dismiss();
    }
}
