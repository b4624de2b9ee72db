// Stand-in for Firebase datatransport's synchronization guard (not the real library): the work
// that runs inside it.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {

    interface CriticalSection {
        Object execute();
    }
}
