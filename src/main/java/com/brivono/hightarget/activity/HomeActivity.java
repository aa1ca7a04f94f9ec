/*
 * Hosts the main screen: a banner ad, a preloaded rewarded ad, a bottom bar that swaps four tab
 * fragments in one container, and a toolbar menu with profile and notification entries. onCreate
 * shows the first tab itself, and later tab picks go to HomeNavigationListener, which is given
 * this activity. For logged-in users the unread notification count is fetched on creation and on
 * each restart, saved in the session and drawn on a badge in the menu. Back opens an exit dialog
 * whose buttons are handled by listener classes that also receive this activity.
 */
package com.brivono.hightarget.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivono.hightarget.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.activity.callbacks.HomeDialogDismissListener;
import app.activity.callbacks.HomeNavigationListener;
import app.activity.callbacks.HomeRewardClickListener;
import app.net.api.MessageHelper;
import app.net.api.ResponseListener;
import app.net.api.ServerRequest;
import app.net.api.SessionManager;
import app.quiz.ui.HomeFragment;
import app.quiz.ui.PostCategoryFragment;
import app.quiz.ui.QuizCategoryFragment;
import app.quiz.ui.VideoCategoryFragment;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Fields are public and several helper classes are built with this activity, so those fields and
 * showTab are open to them.
 */
public class HomeActivity extends BaseActivity {

    public Context context;

    public SessionManager session;

    public MessageHelper helper;

    public RelativeLayout rootLayout;
    public AppCompatTextView notifBadge;
    public BottomNavigationView bottomBar;
    public FrameLayout contentContainer;

    /**
     * Loaded once in onCreate with an empty load callback, so nothing here reacts to the load
     * finishing or failing.
     */
    public RewardedAd rewardedAd;

    /**
     * Holds the latest exit dialog from onBackPressed; it is null until back is first pressed and
     * is replaced on every press.
     */
    public AlertDialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Initialize ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Banner Ads
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Rewarded ads
        rewardedAd = new RewardedAd(this, "rewardadsunit");
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {});

        // Initialize stuff
        context = this;
        helper = new MessageHelper();
        // Created before the login check and before the menu exists, since fetchNotificationCount,
        // the badge and the profile item all read from it.
        session = new SessionManager(this);

        // Initialize views
        rootLayout = findViewById(R.id.rlRoot);
        bottomBar = findViewById(R.id.bottomBar);
        contentContainer = findViewById(R.id.contentContainer);

        // Select first tab
        bottomBar.setSelectedItemId(R.id.nav_home);

        // Display first tab
        showTab(0);

        // if user session exists - fetch latest
        // info to check for notifications
        if (session.isLoggedIn())
            fetchNotificationCount();

        // Let's now attach listener to handle menu item clicks
        bottomBar.setOnNavigationItemSelectedListener(new HomeNavigationListener(this));
    }

    /**
     * Shows one of four tabs in contentContainer, each fragment tied to a tag: 0 is HomeFragment
     * "one", 1 QuizCategoryFragment "two", 2 PostCategoryFragment "three", 3 VideoCategoryFragment
     * "four". A fragment is created only when its tag is not found, so later calls reuse the same
     * instance. Any other position changes nothing.
     */
    public void showTab(int position) {
        // Get fragment manager for handling fragments
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Show the selected tab's fragment and hide the others
        FragmentTransaction fragmentTransaction;
        // Every case follows the same order: first its own tag, then each other tag that exists,
        // each step in a separate transaction. Tag "five" is never created here but is still
        // handled when present.
        switch (position) {
            case 0:
                // Check if already exists
                if (fragmentManager.findFragmentByTag("one") != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.show(fragmentManager.findFragmentByTag("one"));
                    fragmentTransaction.commit();
                } else {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    // Later lookups of "one" find the fragment by this tag; changing it would create
                    // a second HomeFragment on the next call.
                    fragmentTransaction.add(R.id.contentContainer, new HomeFragment(), "one");
                    // commit() schedules the transaction rather than running it at once, so a
                    // fragment added here is not yet returned by findFragmentByTag within this
                    // same call.
                    fragmentTransaction.commit();
                }
                // Now, let's hide all the remaining fragments
                if (fragmentManager.findFragmentByTag("two") != null) {
                    // Hiding rather than removing keeps each tab's fragment and its state alive,
                    // so switching back shows the same instance.
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag("two"));
                    fragmentTransaction.commit();
                }
                if (fragmentManager.findFragmentByTag("three") != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag("three"));
                    fragmentTransaction.commit();
                }
                if (fragmentManager.findFragmentByTag("four") != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag("four"));
                    fragmentTransaction.commit();
                }
                if (fragmentManager.findFragmentByTag("five") != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag("five"));
                    fragmentTransaction.commit();
                }
                break;

            case 1:
                // Check if already exists
                if (fragmentManager.findFragmentByTag("two") != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.show(fragmentManager.findFragmentByTag("two"));
                    fragmentTransaction.commit();
                } else {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    // Same show-or-add step as case 0; the tag two must match the lookups of two
                    // in every other case.
                    fragmentTransaction.add(R.id.contentContainer, new QuizCategoryFragment(), "two");
                    fragmentTransaction.commit();
                }
                // Now, let's hide all the remaining fragments
                if (fragmentManager.findFragmentByTag("one") != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag("one"));
                    fragmentTransaction.commit();
                }
                if (fragmentManager.findFragmentByTag("three") != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag("three"));
                    fragmentTransaction.commit();
                }
                if (fragmentManager.findFragmentByTag("four") != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag("four"));
                    fragmentTransaction.commit();
                }
                if (fragmentManager.findFragmentByTag("five") != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag("five"));
                    fragmentTransaction.commit();
                }
                break;

            case 2:
                // Check if already exists
                if (fragmentManager.findFragmentByTag("three") != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.show(fragmentManager.findFragmentByTag("three"));
                    fragmentTransaction.commit();
                } else {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.contentContainer, new PostCategoryFragment(), "three");
                    fragmentTransaction.commit();
                }
                // Now, let's hide all the remaining fragments
                if (fragmentManager.findFragmentByTag("one") != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag("one"));
                    fragmentTransaction.commit();
                }
                if (fragmentManager.findFragmentByTag("two") != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag("two"));
                    fragmentTransaction.commit();
                }
                if (fragmentManager.findFragmentByTag("four") != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag("four"));
                    fragmentTransaction.commit();
                }
                if (fragmentManager.findFragmentByTag("five") != null){
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag("five"));
                    fragmentTransaction.commit();
                }
                break;

            case 3:
                // Check if already exists
                if (fragmentManager.findFragmentByTag("four") != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.show(fragmentManager.findFragmentByTag("four"));
                    fragmentTransaction.commit();
                } else {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.contentContainer, new VideoCategoryFragment(), "four");
                    fragmentTransaction.commit();
                }
                // Now, let's hide all the remaining fragments
                if (fragmentManager.findFragmentByTag("one") != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag("one"));
                    fragmentTransaction.commit();
                }
                if (fragmentManager.findFragmentByTag("two") != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag("two"));
                    fragmentTransaction.commit();
                }
                if (fragmentManager.findFragmentByTag("three") != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag("three"));
                    fragmentTransaction.commit();
                }
                if (fragmentManager.findFragmentByTag("five") != null){
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragmentManager.findFragmentByTag("five"));
                    fragmentTransaction.commit();
                }
                break;
        }
    }

    /**
     * Back is overridden without calling the superclass, so it never closes this screen directly;
     * a fresh exit dialog is built on each press and the outcome is left to the two button
     * listeners.
     */
    @Override
    public void onBackPressed() {
        // Attach dialog box layout
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_alert, null);
        Button negativeButton = dialogLayout.findViewById(R.id.negativeButton);
        Button positiveButton = dialogLayout.findViewById(R.id.positiveButton);
        TextView title = dialogLayout.findViewById(R.id.title);
        TextView message = dialogLayout.findViewById(R.id.message);

        // Set dialog title and message
        title.setText("Exit App");
        message.setText("Do you want to Exit App?");

        // Set dialog buttons text
        positiveButton.setText("Yes");
        negativeButton.setText("No");

        // Attach clicks on buttons
        positiveButton.setOnClickListener(new HomeRewardClickListener(this));
        negativeButton.setOnClickListener(new HomeDialogDismissListener(this));

        // Now, let's build the box
        alertDialog = new AlertDialog.Builder(context).setView(dialogLayout).create();

        // Let's display the dialog
        alertDialog.show();
    }

    /**
     * Runs after onCreate, so notifBadge is null until here; the badge is then drawn from the
     * count already in the session.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate menu items
        getMenuInflater().inflate(R.menu.top_nav_menu, menu);

        // Find the notification menu item and its badge
        final MenuItem notificationItem = menu.findItem(R.id.nav_notification);
        View actionView = notificationItem.getActionView();
        notifBadge = actionView.findViewById(R.id.txtNumberNotif);
        // Tapping a custom action view does not select its menu item, so the click is forwarded to
        // onOptionsItemSelected by hand.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Invoke onOptionsItemSelected method
                onOptionsItemSelected(notificationItem);
            }
        });

        // Display stuff
        updateNotificationBadge();

        return true;
    }

    /**
     * Draws the count stored in the session, not a fresh server value, so it shows whatever
     * fetchNotificationCount last saved. Integer.parseInt throws if that value is missing or not a
     * whole number. A stored 3 shows the text 3 and makes the badge visible; 0 hides it.
     */
    public final void updateNotificationBadge() {
        // Notification icon
        int count = Integer.parseInt(session.getUserDetails().get("notif_count"));
        // A count that arrives before the menu exists is saved but not drawn; onCreateOptionsMenu
        // calls this again once the badge is found.
        if (notifBadge != null) {
            if (count == 0) {
                if (notifBadge.getVisibility() != View.GONE) {
                    notifBadge.setVisibility(View.GONE);
                }
            } else {
                notifBadge.setText(String.valueOf(count));
                if (notifBadge.getVisibility() != View.VISIBLE) {
                    notifBadge.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Returning true without the superclass keeps the menu shown and its items unchanged before
     * each display.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Profile opens ProfileNewActivity when logged in, otherwise SocialLoginActivity tagged with
     * menu profile. Notification is acted on here only when logged out; a logged-in tap just
     * reaches the superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle profile click
        if (item.getItemId() == R.id.nav_profile) {
            // Let's decide the screen to display depending on logged in status
            Intent intent;
            if (session.isLoggedIn())
                intent = new Intent(this, ProfileNewActivity.class);
            else {
                intent = new Intent(this, SocialLoginActivity.class);
                intent.putExtra("menu", "profile");
            }

            // Start loading the required screen
            startActivity(intent);
        } else if (item.getItemId() == R.id.nav_notification && !session.isLoggedIn()) {
            // Logged-out users sign in first and come back here with menu "notification".
            Intent intent = new Intent(this, SocialLoginActivity.class);
            intent.putExtra("menu", "notification");
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs when this screen comes back after being stopped, such as after closing a screen opened
     * from the menu; isLoggedIn is checked again, so a login done meanwhile starts the fetch.
     */
    @Override
    public void onRestart() {
        super.onRestart();

        // Fetch notification count
        if (session.isLoggedIn())
            fetchNotificationCount();
    }

    /**
     * Both callers check isLoggedIn first, since the userid sent comes from the session. The map
     * is plain, not from ApiUtils.createParams, so no progress dialog is involved.
     */
    public final void fetchNotificationCount() {

        // Send a request to server
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", session.getUserDetails().get("userid"));

        // Send the request to server
        ServerRequest serverRequest = new ServerRequest(context, "https://backend.example/Login/mobileapp/checkNotifications", params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject result = new JSONObject(response);

                    // Now update the value
                    if (result.getInt("notif_count") >= 0) {
                        // Let's update session notification count
                        String count = String.valueOf(result.getInt("notif_count"));
                        // commit writes synchronously, so the new value is stored before
                        // updateNotificationBadge reads it just below.
                        session.editor.putString("notif_count", count);
                        session.editor.commit();
                    }

                    // Now update notification badge
                    updateNotificationBadge();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                // On failure the stored count and badge stay as they were; only a snackbar on the
                // root layout reports it.
                helper.showSnackbar(rootLayout, message);
            }
        });
        serverRequest.send();
    }
}
