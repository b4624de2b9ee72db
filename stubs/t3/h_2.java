// Stand-in for in-app messaging's impression step (not the real library): built from a logger and
// a message, it logs the message's impression with the installation id it is handed; built from a
// token step and a token, it only carries them.
package t3;

import com.google.android.gms.tasks.OnSuccessListener;

public final class h_2 implements OnSuccessListener {
    public final Object a;
    public final Object b;

    public h_2(x8.b1_2 step, x8.x0_2 token) {
        a = step;
        b = token;
    }

    public h_2(x8.o0_2 logger, b9.h_2 message) {
        a = logger;
        b = message;
    }

    @Override
    public void onSuccess(Object installationId) {
        x8.o0_2 logger = (x8.o0_2) a;
        m9.w_2.a_2 content = logger.a((b9.h_2) b, (String) installationId);
        ((m8.a_2) content.o).c = m8.a_2.IMPRESSION;
        logger.a.f(((m8.a_2) content.j()).f());
    }
}
