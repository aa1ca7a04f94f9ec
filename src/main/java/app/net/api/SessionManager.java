/*
 * Stores the signed-in user in a private SharedPreferences file and reads it back. saveUser writes
 * the login flag and profile fields, while isLoggedIn and getUserDetails read them, with defaults
 * when nothing was saved.
 */
package app.net.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {

    //SharedPreferences file name
    private static final String PREFER_NAME = "Shared";

    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    public Context context;

    public SessionManager(Context context) {

        this.context = context;
        preferences = context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
        editor =  preferences.edit();
        // Applying an editor with no pending edits writes nothing; the same editor is kept for
        // later saveUser calls.
        editor.apply();


    }

    /**
     * Get stored session data
     */
    public HashMap<String, String> getUserDetails() {

        HashMap<String, String> user = new HashMap<>();
        user.put("photo", preferences.getString("photo", ""));
        user.put("userid", preferences.getString("userid", ""));
        user.put("name", preferences.getString("name", ""));
        user.put("mobile", preferences.getString("mobile", ""));
        user.put("email", preferences.getString("email", ""));

        // Unlike the other fields, which default to an empty string, this count defaults to "0".
        user.put("notif_count", preferences.getString("notif_count", "0"));


        return user;
    }

    /**
     * Get Login State
     */
    public boolean isLoggedIn() {
        return preferences.getBoolean("IsLoggedIn", false);
    }

    public void saveUser(String userid, String name, String mobile, String email, String photo){
        editor.putBoolean("IsLoggedIn", true);
        editor.putString("userid", userid);
        editor.putString("name", name);
        editor.putString("mobile", mobile);
        editor.putString("email", email);
        editor.putString("photo", photo);
        // commit writes synchronously, so the values are stored before this returns; its boolean
        // result is ignored.
        editor.commit();
    }
}
