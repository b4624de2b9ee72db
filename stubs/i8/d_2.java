// Stand-in for Firebase encoders' JSON encoder (not the real library): writes a batched log
// request as {"logRequest": [...]} and flushes the writer.
package i8;

import java.io.IOException;
import java.io.Writer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class d_2 implements g8.a_2 {

    public void a(Object value, Writer writer) throws IOException {
        try {
            // toString gives null for what JSON can't hold, such as NaN
            String json = new JSONObject().put("logRequest", new JSONArray(((m3.o_2) value).a)).toString();
            if (json == null) {
                throw new JSONException("not encodable as JSON");
            }
            writer.write(json);
        } catch (JSONException e) {
            throw new g8.c_2("Couldn't encode " + value, e);
        }
        writer.flush();
    }
}
