// Stand-in for Firebase datatransport's work initializer (not the real library): the event store
// whose contexts get scheduled, and the scheduler.
package t3;

public final class k_2 {
    public final u3.s_2 b;
    public final WorkScheduler c;

    public k_2(u3.s_2 store, WorkScheduler scheduler) {
        b = store;
        c = scheduler;
    }
}
