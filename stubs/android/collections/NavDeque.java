// Stand-in for Kotlin's ArrayDeque as the navigation back stack: just the members this app calls.
package collections;

import java.util.ArrayDeque;

public class NavDeque<T> extends ArrayDeque<T> {
    public T last() {
        return getLast();
    }
}
