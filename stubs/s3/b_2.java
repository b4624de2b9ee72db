// Stand-in for Firebase datatransport's default scheduler (not the real library): persists an
// event and schedules its upload inside the event store's guard.
package s3;

import app.quotes2.MultiTask;

public final class b_2 {
    public final u3.s_2 d;
    public final t3.WorkScheduler a;

    public b_2(u3.s_2 store, t3.WorkScheduler workScheduler) {
        d = store;
        a = workScheduler;
    }

    public void a(n3.q_2 transportContext, n3.m_2 event) {
        d.J(database -> new MultiTask(this, transportContext, event).c());
    }
}
