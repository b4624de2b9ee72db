// Stand-in for the ad SDK's key set view of a map (not the real SDK): reads through to the map.
package ads;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Map;

public abstract class MapKeySet extends AbstractSet<Object> {
    public final Map<Object, Collection> map;

    public MapKeySet(Map<Object, Collection> map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }
}
