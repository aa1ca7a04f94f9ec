/*
 * Shows a leaderboard for the id, type and name passed in the intent, under a banner ad. onCreate
 * sets up the toolbar, views and an empty entries list, then posts id, type and the session's user
 * id to getLeaderboard. The reply goes to LeaderboardResponseHandler, which is given this activity
 * and can reach its public fields. formatTime turns a number of seconds into a clock-style string.
 */
package com.brivono.hightarget.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import common.ui.DialogUtils;

import com.brivono.hightarget.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.activity.callbacks.LeaderboardResponseHandler;
import app.model.QuizDetail;
import app.net.api.MessageHelper;
import app.net.api.ServerRequest;
import app.net.api.SessionManager;
import common.util.ApiUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class LeaderboardActivity extends AppCompatActivity {

    public Context context;

    public ProgressDialog progressDialog;

    public SessionManager session;

    public MessageHelper helper;

    public String userId;

    /**
     * Starts empty in onCreate, before the request is sent.
     */
    public ArrayList<QuizDetail> entries;

    public RelativeLayout rootLayout;
    public AppCompatTextView rankText, userNameText, userTimeText, userPointsText,
            categoryNameText;
    public SimpleDraweeView userPhoto;
    public RecyclerView leaderboardList;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);

        // Initialize ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Banner Ads
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Let's add a Toolbar to screen
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Leaderboard");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Assign a context
        context = this;

        // Create a new progress dialog
        progressDialog = DialogUtils.createProgressDialog(this);

        // Initialize message helper
        helper = new MessageHelper();

        // Initialize session manager
        session = new SessionManager(context);

        // Initialize views
        rootLayout = findViewById(R.id.rlRoot);

        // Assign user id
        userId = session.getUserDetails().get("userid");

        // Assign the list instance
        entries = new ArrayList<>();

        // Initialize the list view
        leaderboardList = findViewById(R.id.rvLeaderboard);
        layoutManager = new LinearLayoutManager(context);
        leaderboardList.setLayoutManager(layoutManager);

        // Leaderboard user views
        categoryNameText = findViewById(R.id.txtCatName);
        rankText = findViewById(R.id.txtRankUser);
        userNameText = findViewById(R.id.txtNameUser);
        userPhoto = findViewById(R.id.imgPhotoUser);
        userTimeText = findViewById(R.id.txtTimeUser);
        userPointsText = findViewById(R.id.txtPointUser);

        // Display data
        categoryNameText.setText(getIntent().getStringExtra("name"));

        // Built through ApiUtils.createParams with the progress dialog, as in the forgot-password
        // request; id and type come straight from the intent extras.
        HashMap<String, String> params = ApiUtils.createParams(progressDialog);
        params.put("id", getIntent().getStringExtra("id"));
        params.put("userid", userId);
        params.put("type", getIntent().getStringExtra("type"));

        // Send the request to server
        ServerRequest serverRequest = new ServerRequest(context, "https://backend.example/Login/mobileapp/getLeaderboard", params, new LeaderboardResponseHandler(this));
        serverRequest.send();
    }

    // Formats seconds as m:ss, or h:mm:ss from one hour on
    public String formatTime(int totalSecs) {
        int seconds = totalSecs % 60;
        int totalMinutes = totalSecs / 60;
        int minutes = totalMinutes;
        int hours = 0;
        // Sixty whole minutes is the switch point: 3600 seconds gives totalMinutes 60, so hours 1
        // and minutes 0, while 3599 still gives 59:59.
        if (totalMinutes >= 60) {
            hours = totalMinutes / 60;
            minutes = totalMinutes % 60;
            return hours + ":" + (minutes < 10 ? ApiUtils.concat("0", minutes) : minutes) + ":" + (seconds < 10 ? ("0" + seconds) : seconds);
        } else
            return minutes + ":" + (seconds < 10 ? ("0" + seconds) : seconds);
    }

    /**
     * The up arrow goes through onBackPressed so it acts like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle the toolbar's up button
        if (item.getItemId() == android.R.id.home) {
            // Call on back pressed
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
