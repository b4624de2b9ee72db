// Stand-in for Firebase components' deferred provider (not the real library): the handler told
// once the provider is available.
package com.google.firebase.inject;

/**
 * Unlike Firebase's Deferred, this stub declares no whenAvailable method for registering a
 * handler.
 */
public interface Deferred {

    interface DeferredHandler {
        void handle(Provider provider);
    }
}
