// Stand-in for the app's shrunk copy of Volley's StringRequest: a form POST of l(), handed on to the served Volley.
package m1;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import l1.p_2.a_2;
import l1.p_2.b_2;

public abstract class i_2 extends StringRequest {

    public i_2(String url, final b_2 listener, final a_2 errorListener) {
        super(Method.POST, serverUrl(url), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.a(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.a();
            }
        });
    }

    public abstract Map<String, String> l();

    @Override
    protected Map<String, String> getParams() {
        return l();
    }

    /** The system property api.server (such as http://127.0.0.1:8080), when set, replaces the URL's scheme and host. */
    public static String serverUrl(String url) {
        String server = System.getProperty("api.server", "");
        return server.isEmpty() ? url : url.replaceFirst("^\\w+://[^/]+", server);
    }
}
