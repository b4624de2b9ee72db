// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package util;

public interface AdUtils {
    public static <R> R isBlocked(Object url) {
        return null;
    }
    interface mainHandler {
        public static <R> R postDelayed(Object value, long number) {
            return null;
        }
    }
}
