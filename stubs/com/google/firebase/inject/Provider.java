// Stand-in for Firebase components' provider (not the real library).
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
