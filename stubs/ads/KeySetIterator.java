// Stand-in for the ad SDK's multimap key iterator (not the real SDK): removing a key clears its
// values and lowers the multimap's total by their number.
package ads;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

final class KeySetIterator implements Iterator {
    private final KeySetView keySet;
    private final Iterator<Map.Entry<Object, Collection>> entries;
    private Map.Entry<Object, Collection> current;

    KeySetIterator(KeySetView keySet, Iterator entries) {
        this.keySet = keySet;
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        current = entries.next();
        return current.getKey();
    }

    @Override
    public void remove() {
        Collection values = current.getValue();
        entries.remove();
        keySet.multimap.totalSize -= values.size();
        values.clear();
        current = null;
    }
}
