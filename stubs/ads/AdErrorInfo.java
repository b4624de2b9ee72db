// Stand-in for the ad SDK's ad error (not the real SDK): a code with its message.
package ads;

public class AdErrorInfo {
    public final int code;
    public final String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
