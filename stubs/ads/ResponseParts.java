// Stand-ins for the ad SDK's server response parts (not the real SDK): an ad config, the common
// config and a response action, each keeping the JSON it was read from.
package ads;

import android.util.JsonReader;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class AdConfig {
    final JSONObject json;

    AdConfig(JsonReader reader) throws IOException, JSONException {
        json = util.JsonUtils.readObject(reader);
    }
}

class CommonConfig {
    final JSONObject json;

    CommonConfig(JsonReader reader) throws IOException, JSONException {
        json = util.JsonUtils.readObject(reader);
    }
}

class ResponseAction {
    final String name;
    final JSONObject info;

    ResponseAction(String name, JSONObject info) {
        this.name = name;
        this.info = info;
    }
}
