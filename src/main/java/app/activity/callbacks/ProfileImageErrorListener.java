package app.activity.callbacks;

import android.util.Log;

import com.brivono.hightarget.activity.ProfileNewActivity;

public class ProfileImageErrorListener implements d.a.b.q.a_2 {

    private final ProfileNewActivity activity;

    public ProfileImageErrorListener(ProfileNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.b.u error) {
        activity.progressDialog.dismiss();
        Log.e("error_image", String.valueOf(error.getMessage()));
    }
}
