// Stand-in for AndroidX Navigation's NavDestination: a graph entry, its id and fragment class.
package androidx.navigation;

public class NavDestination {
    public final int id;
    public final String className;

    public NavDestination(int id, String className) {
        this.id = id;
        this.className = className;
    }
}
