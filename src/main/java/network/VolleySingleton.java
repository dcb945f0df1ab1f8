/*
 * Builds the queue lazily on first use and sends every request through a URL rewriter, so one
 * system property can redirect all of them to another server.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * One request queue for the whole app.
 */
public class VolleySingleton {
    /**
     * Public and mutable so tests can stop the queue and drop it.
     */
    public static VolleySingleton instance;
    public final RequestQueue requestQueue;

    public VolleySingleton(Context context) {
        // Uses the application context, so the queue does not hold on to the first activity that
        // asked for it; contexts from later callers are ignored.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String url) {
                // Called for each request as it is sent, so a changed property affects the next
                // request without a new queue.
                return serverUrl(url);
            }
        }));
    }

    /** The system property api.server (such as http://127.0.0.1:8080), when set, replaces the URL's scheme and host. */
    public static String serverUrl(String url) {
        String server = System.getProperty("api.server", "");
        // The pattern stops at the first slash after the host, so any port is replaced along with
        // the host while the path and query are kept.
        return server.isEmpty() ? url : url.replaceFirst("^\\w+://[^/]+", server);
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public void addToRequestQueue(Request request) {
        requestQueue.add(request);
    }
}
