// Stand-in for Kotlin's generateSequence: a lazy sequence from a seed, ending at the first null.
package sequences;

import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Stream;

public final class SequenceBuilders {
    public static <T> Sequence<T> generateSequence(T seed, Function<T, T> next) {
        return () -> Stream.iterate(seed, Objects::nonNull, next::apply).iterator();
    }
}
