// Stand-in for Firebase datatransport's upload response parser (not the real library): reads
// nextRequestWaitMillis, given as a number or a string, from a JSON response.
package m3;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public final class s_2 {

    public static m_2 a(BufferedReader reader) throws IOException {
        try {
            return new m_2(new JSONObject(reader.lines().collect(Collectors.joining("\n"))).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException("Couldn't read the response", e);
        }
    }
}
