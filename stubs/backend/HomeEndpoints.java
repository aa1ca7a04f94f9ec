// Backend replacement (see BackendServer): the endpoints of the home, feedback and company screens.
package backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

class HomeEndpoints {

    static void register(BackendServer server) {
        JSONObject home = server.data.optJSONObject("home");
        server.endpoints.put("saveFeedback", fields -> saveFeedback(home, fields));
        server.endpoints.put("getFiles", fields -> home.getJSONObject("pages").optString(fields.get("type")));
    }

    /** Keeps the feedback; result "1" once kept, "-1" when a field is missing. */
    static String saveFeedback(JSONObject home, Map<String, String> fields) throws JSONException {
        JSONObject feedback = new JSONObject();
        for (String key : new String[] {"name", "mobile_no", "email", "feedback"}) {
            String value = fields.get(key);
            if (value == null || value.isEmpty()) return new JSONObject().put("result", "-1").toString();
            feedback.put(key, value);
        }
        home.getJSONArray("feedback").put(feedback);
        return new JSONObject().put("result", "1").toString();
    }
}
