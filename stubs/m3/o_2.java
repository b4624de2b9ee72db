// Stand-in for Firebase datatransport's batched log request (not the real library): its log
// requests, each a map of JSON values.
package m3;

import java.util.List;
import java.util.Map;

public final class o_2 {
    public final List<Map<String, Object>> a;

    public o_2(List<Map<String, Object>> logRequests) {
        a = logRequests;
    }
}
