/*
 * Shows the signed-in user's profile screen and lets the user replace the profile photo with one
 * from a gallery app or the camera. onCreate fills the header from the SessionManager details,
 * loads the stored photo into a circular view, sets up the tabbed pager, requests the user data
 * and wires the edit icon, which checks storage permissions before calling openImagePicker.
 * openImagePicker creates a camera output file, stores its path in imagePath and opens a chooser
 * under request code 200. onActivityResult keeps that path for a camera result or replaces it with
 * the gallery file's path, then shrinks and rotates the picture, keeps it in selectedBitmap and
 * posts it with Volley. An interstitial ad loads on create and is shown at most once, when the
 * user goes back.
 */
package com.brivono.hightarget.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import common.ui.DialogUtils;

import com.brivono.hightarget.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import app.adapter.HomePagerAdapter;
import app.net.api.MessageHelper;
import app.net.api.ServerRequest;
import app.net.api.SessionManager;
import app.activity.callbacks.ProfileCountListener;
import app.activity.callbacks.ProfileImageErrorListener;
import app.activity.callbacks.ProfileImageRequest;
import app.activity.callbacks.ProfileImageUploadListener;
import common.util.ApiUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.generic.RoundingParams;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfileNewActivity extends AppCompatActivity {

    public RelativeLayout rootLayout;
    public TabLayout tabLayout;
    public RequestQueue requestQueue;
    public ViewPager viewPager;
    public Context context;
    public ProgressDialog progressDialog;
    public MessageHelper profileHelper;
    public SessionManager sessionManager;
    public SimpleDraweeView profileImage;
    /**
     * Holds the last shrunk and rotated photo. It is set only after processing succeeds, just
     * before the upload request is built with this activity.
     */
    public Bitmap selectedBitmap = null;
    /**
     * Shared between openImagePicker and onActivityResult. The picker sets it to the camera output
     * file, and a gallery result overwrites it with the picked file's path.
     */
    public String imagePath = "";
    public String userId, userName, userMobile, userEmail;
    /**
     * Set to the FileProvider URI of the camera file, or to the gallery result's data URI when a
     * picture is picked.
     */
    public Uri imageUri = null;
    public AppCompatTextView nameTextView, mobileTextView, emailTextView;

    public InterstitialAd interstitialAd;
    /**
     * Set once the ad has been shown, so the next back press, including the one fired when the ad
     * closes, leaves the screen.
     */
    public boolean adShownOnBack = false;

    /**
     * Handles only request code 200 from openImagePicker. It finds the image file, derives a
     * target size of at most 612 wide and 816 tall, decodes with subsampling, scales onto a bitmap
     * of that size, applies the EXIF rotation and uploads. Any other request code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent returnFromGalleryIntent) {
        super.onActivityResult(requestCode, resultCode, returnFromGalleryIntent);

        // A cancelled pick or capture leaves imagePath and the current photo as they were.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            boolean isCamera;

            // A null result, or one without a data URI, marks a camera capture, because the camera
            // was given EXTRA_OUTPUT and writes to the file whose path openImagePicker already
            // stored in imagePath. Only a gallery pick replaces imagePath below.
            if (returnFromGalleryIntent == null || returnFromGalleryIntent.getData() == null) {
                isCamera = true;
            } else {
                // A result that carries a data URI counts as a camera result only if its action is
                // ACTION_IMAGE_CAPTURE. With no action it is treated as a gallery pick.
                final String action = returnFromGalleryIntent.getAction();
                if (action == null) {
                    isCamera = false;
                } else {
                    isCamera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                }
            }


            if (!isCamera) {
                imageUri = returnFromGalleryIntent.getData();
                // Resolves the content URI to a file path through the DATA column so BitmapFactory
                // and ExifInterface can read the file directly. If the query returns no cursor,
                // imagePath keeps its earlier value.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = context.getContentResolver().query(imageUri, filePathColumn, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    imagePath = cursor.getString(columnIndex);
                    cursor.close();
                }
            }

            final float MAX_IMAGE_HEIGHT = 816.0f;
            final float MAX_IMAGE_WIDTH = 612.0f;
            float imageScaleWidth = 0.75f;

            Bitmap decodedBitmap = null;

            Bitmap scaledBitmap = null;


            // Load to bitmap object from file

            // First decode with inJustDecodeBounds=true to check dimensions
            BitmapFactory.Options options = new BitmapFactory.Options();

            // This bounds-only pass fills outWidth and outHeight without allocating pixels, so
            // decodedBitmap stays null here.
            options.inJustDecodeBounds = true;
            decodedBitmap = BitmapFactory.decodeFile(imagePath, options);
            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;

            // Width divided by height. The target box 612 by 816 has the ratio 0.75, so this value
            // decides which side is clamped.
            float actualImageScaleWidth = (float) actualWidth / actualHeight;
            int newHeight = actualHeight;
            int newWidth = actualWidth;
            // Example: a 4000 wide, 3000 tall picture has ratio 1.33, above 0.75, so the width is
            // clamped to 612 and the height becomes 612/4000*3000 = 459. A 1500 by 3000 picture
            // has ratio 0.5, so the height is clamped to 816 and the width becomes 408. A picture
            // already inside the box keeps its size.
            if (actualHeight > MAX_IMAGE_HEIGHT || actualWidth > MAX_IMAGE_WIDTH) {
                if (actualImageScaleWidth < imageScaleWidth) {
                    newWidth = (int) ((MAX_IMAGE_HEIGHT / actualHeight) * actualWidth);
                    newHeight = (int) MAX_IMAGE_HEIGHT;
                } else if (actualImageScaleWidth > imageScaleWidth) {
                    newHeight = (int) ((MAX_IMAGE_WIDTH / actualWidth) * actualHeight);
                    newWidth = (int) MAX_IMAGE_WIDTH;
                } else {
                    newHeight = (int) MAX_IMAGE_HEIGHT;
                    newWidth = (int) MAX_IMAGE_WIDTH;
                }
            }

            // When the size is unchanged, inSampleSize stays 1 and the full picture is decoded.
            // For the 4000 by 3000 example, both ratios round to 7, so inSampleSize starts at 7.
            int inSampleSize = 1;
            if (actualHeight > newHeight || actualWidth > newWidth) {

                // Calculate ratios of height and width to requested height and
                // width
                final int heightRatio = Math.round((float) actualHeight / (float) newHeight);
                final int widthRatio = Math.round((float) actualWidth / (float) newWidth);

                // Choose the smallest ratio as inSampleSize value, this will
                // guarantee
                // a final image with both dimensions larger than or equal to the
                // requested height and width.
                inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

            }

            float totalPixels = actualWidth * actualHeight;
            float totalReqPixelsCap = newWidth * newHeight * 2;

            // Raises the sample size until the decoded pixel count is at most twice the target's.
            // For the example, 12,000,000 / 49 is about 244,898, below 612*459*2 = 561,816, so 7
            // is kept.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }

            // Decode bitmap with inSampleSize set
            options.inSampleSize = inSampleSize;
            // The second pass really decodes, and afterwards outWidth and outHeight describe the
            // subsampled bitmap, which the scale ratios below rely on.
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[16 * 1024];
            try {
                decodedBitmap = BitmapFactory.decodeFile(imagePath, options);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            // A path that is null or names no decodable picture, or too little memory, gives no
            // bitmap: the user is told and the current photo stays.
            if (decodedBitmap == null) {
                profileHelper.showToast(context, "Failed to update image");
                return;
            }

            try {
                // The canvas target always has the exact clamped size, so the subsampled bitmap is
                // stretched onto it rather than kept at its decoded size.
                scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                profileHelper.showToast(context, "Failed to update image");
                return;
            }

            // These ratios map the decoded size onto the target size. For instance, 571 decoded
            // pixels mapped onto 612 gives a ratio of about 1.07.
            float ratioX = newWidth / (float) options.outWidth;
            float ratioY = newHeight / (float) options.outHeight;
            float middleX = newWidth / 2.0f;
            float middleY = newHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            // The decoded bitmap is drawn centred on the canvas midpoint, and the matrix scales
            // around that same point, so the result fills the whole target bitmap. The filter flag
            // smooths the scaling.
            canvas.drawBitmap(decodedBitmap, middleX - decodedBitmap.getWidth() / 2, middleY - decodedBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

            ExifInterface exif;
            try {
                exif = new ExifInterface(imagePath);

                // Orientation 0 is returned when the tag is missing. Only codes 6, 3 and 8 add a
                // rotation of 90, 180 and 270 degrees; any other value leaves the matrix as the
                // identity.
                int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Log.d("EXIF", "Exif: " + exifOrientation);
                Matrix matrix = new Matrix();
                if (exifOrientation == 6) {
                    matrix.postRotate(90);
                    Log.d("EXIF", "Exif: " + exifOrientation);
                } else if (exifOrientation == 3) {
                    matrix.postRotate(180);
                    Log.d("EXIF", "Exif: " + exifOrientation);
                } else if (exifOrientation == 8) {
                    matrix.postRotate(270);
                    Log.d("EXIF", "Exif: " + exifOrientation);
                }
                // For the 90 and 270 degree cases, width and height swap in the new bitmap. If the
                // EXIF data cannot be read, the unrotated bitmap is kept.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true); // rotating bitmap
            } catch (IOException e) {
                e.printStackTrace();
            }

            selectedBitmap = scaledBitmap;

            progressDialog.show();

            // Upload the processed image
            Request<?> uploadRequest = new ProfileImageRequest(this, Request.Method.POST, "https://portal.example/Login/mobileapp/editProfile", new ProfileImageUploadListener(this), new ProfileImageErrorListener(this));

            // Zero initial timeout, at most one retry, and a backoff multiplier of 1.0, so a retry
            // keeps the same timeout.
            uploadRequest.setRetryPolicy(new DefaultRetryPolicy(
                    0,
                    1,
                    1.0F));
            // A new request queue is created for each upload rather than reusing one from
            // onCreate.
            requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(uploadRequest);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press while an ad is loaded shows the ad instead of leaving. If no ad is
        // loaded, or one was already shown, the screen closes normally.
        if (interstitialAd.isLoaded() && !adShownOnBack) {
            adShownOnBack = true;
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_new);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Only onAdClosed affects the flow; the other callbacks just log.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.e("onAdClosedi", "success");
                // adShownOnBack is already true here, so this call reaches the default back
                // handling and closes the screen after the ad.
                onBackPressed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("onAdFailedToLoadi", String.valueOf(errorCode));

            }

            @Override
            public void onAdLeftApplication() {
                Log.e("onAdLeftApplicationi", "success");

            }

            @Override
            public void onAdLoaded() {
                Log.e("onAdLoadedi", "success");

            }

            @Override
            public void onAdOpened() {
                Log.e("onAdOpenedi", "success");

            }
        });


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // context must be set before onActivityResult, openImagePicker and the click listener use
        // it, which all happens after onCreate.
        context = this;
        progressDialog = DialogUtils.createProgressDialog(this);
        rootLayout = findViewById(R.id.rlRoot);

        profileHelper = new MessageHelper();
        sessionManager = new SessionManager(context);

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.pager);

        // Initialize Views
        profileImage = findViewById(R.id.imgProfile);
        nameTextView = findViewById(R.id.txtUserName);
        mobileTextView = findViewById(R.id.txtMobile);
        emailTextView = findViewById(R.id.txtEmail);


        // Round the profile image as a circle
        profileImage.getHierarchy().setRoundingParams(RoundingParams.asCircle());


        // Get user data from session
        userId = sessionManager.getUserDetails().get("userid");
        // Each value is read through a separate getUserDetails call, all using keys from the same
        // session details map.
        userName = sessionManager.getUserDetails().get("name");
        userMobile = sessionManager.getUserDetails().get("mobile");
        userEmail = sessionManager.getUserDetails().get("email");

        nameTextView.setText(userName);
        mobileTextView.setText(userMobile);
        emailTextView.setText(userEmail);

        // Load profile image
        if (!sessionManager.getUserDetails().get("photo").equals("")) {
            StringBuilder photoPath = new StringBuilder();

            photoPath.append("https://portal.example/Login/");
            photoPath.append(sessionManager.getUserDetails().get("photo"));

            // The stored photo value is appended to the portal base address, so it is treated as a
            // relative path.
            Uri uri = Uri.parse(photoPath.toString());
            profileImage.setImageURI(uri);
        }

        // Adding Fragments
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());

        // Adding the fragments to the viewPager
        viewPager.setAdapter(pagerAdapter);

        // Bind the viewPager with the Tab Layout
        tabLayout.setupWithViewPager(viewPager);


        // Post Parameters
        HashMap<String, String> params = ApiUtils.createParams(progressDialog);
        // The session's user id is the only field this code adds to the parameters created with
        // the progress dialog.
        params.put("userid", userId);

        // Get User Profile
        new ServerRequest(context, "https://portal.example/Login/mobileapp/getUserData", params, new ProfileCountListener(this)).send();


        findViewById(R.id.imgEditImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check if we have read and write permission
                int readPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                int writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                // Both storage permissions must already be granted for the picker to open at once;
                // otherwise both are requested under code 100 and onRequestPermissionsResult
                // continues the flow.
                if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission Message", "All permissions have already been granted.");
                    openImagePicker();
                } else {
                    Log.e("Permission Message", "All permissions has not been granted. Requesting permissions.");
                    ActivityCompat.requestPermissions(ProfileNewActivity.this, storagePermissions, EXTERNAL_STORAGE_PERMISSION_CODE);
                }
            }
        });

    }

    // Constant value to request external storage permission
    private static final int EXTERNAL_STORAGE_PERMISSION_CODE = 100;

    //Storage Permissions variables
    public static String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        // Handle the storage permission request and its repeat under code 1
        if (requestCode == EXTERNAL_STORAGE_PERMISSION_CODE || requestCode == 1) {
            Log.e("Permission Message", "Received response for all permissions request.");

            // Check if all requested permissions are granted
            boolean permissionsGranted = false;
            // An empty result array, as happens when the request is interrupted, counts as denied.
            if (grantResults.length >= 1) {
                permissionsGranted = true;

                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        permissionsGranted = false;
                        break;
                    }
                }
            }

            // Check if all permissions are granted
            if (permissionsGranted) {
                openImagePicker();
            } else {
                // Permission request was denied.
                // If the system will still show the permission dialog, ask once more (code 1).
                // Otherwise the only route left is the app settings screen offered in the snackbar.
                if (requestCode == EXTERNAL_STORAGE_PERMISSION_CODE && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Only a denial under code 100 can lead to this second request. A denial under
                    // code 1 always falls through to the snackbar, so the user is asked at most
                    // twice per tap.
                    ActivityCompat.requestPermissions(this, storagePermissions, 1);
                } else {
                    // show snackBar with a link to the app settings
                    Snackbar snackbar = Snackbar.make(rootLayout, "Permission is required.", Snackbar.LENGTH_INDEFINITE);
                    int color = getResources().getColor(R.color.colorAccent);
                    snackbar.setActionTextColor(color);
                    snackbar.setAction("Settings", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            // Opens the system details page for this app's package, where the user
                            // can grant the permissions by hand.
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                            startActivity(intent);
                        }
                    });
                    snackbar.show();
                }
            }
        } else {
            // Call super if permission not handled in this class
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Builds one targeted intent for each app that can pick from the image store, then one for
     * each camera app, with all camera apps writing to the same new temporary JPEG in the app's
     * external pictures folder. The chosen result comes back to onActivityResult under code 200.
     */
    public final void openImagePicker() {

        final List<Intent> chooseIntentList = new ArrayList<>();
        final Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        addPackageIntents(context, chooseIntentList, galleryIntent);

        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File photoFile = null;
        try {
            // The current time in milliseconds is used as the file-name prefix; createTempFile
            // adds its own random part and the .jpg suffix.
            photoFile = File.createTempFile(System.currentTimeMillis() + "", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        } catch (IOException e) {
            e.printStackTrace();
        }
        imagePath = photoFile.getAbsolutePath();
        // The camera app gets a FileProvider content URI, while imagePath keeps the plain file
        // path for decoding.
        imageUri = FileProvider.getUriForFile(context, "com.brivono.hightarget.android.fileprovider", photoFile);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        addPackageIntents(context, chooseIntentList, intent);
        Intent chooserIntent = null;
        if (chooseIntentList.size() > 0) {
            // The last entry in the list becomes the chooser's main target and the rest are passed
            // as initial intents, so every resolving app is listed once. When no app matches, no
            // chooser is built and nothing opens.
            chooserIntent = Intent.createChooser(chooseIntentList.remove(chooseIntentList.size() - 1), "Select Image");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, chooseIntentList.toArray(new Parcelable[]{}));
        }

        if (chooserIntent != null) {
            startActivityForResult(chooserIntent, 200);
        }
    }

    /**
     * Adds one copy of the intent for each activity that resolves it, each pinned to that
     * activity's package. It appends to the given list and returns that same list. An app with two
     * matching activities gives two entries for the same package.
     */
    public static List<Intent> addPackageIntents(Context context, List<Intent> chooseIntentList, Intent intent) {

        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);

        for (ResolveInfo info : infos) {
            String packageName = info.activityInfo.packageName;
            final Intent chooseIntent = new Intent(intent);
            chooseIntent.setPackage(packageName);
            chooseIntentList.add(chooseIntent);
        }

        return chooseIntentList;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through onBackPressed, so it also triggers the one-time
            // ad.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
