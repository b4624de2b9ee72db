// Stand-in for Firebase datatransport's internal event implementation (not the real library): its
// builder, whose field b is the event code.
package n3;

public final class h_2 {

    public static final class b_2 extends m_2.a_2 {
        public Integer b;
        private String transportName;
        private long eventMillis;
        private long uptimeMillis;
        private l_2 payload;

        @Override
        public m_2.a_2 f(String transportName) {
            this.transportName = transportName;
            return this;
        }

        @Override
        public m_2.a_2 e(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        @Override
        public m_2.a_2 g(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        @Override
        public m_2.a_2 d(l_2 payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public m_2 b() {
            return new m_2(transportName, eventMillis, uptimeMillis, payload, b);
        }
    }
}
