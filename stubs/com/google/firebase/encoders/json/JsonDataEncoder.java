// Stand-in for Firebase encoders' JSON encoder (not the real library): writes a batched log
// request as {"logRequest": [...]} and flushes the writer.
package com.google.firebase.encoders.json;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonDataEncoder implements DataEncoder {

    @Override
    public void encode(Object value, Writer writer) throws IOException {
        try {
            // toString gives null for what JSON can't hold, such as NaN
            String json = new JSONObject().put("logRequest", new JSONArray(((BatchedLogRequest) value).logRequests))
                    .toString();
            if (json == null) {
                throw new JSONException("not encodable as JSON");
            }
            writer.write(json);
        } catch (JSONException e) {
            throw new EncodingException("Couldn't encode " + value, e);
        }
        writer.flush();
    }
}
