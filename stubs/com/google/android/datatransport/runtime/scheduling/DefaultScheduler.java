// Stand-in for Firebase datatransport's default scheduler (not the real library): persists an
// event and schedules its upload inside the event store's guard.
package com.google.android.datatransport.runtime.scheduling;

import app.quotes2.MultiTask;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class DefaultScheduler {
    public final SQLiteEventStore eventStore;
    public final WorkScheduler workScheduler;

    public DefaultScheduler(SQLiteEventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }

    public void schedule(TransportContext transportContext, EventInternal event) {
        // Runs inline; the library hands this to an executor.
        eventStore.inTransaction(database -> new MultiTask(this, transportContext, event).execute());
    }
}
