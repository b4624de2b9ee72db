// Stand-in for Play Core's review flow result receiver (not the real library): completes the
// flow's task when the flow reports back.
package x6;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class c_2 extends ResultReceiver {
    private final a7.h_2 completionSource;

    public c_2(Handler handler, a7.h_2 completionSource) {
        super(handler);
        this.completionSource = completionSource;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        completionSource.a.e(null);
    }
}
