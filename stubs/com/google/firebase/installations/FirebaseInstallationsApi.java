// Stand-in for Firebase installations (not the real library): a server-side id the host hands in.
package com.google.firebase.installations;

public interface FirebaseInstallationsApi {
    o5.i_2 getId();
}
