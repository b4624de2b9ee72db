// Stand-in for Firebase datatransport's transport (not the real library): an event becomes an
// internal event of this transport's name and encoding, handed to the scheduler for its context.
package n3;

import android.os.SystemClock;

public final class t_2 implements k3.f_2 {
    private final q_2 context;
    private final String name;
    private final k3.b_2 encoding;
    private final s3.b_2 scheduler;

    public t_2(q_2 context, String name, k3.b_2 encoding, s3.b_2 scheduler) {
        this.context = context;
        this.name = name;
        this.encoding = encoding;
        this.scheduler = scheduler;
    }

    public void a(k3.a_2 event, s_2 callback) {
        h_2.b_2 builder = new h_2.b_2();
        builder.f(name).e(System.currentTimeMillis()).g(SystemClock.elapsedRealtime())
                .d(new l_2(encoding, (byte[]) event.b));
        builder.b = event.a;
        scheduler.a(context, builder.b());
        callback.a(null);
    }
}
