// Stand-in for the app's shrunk copy of Volley's Response.ErrorListener.
package l1.p_2;

public interface a_2 {
    void a();
}
