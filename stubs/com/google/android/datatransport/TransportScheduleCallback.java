// Stand-in for Firebase datatransport's schedule callback (not the real library): NO_OP ignores
// the outcome.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    TransportScheduleCallback NO_OP = error -> {
    };

    void onSchedule(Exception error);
}
