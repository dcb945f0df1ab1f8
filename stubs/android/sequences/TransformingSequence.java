// Stand-in for Kotlin's TransformingSequence (map): just the members this app calls.
package sequences;

import java.util.Iterator;
import java.util.function.Function;

public final class TransformingSequence<T, R> implements Sequence<R> {
    private final Sequence<T> source;
    private final Function<T, R> fn;

    public TransformingSequence(Sequence<T> source, Function<T, R> fn) {
        this.source = source;
        this.fn = fn;
    }

    public Iterator<R> iterator() {
        Iterator<T> it = source.iterator();
        return new Iterator<R>() {
            public boolean hasNext() { return it.hasNext(); }
            public R next() { return fn.apply(it.next()); }
        };
    }
}
