// Stand-in for AndroidX Navigation's NavDestination: a graph entry, its id and fragment class.
package navcore;

public class NavDestination {
    public final int id;
    public final String className;

    public NavDestination(int id, String className) {
        this.id = id;
        this.className = className;
    }
}
