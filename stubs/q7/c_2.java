// Stand-in for Crashlytics' native component holder (not the real library).
package q7;

import java.util.concurrent.atomic.AtomicReference;

public final class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
