// Stand-in for Firebase datatransport's CCT upload backend (not the real library): its request
// encoder and read timeout, with the request and response the upload callback uses.
package l3;

import java.net.URL;

public final class c_2 {
    public final g8.a_2 a = new i8.d_2();
    public final int g;

    public c_2(int readTimeoutMillis) {
        g = readTimeoutMillis;
    }

    public static final class a_2 {
        public final URL a;
        public final m3.o_2 b;
        public final String c;

        public a_2(URL url, m3.o_2 body, String apiKey) {
            a = url;
            b = body;
            c = apiKey;
        }
    }

    public static final class b_2 {
        public final int a;
        public final URL b;
        public final long c;

        public b_2(int code, URL redirect, long nextRequestMillis) {
            a = code;
            b = redirect;
            c = nextRequestMillis;
        }
    }
}
