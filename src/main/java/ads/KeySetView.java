/*
 * A key-set view over a MapBackedMultimap's backing map, where each key maps to a collection of
 * values. Removing a key empties its collection and lowers the multimap's totalSize by that many
 * values.
 */
package ads;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class KeySetView extends MapKeySet {
    public final MapBackedMultimap multimap;

    public KeySetView(MapBackedMultimap multimap, Map map) {
      super(map);
      this.multimap = multimap;
    }

    @Override
    public final Iterator iterator() {
      final Iterator iterator = map.entrySet().iterator();
      return new KeySetIterator(this, iterator);
    }

    @Override
    public final int hashCode() {
      return map.keySet().hashCode();
    }

    @Override
    public final boolean equals(Object object) {
      // Equality is delegated to the backing map's key set, so it can equal any set holding the
      // same keys.
      return this == object || map.keySet().equals(object);
    }

    @Override
    public final boolean remove(Object o) {
      // The removed collection is cleared as well as detached. For example, a key holding 3 values
      // lowers totalSize by 3 and returns true.
      Collection output = map.remove(o);
      if (output != null) {
        int size = output.size();
        output.clear();
        this.multimap.totalSize -= size;
        // A key mapped to an empty collection is still removed from the map, yet the method
        // reports false.
        return size > 0;
      }
      return false;
    }

    @Override
    public final void clear() {
      // Drains the set through its own iterator.
      Iterator iterator = iterator();
      while (true) {
        KeySetIterator keyIterator = (KeySetIterator) iterator;
        if (!keyIterator.hasNext()) {
          return;
        }
        keyIterator.next();
        keyIterator.remove();
      }
    }

    @Override
    public final boolean containsAll(Collection<?> c) {
      return map.keySet().containsAll(c);
    }
  }
