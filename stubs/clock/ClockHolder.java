// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package clock;

public class ClockHolder {
    public ClockHolder(int selector) {
    }
}
