// Stand-in for Kotlin's Sequence: just the members this app calls.
package sequences;

import java.util.Iterator;

public interface Sequence<T> {
    Iterator<T> iterator();
}
