// Stand-in for the app's shrunk copy of Volley's Response.Listener: a() gets the answer, a String.
package l1.p_2;

public interface b_2 {
    void a(Object response);
}
