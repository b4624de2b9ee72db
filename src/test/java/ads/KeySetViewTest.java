/*
 * Checks that a key view over a map of value collections keeps the multimap's running value total
 * in step as keys leave through remove, the iterator or clear. Each test starts from keys a, b and
 * c holding two, three and zero values, in that insertion order.
 */
package ads;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class KeySetViewTest {

    final MapBackedMultimap multimap = new MapBackedMultimap();
    final Map<Object, Collection> map = new LinkedHashMap<>();
    final List<String> aValues = new ArrayList<>(Arrays.asList("1", "2"));
    final KeySetView keys = new KeySetView(multimap, map);

    {
        map.put("a", aValues);
        map.put("b", new ArrayList<>(Arrays.asList("3", "4", "5")));
        map.put("c", new ArrayList<>());
        // The total is set by hand to agree with the 2 + 3 + 0 values above, so every expected
        // figure below is derived from 5.
        multimap.totalSize = 5;
    }

    @Test
    public void removingAKeyLowersTheTotalByItsValues() {
        assertTrue(keys.remove("a"));
        assertEquals(3, multimap.totalSize);
        assertTrue(aValues.isEmpty());
        assertFalse(keys.remove("a"));
        // c holds no values, so removing it reports false and leaves the total at 3, yet the key
        // list below shows it gone from the map.
        assertFalse(keys.remove("c"));
        assertEquals(3, multimap.totalSize);
        assertEquals(Arrays.asList("b"), new ArrayList<Object>(map.keySet()));
    }

    @Test
    public void iteratorRemoveAndClearKeepTheTotalInStep() {
        Iterator iterator = keys.iterator();
        iterator.next();
        assertEquals("b", iterator.next());
        iterator.remove();
        assertEquals(2, multimap.totalSize);
        assertEquals(Arrays.asList("a", "c"), new ArrayList<Object>(map.keySet()));

        keys.clear();
        assertEquals(0, multimap.totalSize);
        assertTrue(map.isEmpty());
    }
}
