// Stand-in for Firebase datatransport's CCT upload backend (not the real library): its request
// encoder and read timeout, with the request and response the upload callback uses.
package com.google.android.datatransport.cct;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoder;

import java.net.URL;

public final class CctTransportBackend {
    public final DataEncoder dataEncoder = new JsonDataEncoder();
    public final int readTimeout;

    public CctTransportBackend(int readTimeoutMillis) {
        readTimeout = readTimeoutMillis;
    }

    public static final class HttpRequest {
        public final URL url;
        public final BatchedLogRequest requestBody;
        public final String apiKey;

        public HttpRequest(URL url, BatchedLogRequest requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
