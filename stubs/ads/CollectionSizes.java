// Stand-in for the ad SDK's collection sizing helper (not the real SDK): the hash map capacity
// that holds the given number of entries without resizing. Capacities is its other name.
package ads;

class CollectionSizes {
    static int capacity(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }
}

class Capacities {
    static int forSize(int expectedSize) {
        return CollectionSizes.capacity(expectedSize);
    }
}
