// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package media;

public interface MediaController {
    interface Callback {
    }
}
