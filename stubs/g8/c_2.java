// Stand-in for Firebase encoders' encoding exception (not the real library).
package g8;

public class c_2 extends RuntimeException {
    public c_2(String message, Throwable cause) {
        super(message, cause);
    }
}
