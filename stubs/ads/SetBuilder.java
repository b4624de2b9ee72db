// Stand-in for the ad SDK's immutable set builders (not the real SDK): collect values, then build
// a set that cannot be changed. FrozenSetBuilder, ImmutableSetBuilder and ListenerSetBuilder are
// its other names; FrozenSet, ImmutableSet and ListenerSet are the names of the set it builds.
package ads;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

class SetBuilder<T> {
    private final Set<T> values;

    SetBuilder(int size) {
        values = new LinkedHashSet<>(size);
    }

    SetBuilder<T> add(Object value) {
        values.add((T) value);
        return this;
    }

    SetBuilder<T> addAll(Collection<? extends T> more) {
        values.addAll(more);
        return this;
    }

    ListenerSet<T> build() {
        return new ListenerSet<>(values);
    }
}

class FrozenSetBuilder<T> extends SetBuilder<T> {
    FrozenSetBuilder(int size) {
        super(size);
    }
}

class ImmutableSetBuilder<T> extends SetBuilder<T> {
    ImmutableSetBuilder(int size) {
        super(size);
    }
}

class ListenerSetBuilder<T> extends SetBuilder<T> {
    ListenerSetBuilder(int size) {
        super(size);
    }
}

class FrozenSet<T> extends AbstractSet<T> {
    private final Set<T> values;

    FrozenSet(Collection<? extends T> values) {
        this.values = Collections.unmodifiableSet(new LinkedHashSet<>(values));
    }

    @Override
    public Iterator<T> iterator() {
        return values.iterator();
    }

    @Override
    public int size() {
        return values.size();
    }
}

class ImmutableSet<T> extends FrozenSet<T> {
    ImmutableSet(Collection<? extends T> values) {
        super(values);
    }
}

class ListenerSet<T> extends ImmutableSet<T> {
    ListenerSet(Collection<? extends T> values) {
        super(values);
    }
}
