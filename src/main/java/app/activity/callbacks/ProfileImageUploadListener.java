package app.activity.callbacks;

import android.net.Uri;
import android.util.Log;

import com.brivono.hightarget.activity.ProfileNewActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileImageUploadListener implements d.a.b.q.b_2 {

    private final ProfileNewActivity activity;

    public ProfileImageUploadListener(ProfileNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        d.a.b.l response = (d.a.b.l) o;
        Log.e("response_image", new String(response.a));
        // Clear the request queue's disk cache
        d.a.b.w.d_2 cache = (d.a.b.w.d_2) activity.requestQueue.e;
        synchronized (cache) {
            File[] files = cache.c.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            cache.a.clear();
            cache.b = 0L;
            d.a.b.v.b("Cache cleared.");
        }
        try {
            JSONObject obj = new JSONObject(new String(response.a));
            if (obj.getString("result").equals("1")) {
                String url = obj.getString("url");
                activity.profileImage.setImageURI(Uri.parse("https://portal.example/Login/" + url));
                activity.sessionManager.editor.putString("photo", url);
                activity.sessionManager.editor.commit();
            } else {
                activity.profileHelper.showToast(activity.context, "Failed to update image");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.progressDialog.dismiss();
    }
}
