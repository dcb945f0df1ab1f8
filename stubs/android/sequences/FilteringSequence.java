// Stand-in for Kotlin's FilteringSequence (filterNotNull): just the members this app calls.
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringSequence<T> implements Sequence<T> {
    final Sequence<T> source;

    public FilteringSequence(Sequence<T> source) {
        this.source = source;
    }

    public Iterator<T> iterator() { return new FilteringIterator<>(this); }

    public static final class FilteringIterator<T> implements Iterator<T> {
        private final Iterator<T> it;
        private T item;

        public FilteringIterator(FilteringSequence<T> seq) {
            it = seq.source.iterator();
        }

        public boolean hasNext() {
            while (item == null && it.hasNext()) item = it.next();
            return item != null;
        }

        public T next() {
            if (!hasNext()) throw new NoSuchElementException();
            T current = item;
            item = null;
            return current;
        }
    }
}
