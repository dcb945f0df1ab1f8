package app.vlive.screens;

import android.widget.Toast;

import com.evdero.vlive.ForgotActivity;

public final class ForgotNetworkErrorCallback implements l1.p_2.a_2 {
    public final ForgotActivity activity;

    public ForgotNetworkErrorCallback(ForgotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
