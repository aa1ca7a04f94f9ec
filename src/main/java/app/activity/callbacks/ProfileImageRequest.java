/*
 * Multipart upload of the profile photo for ProfileNewActivity, built on MultipartRequest. The
 * form fields mark the request as an image update for the user id held by the session manager. The
 * single file part carries the activity's selectedBitmap encoded as JPEG. The bitmap is read only
 * when getFileParts runs, so it must be set before the request is sent.
 */
package app.activity.callbacks;

import android.graphics.Bitmap;

import com.brivono.hightarget.activity.ProfileNewActivity;

import app.net.api.MultipartRequest;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class ProfileImageRequest extends MultipartRequest {

    private final ProfileNewActivity activity;

    public ProfileImageRequest(ProfileNewActivity activity, int method, String url, Response.Listener<NetworkResponse> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> postParam = new HashMap<String, String>();
        postParam.put("status", "image");
        postParam.put("userid",  activity.sessionManager.getUserDetails().get("userid"));
        return postParam;
    }

    @Override
    public Map<String, MultipartRequest.FilePart> getFileParts() {
        HashMap<String, MultipartRequest.FilePart> fileParts = new HashMap<String, MultipartRequest.FilePart>();
        // The current time in milliseconds becomes the file name, so a timestamp of 123 gives
        // "123.jpeg".
        long imagename = System.currentTimeMillis();
        ByteArrayOutputStream imageBytes = new ByteArrayOutputStream();
        // 80 is the quality on Bitmap.compress's 0 to 100 scale. The encoded bytes are copied out
        // with toByteArray.
        activity.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, imageBytes);
        fileParts.put("filename", new MultipartRequest.FilePart(imagename + ".jpeg", imageBytes.toByteArray()));
        return fileParts;
    }
}
