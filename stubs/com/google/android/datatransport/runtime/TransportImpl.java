// Stand-in for Firebase datatransport's transport (not the real library): an event becomes an
// internal event of this transport's name and encoding, handed to the scheduler for its context.
package com.google.android.datatransport.runtime;

import android.os.SystemClock;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

public final class TransportImpl implements Transport {
    private final TransportContext context;
    private final String name;
    private final Encoding encoding;
    private final DefaultScheduler scheduler;

    public TransportImpl(TransportContext context, String name, Encoding encoding, DefaultScheduler scheduler) {
        this.context = context;
        this.name = name;
        this.encoding = encoding;
        this.scheduler = scheduler;
    }

    @Override
    public void schedule(Event event, TransportScheduleCallback callback) {
        EventInternal.Builder builder = EventInternal.builder();
        builder.setTransportName(name).setEventMillis(System.currentTimeMillis())
                .setUptimeMillis(SystemClock.elapsedRealtime())
                .setEncodedPayload(new EncodedPayload(encoding, (byte[]) event.payload));
        builder.code = event.code;
        scheduler.schedule(context, builder.build());
        // Reports null once scheduling returns; the library passes scheduling failures to the
        // callback.
        callback.onSchedule(null);
    }
}
