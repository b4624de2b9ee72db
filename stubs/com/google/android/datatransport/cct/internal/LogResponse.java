// Stand-in for Firebase datatransport's upload response (not the real library): how long to wait
// before the next request, read from a JSON response where it is given as a number or a string.
package com.google.android.datatransport.cct.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse fromJson(BufferedReader reader) throws IOException {
        try {
            // A missing field gives 0 here; the library throws IOException.
            return new LogResponse(new JSONObject(reader.lines().collect(Collectors.joining("\n")))
                    .optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException("Couldn't read the response", e);
        }
    }
}
