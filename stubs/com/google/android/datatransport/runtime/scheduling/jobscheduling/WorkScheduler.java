// Stand-in for Firebase datatransport's upload work scheduler (not the real library): the
// platform job scheduling is the host's, so the program hands one in.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attempt);
}
