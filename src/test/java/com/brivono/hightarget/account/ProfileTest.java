/*
 * Seeds users and quiz reports into BackendServer's JSON data and into the session, opens the
 * profile screen, and checks its texts, its photo's image request and the photo update flow. A
 * photo change goes through a chooser that opens for result once storage permissions are granted.
 * The chooser is answered either by a camera result that writes a JPEG into the app's pictures
 * folder or by a gallery URI served by the Gallery provider. uploaded() then waits for the session
 * photo, compares it with the shown image and reads the served image's size. Permission refusal is
 * driven by calling onRequestPermissionsResult directly.
 */
package com.brivono.hightarget.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;


import com.brivono.hightarget.AppHost;
import com.brivono.hightarget.R;
import com.brivono.hightarget.activity.ProfileNewActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import app.net.api.SessionManager;
import app.quiz.ui.ProfileQuizFragment;
import backend.BackendServer;

/** The profile: the session's details, the tab counts, the user's past quizzes and a new photo. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Used both to grant permissions and as the permission list passed back to
     * onRequestPermissionsResult; its order matches the denied and granted result arrays.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    /** A user on the server, logged in on this device. */
    static void user(String userid, String name, String mobile, String photo) throws Exception {
        // The write holds the lock on the shared JSON data, so it does not interleave with other
        // code that locks the same object.
        synchronized (BackendServer.instance.data) {
            BackendServer.instance.data.getJSONArray("users").put(new JSONObject().put("userid", userid).put("name", name)
                    .put("mobile", mobile).put("email", userid + "@example.com").put("password", "x").put("photo", photo));
        }
        // Saving the same details in the session logs the device in as this user; the email is
        // built from the userid, the same way as in the server row.
        new SessionManager(RuntimeEnvironment.getApplication()).saveUser(userid, name, mobile, userid + "@example.com", photo);
    }

    /** A past quiz report as the quiz screens keep it (data "quiz" -> "reports"). */
    static void report(String userid, String quizId, String name, int correct, int total, int remain) throws Exception {
        synchronized (BackendServer.instance.data) {
            JSONArray reports = BackendServer.instance.data.getJSONObject("quiz").getJSONArray("reports");
            // The id is the list size plus one. Every report counts 10 questions with none
            // skipped, so wrong is 10 minus correct: 6 correct gives 4 wrong.
            reports.put(new JSONObject().put("id", String.valueOf(reports.length() + 1)).put("userid", userid).put("quiz_id", quizId)
                    .put("quiz_name", name).put("total_ques", "10").put("correct_ques", String.valueOf(correct))
                    .put("wrong_ques", String.valueOf(10 - correct)).put("skip_ques", "0").put("date", "2024-07-01 10:15:00")
                    .put("total_time", String.valueOf(total)).put("remain_time", String.valueOf(remain)));
        }
    }

    static Activity profile() {
        // Opens with no intent extras; the tests set up the session beforehand.
        return AppHost.open(ProfileNewActivity.class, null);
    }

    @Test
    public void showsTheSessionTheCountsAndThePastQuizzes() throws Exception {
        user("acc-p1", "Kiran Das", "7011111111", "images/quiz.png");
        report("acc-p1", "acc-q11", "History Test 1", 6, 600, 100);
        report("acc-p1", "acc-q12", "Polity Test 2", 8, 600, 200);
        Activity profile = profile();
        // Waiting for the second report's name makes sure the quiz tab has loaded before the
        // counts and rows are read.
        AppHost.waitFor(profile, "Polity Test 2");
        assertTrue(AppHost.texts(profile).toString(), AppHost.texts(profile).containsAll(List.of("Kiran Das",
                "7011111111", "acc-p1@example.com", "Quiz(2)", "Orders(0)", "History Test 1", "2024-07-01 10:15:00")));
        // The photo request is the server's base address followed by the stored relative path.
        assertEquals("https://portal.example/Login/images/quiz.png", shown(profile));
    }

    @Test
    public void saysWhenNoQuizWasGiven() throws Exception {
        user("acc-p2", "Lata Jain", "7022222222", "");
        Activity profile = profile();
        AppHost.waitFor(profile, "No Quiz given by you");
        assertTrue(AppHost.texts(profile).contains("Quiz(0)"));
    }

    @Test
    public void aQuizListItCannotReadSaysSoAndDropsTheOldRows() throws Exception {
        user("acc-p7", "Pooja Sen", "7077777777", "");
        report("acc-p7", "acc-q71", "Geometry Test 1", 5, 600, 100);
        Activity profile = profile();
        AppHost.waitFor(profile, "Geometry Test 1");
        synchronized (BackendServer.instance.data) {
            JSONArray reports = BackendServer.instance.data.getJSONObject("quiz").getJSONArray("reports");
            // Removing the date from the latest report makes the next list unreadable to the app,
            // so the reload must report a read error.
            reports.getJSONObject(reports.length() - 1).remove("date");
        }
        // The pager's first page is found by the tag FragmentPagerAdapter gives it:
        // "android:switcher:", then the pager id and the position.
        ProfileQuizFragment tab = (ProfileQuizFragment) ((ProfileNewActivity) profile).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        tab.loadQuizzes();
        // Idles the main looper so work queued by the reload runs, then waits for the refresh
        // indicator to stop.
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.settle(() -> !tab.refreshLayout.isRefreshing());
        assertTrue(AppHost.texts(profile).contains("Could not read the server's answer."));
        // The old row must be gone, not left beside the error.
        assertFalse(AppHost.texts(profile).contains("Geometry Test 1"));
    }

    /** The address of the image the profile photo shows (its controller's image request). */
    static String shown(Activity profile) {
        String controller = String.valueOf(((SimpleDraweeView) profile.findViewById(R.id.imgProfile)).getController());
        // Searches the controller's text form for "uri=" up to the next comma; returns null if it
        // has no such part.
        Matcher uri = Pattern.compile("uri=([^,]*),").matcher(controller);
        return uri.find() ? uri.group(1) : null;
    }

    /** A gallery app and a camera app on the device. */
    static void pickerApps() {
        // Registers one handler for picking from external images and one for image capture with no
        // data, so the chooser finds an app for both intents.
        for (String action : new String[]{Intent.ACTION_PICK, MediaStore.ACTION_IMAGE_CAPTURE}) {
            ResolveInfo app = new ResolveInfo();
            app.activityInfo = new ActivityInfo();
            app.activityInfo.packageName = "example." + action;
            app.activityInfo.name = "Picker";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(action,
                    action.equals(Intent.ACTION_PICK) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : null), app);
        }
    }

    /** Taps the photo's edit button with storage allowed: the chooser the app opens. */
    static ShadowActivity.IntentForResult choose(Activity profile) {
        // Storage is granted first, so the tap opens the chooser instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        pickerApps();
        profile.findViewById(R.id.imgEditImage).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(200, chooser.requestCode);
        return chooser;
    }

    /** The camera app of the chooser: writes a picture to the file behind EXTRA_OUTPUT and returns. */
    static void camera(Activity profile, ShadowActivity.IntentForResult chooser, int width, int height) throws Exception {
        // The chooser wraps the capture intent in EXTRA_INTENT. Its EXTRA_OUTPUT names the file
        // the app expects, and the last path segment of that URI is used as the file name inside
        // the app's external pictures folder.
        Intent camera = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new File(profile.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()), width, height);
        // The camera result carries no data, so the app has to read the file it named.
        shadowOf(profile).receiveResult(chooser.intent, Activity.RESULT_OK, null);
    }

    /** The photo the session keeps once the upload was answered, checked as shown and as served (its size). */
    static int[] uploaded(Activity profile, String userid) throws Exception {
        SessionManager session = new SessionManager(profile);
        // The session photo starts empty and is set once the upload is answered, so waiting for a
        // non-empty value waits for the upload.
        AppHost.settle(() -> !session.getUserDetails().get("photo").isEmpty());
        String photo = session.getUserDetails().get("photo");
        // The stored path lies under images/users/, starts with the userid and a dash, and ends in
        // .jpeg.
        assertTrue(photo, photo.startsWith("images/users/" + userid + "-") && photo.endsWith(".jpeg"));
        assertEquals("https://portal.example/Login/" + photo, shown(profile));
        try (InputStream served = new URL("https://portal.example/Login/" + photo).openStream()) {
            BufferedImage image = ImageIO.read(served);
            return new int[]{image.getWidth(), image.getHeight()};
        }
    }

    static void jpeg(File file, int width, int height) throws Exception {
        // Writes a black RGB JPEG of the given size.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    @Test
    public void aNewPhotoFromTheCameraIsScaledUploadedShownAndKept() throws Exception {
        user("acc-p3", "Mohan Lal", "7033333333", "");
        Activity profile = profile();
        camera(profile, choose(profile), 900, 1000);
        // The 900 x 1000 capture arrives as 612 x 680: both sides are scaled by 0.68 and the ratio
        // is kept.
        assertArrayEquals(new int[]{612, 680}, uploaded(profile, "acc-p3"));
    }

    /** The gallery app's media store: every item is the one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * The path every query returns. It is static because Robolectric creates the provider
         * itself, so tests set it directly before delivering a result; it may be null.
         */
        static String picture;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // One row with only the DATA column, whatever the URI, columns or selection; a null
            // picture gives a row with a null path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aNewPhotoFromTheGalleryIsUploaded() throws Exception {
        user("acc-p4", "Nisha Roy", "7044444444", "");
        File picture = File.createTempFile("gallery", ".jpg");
        jpeg(picture, 400, 300);
        Activity profile = profile();
        Uri item = Uri.parse("content://media/external/images/media/7");
        Robolectric.setupContentProvider(Gallery.class, "media");
        Gallery.picture = picture.getPath();
        ShadowActivity.IntentForResult chooser = choose(profile);
        shadowOf(profile).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(item));
        // A 400 x 300 picture is uploaded at its own size.
        assertArrayEquals(new int[]{400, 300}, uploaded(profile, "acc-p4"));
    }

    @Test
    public void aGalleryItemWithoutAReadablePictureSaysSoAndKeepsThePhoto() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // no picture decodes to null, as on a device
        user("acc-p7", "Qadir Khan", "7010101010", "");
        File text = File.createTempFile("gallery", ".jpg");
        Files.write(text.toPath(), "no picture".getBytes());
        Activity profile = profile();
        Robolectric.setupContentProvider(Gallery.class, "media");
        // Two unreadable cases: a row with no path, and a file that holds text instead of an
        // image. The toast log is reset each round so the latest toast belongs to that round.
        for (String picture : new String[]{null, text.getPath()}) {
            Gallery.picture = picture;
            ShadowToast.reset();
            shadowOf(profile).receiveResult(choose(profile).intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://media/external/images/media/8")));
            assertEquals("Failed to update image", ShadowToast.getTextOfLatestToast());
        }
        // The session photo stays empty after both failures.
        assertEquals("", new SessionManager(profile).getUserDetails().get("photo"));
    }

    @Test
    public void aFailedUploadSaysSo() throws Exception {
        // This user exists only in the session and not in the server's users; the upload must end
        // in the failure toast with no photo stored.
        AppHost.login("acc-gone", "Old User", "7055555555", "");
        Activity profile = profile();
        camera(profile, choose(profile), 300, 400);
        AppHost.settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Failed to update image", ShadowToast.getTextOfLatestToast());
        assertEquals("", new SessionManager(profile).getUserDetails().get("photo"));
    }

    @Test
    public void storageRefusedIsAskedAgainThenLeadsToSettings() throws Exception {
        user("acc-p6", "Om Prakash", "7066666666", "");
        ProfileNewActivity profile = (ProfileNewActivity) profile();
        pickerApps();
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Without granted storage, the tap asks for the permissions with request code 100 instead
        // of opening the chooser.
        profile.findViewById(R.id.imgEditImage).performClick();
        assertEquals(100, shadowOf(profile).getLastRequestedPermission().requestCode);
        // With a rationale to show, a denial asks again; the test reuses whatever request code
        // that second request used.
        shadowOf(profile.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        profile.onRequestPermissionsResult(100, STORAGE, denied);
        int again = shadowOf(profile).getLastRequestedPermission().requestCode;
        // The permissions are granted before the result is delivered, so the app's own check sees
        // them and opens the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        profile.onRequestPermissionsResult(again, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(200, shadowOf(profile).getNextStartedActivityForResult().requestCode);

        // Without a rationale, a denial shows a snackbar whose Settings action opens this app's
        // details screen in the system settings.
        shadowOf(profile.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, false);
        profile.onRequestPermissionsResult(100, STORAGE, denied);
        AppHost.waitFor(profile, "Permission is required.");
        View settings = profile.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Settings", ((TextView) settings).getText().toString());
        settings.performClick();
        Intent open = shadowOf(profile).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", open.getAction());
        assertEquals("package:" + profile.getPackageName(), open.getDataString());
    }
}
