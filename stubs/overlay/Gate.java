// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package overlay;

public class Gate {
}
