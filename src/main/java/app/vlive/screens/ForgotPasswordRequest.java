/*
 * POSTs the email and password held in ForgotActivity, with the package name as appID, to the
 * forgot-password endpoint. Replies go to ForgotPasswordSuccessCallback and failures go to
 * ForgotPasswordErrorCallback.
 */
package app.vlive.screens;

import com.android.volley.toolbox.StringRequest;
import com.evdero.vlive.ForgotActivity;

import java.util.HashMap;
import java.util.Map;

public final class ForgotPasswordRequest extends StringRequest {
    public final ForgotActivity activity;

    public ForgotPasswordRequest(
            ForgotActivity activity,
            ForgotPasswordSuccessCallback resultListener,
            ForgotPasswordErrorCallback errorListener
    ) {
        super(Method.POST, "https://api.example/score/vlive/api_v1.0/forgot_password_v1.php", resultListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Both fields are read when Volley builds the body, so they must be filled before the
        // request is queued.
        params.put("email", activity.email);
        params.put("passw", activity.password);
        params.put("appID", activity.getPackageName());
        return params;
    }
}
