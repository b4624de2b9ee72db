// Stand-in for Firebase encoders' encoding exception (not the real library).
package com.google.firebase.encoders;

public class EncodingException extends RuntimeException {
    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
