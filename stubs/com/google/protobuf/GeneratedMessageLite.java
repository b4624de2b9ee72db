// Stand-in for protobuf-lite's generated message and its builder (not the real library).
package com.google.protobuf;

public abstract class GeneratedMessageLite {

    public abstract byte[] toByteArray();

    public static final class Builder {
        public final GeneratedMessageLite instance;

        public Builder(GeneratedMessageLite instance) {
            this.instance = instance;
        }

        /** Copies the message before a change; this stand-in's builder owns its message alone. */
        public void copyOnWrite() {
        }

        public GeneratedMessageLite build() {
            return instance;
        }
    }
}
