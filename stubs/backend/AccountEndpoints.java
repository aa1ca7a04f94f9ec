// Backend replacement (see BackendServer): the endpoints of the account screens.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class AccountEndpoints {

    static void register(BackendServer server) {
        server.endpoints.put("loginUser", fields -> loginUser(server, fields));
        server.endpoints.put("signupUser", fields -> signupUser(server, fields));
        server.endpoints.put("forgotPassword", fields ->
                result(server.user("mobile", fields.get("mobile_no")) == null ? "-1" : "1").toString());
        server.endpoints.put("socialUser", fields -> socialUser(server, fields));
        server.endpoints.put("getUserData", fields -> new JSONObject()
                .put("quiz_count", reports(server, "userid", fields.get("userid")).size())
                .put("order_count", orders(server, fields.get("userid"))).toString());
        server.endpoints.put("editProfile", fields -> editProfile(server, fields));
        server.endpoints.put("getUserQuiz", fields -> getUserQuiz(server, fields));
        server.endpoints.put("getLeaderboard", fields -> getLeaderboard(server, fields));
    }

    static String loginUser(BackendServer server, Map<String, String> fields) throws JSONException {
        JSONObject user = server.user("mobile", fields.get("mobile_no"));
        if (user == null || !user.getString("password").equals(fields.get("password"))) return result("-1").toString();
        if (user.optBoolean("blocked")) return result("-2").toString();
        user.put("tokenid", fields.get("tokenid"));
        return loggedIn(user);
    }

    static String signupUser(BackendServer server, Map<String, String> fields) throws JSONException {
        if (server.user("mobile", fields.get("mobile_no")) != null) return result("-1").toString();
        JSONObject user = newUser(server, fields.get("name"), fields.get("mobile_no"), fields.get("email"),
                fields.get("password")).put("tokenid", fields.get("tokenid"));
        return loggedIn(user);
    }

    /** Google sign-in: the account with this e-mail, made on its first sign-in. */
    static String socialUser(BackendServer server, Map<String, String> fields) throws JSONException {
        JSONObject user = server.user("email", fields.get("email"));
        if (user == null) user = newUser(server, fields.get("name"), "", fields.get("email"), "");
        if (user.optBoolean("blocked")) return result("-2").toString();
        user.put("tokenid", fields.get("tokenid"));
        return loggedIn(user);
    }

    /** The photo upload (multipart: status=image, userid, the JPEG as "filename"): kept and served under its url. */
    static String editProfile(BackendServer server, Map<String, String> fields) throws JSONException {
        JSONObject user = server.user(fields.get("userid"));
        String image = fields.get("filename");
        if (user == null || image == null || !"image".equals(fields.get("status"))) return result("0").toString();
        String url = "images/users/" + user.getString("userid") + "-" + fields.get("filename.name");
        server.files.put(url, image.getBytes(StandardCharsets.ISO_8859_1));
        user.put("photo", url);
        return result("1").put("url", url).toString();
    }

    /** The user's reports as kept (a field a report lacks, its row lacks too). */
    static String getUserQuiz(BackendServer server, Map<String, String> fields) throws JSONException {
        JSONArray quiz = new JSONArray();
        for (JSONObject report : reports(server, "userid", fields.get("userid"))) {
            JSONObject row = new JSONObject();
            for (String key : new String[]{"id", "quiz_id", "quiz_name", "total_ques", "skip_ques", "correct_ques",
                    "wrong_ques", "date", "total_time", "remain_time"}) {
                row.put(key, report.opt(key));
            }
            quiz.put(row);
        }
        return new JSONObject().put("quiz", quiz).toString();
    }

    /** The quiz's reports, best first (most correct answers, then least time used), ranked as the quiz screens rank them. */
    static String getLeaderboard(BackendServer server, Map<String, String> fields) throws JSONException {
        List<JSONObject> reports = reports(server, "quiz_id", fields.get("id"));
        reports.sort(Comparator.comparingInt((JSONObject r) -> -r.optInt("correct_ques"))
                .thenComparingInt(r -> r.optInt("total_time") - r.optInt("remain_time")));
        JSONArray rows = new JSONArray();
        for (JSONObject report : reports) {
            JSONObject user = server.user(report.getString("userid"));
            if (user == null) continue;
            rows.put(new JSONObject().put("name", user.getString("name")).put("user_photo", user.getString("photo"))
                    .put("rank", QuizEndpoints.rank(server.data.getJSONObject("quiz"), report).getString("rank"))
                    .put("total_time", report.get("total_time")).put("remain_time", report.get("remain_time"))
                    .put("correct_ques", report.get("correct_ques")));
        }
        return new JSONObject().put("leaderboard", rows).toString();
    }

    /** The past quiz reports (kept by the quiz screens' saveReportQuizNew in data "quiz" -> "reports") with key = value. */
    static List<JSONObject> reports(BackendServer server, String key, String value) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray reports = server.data.getJSONObject("quiz").optJSONArray("reports");
        for (int i = 0; reports != null && i < reports.length(); i++) {
            if (reports.getJSONObject(i).optString(key).equals(value)) found.add(reports.getJSONObject(i));
        }
        return found;
    }

    /** How many orders (data "store" -> "orders") this user has. */
    static int orders(BackendServer server, String userid) throws JSONException {
        JSONArray orders = server.data.getJSONObject("store").optJSONArray("orders");
        int count = 0;
        for (int i = 0; orders != null && i < orders.length(); i++) {
            if (orders.getJSONObject(i).optString("userid").equals(userid)) count++;
        }
        return count;
    }

    /** A new user on the server, numbered after the others. */
    static JSONObject newUser(BackendServer server, String name, String mobile, String email, String password)
            throws JSONException {
        JSONArray users = server.data.getJSONArray("users");
        JSONObject user = new JSONObject().put("userid", String.valueOf(users.length() + 1)).put("name", name)
                .put("mobile", mobile).put("email", email).put("password", password).put("photo", "");
        users.put(user);
        return user;
    }

    static JSONObject result(String result) throws JSONException {
        return new JSONObject().put("result", result);
    }

    static String loggedIn(JSONObject user) throws JSONException {
        return result("1").put("data", new JSONObject().put("id", user.getString("userid"))
                .put("name", user.getString("name")).put("mobile_no", user.getString("mobile"))
                .put("email", user.getString("email")).put("user_photo", user.getString("photo"))).toString();
    }

    /** A multipart/form-data body as fields; a file part's bytes as an ISO-8859-1 string, its name under "<field>.name". */
    static Map<String, String> multipart(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        Map<String, String> fields = new HashMap<>();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) continue;
            String value = part.substring(head + 4, part.length() - 2);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (file.find()) {
                fields.put(name.group(1) + ".name", file.group(1));
            } else {
                value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            fields.put(name.group(1), value);
        }
        return fields;
    }
}
