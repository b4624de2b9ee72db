// Stand-in for the ad SDK's map providers (not the real SDK): MapProvider yields a map of its keys
// to its providers' values; ProviderMapProvider yields the providers themselves.
package ads;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapProvider<K, V> implements ValueProvider<Map<K, V>>, ValueSource<Map<K, V>> {
    final LinkedHashMap<K, Provider> providers;

    public MapProvider(LinkedHashMap providers) {
        this.providers = providers;
    }

    @Override
    public Map<K, V> get() {
        Map<K, V> values = new LinkedHashMap<>();
        for (Map.Entry<K, Provider> entry : providers.entrySet()) {
            values.put(entry.getKey(), (V) entry.getValue().get());
        }
        return values;
    }

    public static MapProviderBuilder builder(int size) {
        return new MapProviderBuilder(size);
    }
}

class MapProviderBuilder {
    final LinkedHashMap providers;

    MapProviderBuilder(int size) {
        providers = new LinkedHashMap<>(size);
    }

    MapProviderBuilder put(Object key, Provider provider) {
        providers.put(key, provider);
        return this;
    }

    MapProvider build() {
        return new MapProvider<>(providers);
    }
}

class ProviderMapProvider<K, V> implements ValueProvider<Map<K, Provider<V>>>, ValueSource<Map<K, Provider<V>>> {
    private final Map<K, Provider<V>> providers;

    ProviderMapProvider(Map providers) {
        this.providers = providers;
    }

    @Override
    public Map<K, Provider<V>> get() {
        return providers;
    }

    static ProviderMapBuilder builder(int size) {
        return new ProviderMapBuilder(size);
    }
}

/** Collects providers under the keys of their order of adding, "0" first. */
class ProviderMapBuilder {
    final LinkedHashMap providers;

    ProviderMapBuilder(int size) {
        providers = new LinkedHashMap<>(size);
    }

    ProviderMapBuilder put(Provider provider) {
        providers.put(String.valueOf(providers.size()), provider);
        return this;
    }

    ProviderMapBuilder add(Provider provider) {
        return put(provider);
    }

    ProviderMapProvider build() {
        return new ProviderMapProvider<>(providers);
    }
}
