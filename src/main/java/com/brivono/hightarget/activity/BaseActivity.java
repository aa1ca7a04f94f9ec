/*
 * Base screen that wraps each subclass layout in a navigation drawer with a toolbar, an app
 * version label and a website link. A subclass only calls setContentView; the override builds the
 * drawer, routes navigation clicks to this class and then sets the logout item's visibility from
 * the session. updateMenu needs navigationView and context, which are only assigned inside
 * setContentView, so it must run after that call, as onRestart does.
 */
package com.brivono.hightarget.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.activity.callbacks.DialogCancelListener;
import app.activity.callbacks.LogoutDialogListener;
import app.net.api.SessionManager;

import com.brivono.hightarget.R;
import com.google.android.material.navigation.NavigationView;

public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public Context context;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;
    public SessionManager sessionManager;

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the drawer becomes the whole content view and the subclass
        // layout goes into its content frame.
        DrawerLayout drawerLayoutView = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_base, null);
        FrameLayout frameLayout = drawerLayoutView.findViewById(R.id.activity_content);
        // attachToRoot true adds the subclass views directly into the frame.
        getLayoutInflater().inflate(layoutResID, frameLayout, true);
        super.setContentView(drawerLayoutView);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        try {
            // Reads this app's own version; if the lookup fails, only the stack trace is printed
            // and the label keeps its layout text.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            AppCompatTextView txtVersion = findViewById(R.id.txtVersion);
            txtVersion.setText("Version " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        findViewById(R.id.llSite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is read at click time, and by then it has been assigned at the end of
                // this method.
                String url = "https://www.site.example";

                CustomTabsIntent customTabIntent = new CustomTabsIntent.Builder()
                        .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark)).build();

                customTabIntent.launchUrl(BaseActivity.this, Uri.parse(url));
            }
        });

        navigationView = findViewById(R.id.navigationView);
        navigationView.inflateHeaderView(R.layout.layout_nav_header);
        navigationView.setNavigationItemSelectedListener(this);

        // Registered as the drawer listener so the toolbar icon follows the drawer opening and
        // closing.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayoutView, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayoutView.setDrawerListener(drawerToggle);

        // Sync the toggle indicator with the current state of the start drawer
        drawerToggle.syncState();

        drawerLayout = findViewById(R.id.activity_container);
        context = this;
        updateMenu();
    }

    /**
     * Re-checks login on return to this screen, so a session started or ended meanwhile shows or
     * hides logout.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        updateMenu();
    }

    public final void updateMenu() {
        Menu navMenu = navigationView.getMenu();
        sessionManager = new SessionManager(context);
        // Logout is shown only while the session reports a login.
        navMenu.findItem(R.id.nav_logout).setVisible(sessionManager.isLoggedIn());
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_logout) {
            new AlertDialog.Builder(context)
                    .setTitle("Logout")
                    .setMessage("Do you want to Logout?")
                    .setPositiveButton("Yes", new LogoutDialogListener(this))
                    .setNegativeButton("No", new DialogCancelListener(this))
                    .show();
        } else if (id == R.id.nav_feedback) {
            startActivity(new Intent(context, FeedbackActivity.class));
        } else if (id == R.id.nav_result) {
            startActivity(new Intent(context, ResultCategoryActivity.class));
        } else if (id == R.id.nav_pdf) {
            startActivity(new Intent(context, PdfMainCategoryActivity.class));
        } else if (id == R.id.nav_subscription) {
            startActivity(new Intent(context, PaymentActivity.class));
        } else {
            // Every other item opens the info page. nav_about sends type about, nav_privacy sends
            // privacy, and any other id, not only terms, sends terms.
            Intent intent = new Intent(context, CompanyInfoActivity.class);
            intent.putExtra("title", item.getTitle().toString());
            intent.putExtra("type", id == R.id.nav_about ? "about" : id == R.id.nav_privacy ? "privacy" : "terms");
            startActivity(intent);
        }
        // Runs after every choice, including logout, where the dialog stays on screen while the
        // drawer closes.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
