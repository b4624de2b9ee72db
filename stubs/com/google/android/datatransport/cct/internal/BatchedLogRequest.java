// Stand-in for Firebase datatransport's batched log request (not the real library): its log
// requests, each a map of JSON values.
package com.google.android.datatransport.cct.internal;

import java.util.List;
import java.util.Map;

public final class BatchedLogRequest {
    public final List<Map<String, Object>> logRequests;

    public BatchedLogRequest(List<Map<String, Object>> logRequests) {
        this.logRequests = logRequests;
    }
}
