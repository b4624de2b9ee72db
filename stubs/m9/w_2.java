// Stand-in for protobuf-lite's generated message and its builder (not the real library).
package m9;

public abstract class w_2 {

    public static final class a_2 {
        public final w_2 o;

        public a_2(w_2 message) {
            o = message;
        }

        /** Copies the message before a change; this stand-in's builder owns its message alone. */
        public void l() {
        }

        public w_2 j() {
            return o;
        }
    }
}
