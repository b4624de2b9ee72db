// Stand-in for the ad SDK's map-backed multimap (not the real SDK): the count of all its values.
package ads;

public class MapBackedMultimap {
    public int totalSize;
}
