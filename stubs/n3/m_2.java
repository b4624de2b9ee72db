// Stand-in for Firebase datatransport's internal event (not the real library): transport name,
// times, payload, optional code and metadata.
package n3;

import java.util.HashMap;
import java.util.Map;

public final class m_2 {
    private final String transportName;
    private final long eventMillis;
    private final long uptimeMillis;
    private final l_2 payload;
    private final Integer code;
    private final Map<String, String> metadata = new HashMap<>();

    m_2(String transportName, long eventMillis, long uptimeMillis, l_2 payload, Integer code) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.payload = payload;
        this.code = code;
    }

    public static a_2 a() {
        return new h_2.b_2();
    }

    public String h() {
        return transportName;
    }

    public long f() {
        return eventMillis;
    }

    public long i() {
        return uptimeMillis;
    }

    public l_2 e() {
        return payload;
    }

    public Integer d() {
        return code;
    }

    /** The metadata, which the event's owner fills. */
    public Map<String, String> c() {
        return metadata;
    }

    public abstract static class a_2 {
        public abstract a_2 f(String transportName);

        public abstract a_2 e(long eventMillis);

        public abstract a_2 g(long uptimeMillis);

        public abstract a_2 d(l_2 payload);

        public abstract m_2 b();
    }
}
