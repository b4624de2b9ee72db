// Stand-in for the ad SDK's value supplier (not the real SDK).
package ads;

public interface ValueSupplier {
    Object getValue();
}
