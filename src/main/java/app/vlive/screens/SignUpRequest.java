/*
 * Sends the new account's name, email, mobile and password from SignupActivity to the signup
 * endpoint as form fields, with the package name as appID. Replies go to SignUpSuccessCallback and
 * failures go to SignUpErrorCallback.
 */
package app.vlive.screens;

import com.android.volley.toolbox.StringRequest;
import com.evdero.vlive.SignupActivity;

import java.util.HashMap;
import java.util.Map;

public final class SignUpRequest extends StringRequest {
    public final SignupActivity activity;

    public SignUpRequest(
            SignupActivity activity,
            SignUpSuccessCallback resultListener,
            SignUpErrorCallback errorListener
    ) {
        super(Method.POST, "https://api.example/score/vlive/api_v1.0/signup_v1.php", resultListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // The fields are read when Volley builds the body, so SignupActivity must hold them before
        // the request is queued.
        Map<String, String> params = new HashMap<>();
        params.put("name", activity.userName);
        params.put("email", activity.userEmail);
        params.put("mobile", activity.userMobile);
        params.put("passw", activity.password);
        params.put("appID", activity.getPackageName());
        return params;
    }
}
