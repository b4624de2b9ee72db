// Stand-in for the ad SDK's set provider (not the real SDK): get() yields the values of its
// individual providers and the elements of its collection providers, in order. SetFactory,
// CombinedSetProvider, MultiProvider and SetSource are its other names; builder(n, m) collects the
// providers for one.
package ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SetProvider<T> implements ValueProvider<Set<T>>, ValueSource<Set<T>> {
    private final List<Provider> individual;
    private final List<Provider> collections;

    public SetProvider(List individual, List collections) {
        this.individual = individual;
        this.collections = collections;
    }

    @Override
    public Set<T> get() {
        Set<T> values = new LinkedHashSet<>();
        for (Provider provider : individual) {
            values.add((T) provider.get());
        }
        for (Provider provider : collections) {
            values.addAll((Collection<T>) provider.get());
        }
        return values;
    }

    public static Collector builder(int individualCount, int collectionCount) {
        return new Collector(individualCount, collectionCount);
    }
}

/** Collects the providers of a set provider. */
class Collector<T> {
    private final List individual;
    private final List collections;

    Collector(int individualCount, int collectionCount) {
        individual = new ArrayList<>(individualCount);
        collections = new ArrayList<>(collectionCount);
    }

    Collector add(Provider provider) {
        individual.add(provider);
        return this;
    }

    Collector addProvider(Provider provider) {
        return add(provider);
    }

    Collector addAll(Provider provider) {
        collections.add(provider);
        return this;
    }

    Collector addCollectionProvider(Provider provider) {
        return addAll(provider);
    }

    SetProvider build() {
        return new SetProvider<>(individual, collections);
    }
}

class SetFactory<T> extends SetProvider<T> {
    SetFactory(List individual, List collections) {
        super(individual, collections);
    }
}

class CombinedSetProvider<T> extends SetProvider<T> {
    CombinedSetProvider(List individual, List collections) {
        super(individual, collections);
    }
}

class MultiProvider<T> extends SetProvider<T> {
    MultiProvider(List individual, List collections) {
        super(individual, collections);
    }
}

class SetSource<T> extends SetProvider<T> {
    SetSource(List individual, List collections) {
        super(individual, collections);
    }
}
