// Stand-in for Firebase datatransport's transport interface (not the real library).
package com.google.android.datatransport;

public interface Transport {
    void schedule(Event event, TransportScheduleCallback callback);
}
