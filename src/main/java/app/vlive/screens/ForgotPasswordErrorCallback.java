package app.vlive.screens;

import android.widget.Toast;

import com.evdero.vlive.ForgotActivity;

public final class ForgotPasswordErrorCallback implements l1.p_2.a_2 {
    public final ForgotActivity activity;

    public ForgotPasswordErrorCallback(ForgotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Toast.makeText(activity, "No Internet, Please try later", Toast.LENGTH_SHORT).show();
        activity.progressDialog.dismiss();
    }
}
