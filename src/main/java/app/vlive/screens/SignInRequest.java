/*
 * POSTs the given email and password, with the package name as appID, to the sign-in endpoint. The
 * reply goes to SignInSuccessCallback and failures go to SignInErrorCallback. The credentials are
 * fixed when the request is built rather than read from the activity at send time.
 */
package app.vlive.screens;

import com.android.volley.toolbox.StringRequest;
import com.evdero.vlive.MainActivity;

import java.util.HashMap;
import java.util.Map;

public final class SignInRequest extends StringRequest {
    public final MainActivity activity;
    public final String email;
    public final String password;

    public SignInRequest(MainActivity activity, SignInSuccessCallback resultListener, SignInErrorCallback errorListener, String email, String password) {
        super(Method.POST, "https://api.example/score/vlive/api_v1.0/signin_v1.php", resultListener, errorListener);
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("passw", password);
        params.put("appID", activity.getPackageName());
        return params;
    }
}
