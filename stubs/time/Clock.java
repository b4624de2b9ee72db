// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package time;

public class Clock {
    public Clock(int selector) {
    }
}
