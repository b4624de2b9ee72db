// Stand-in for Firebase installations (not the real library): a server-side id the host hands in.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;

public interface FirebaseInstallationsApi {
    Task getId();
}
