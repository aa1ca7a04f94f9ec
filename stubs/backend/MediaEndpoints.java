// Backend replacement (see BackendServer): the endpoints of the media screens.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

class MediaEndpoints {

    static void register(BackendServer server) {
        server.endpoints.put("getPost", fields -> rows(server, "posts", "post", fields));
        server.endpoints.put("getVideoList", fields -> rows(server, "videos", "videos", fields));
        server.endpoints.put("getAudioList", fields -> rows(server, "audios", "audios", fields));
    }

    /** The rows of one media section kept for the posted category, under the key the screen reads. */
    static String rows(BackendServer server, String section, String key, Map<String, String> fields) throws JSONException {
        JSONArray rows = server.data.getJSONObject("media").getJSONObject(section).optJSONArray(String.valueOf(fields.get("category")));
        return new JSONObject().put(key, rows == null ? new JSONArray() : rows).toString();
    }
}
