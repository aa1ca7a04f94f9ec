package com.brivono.hightarget.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.c.c_2;
import b.b.c.j;
import b.b.e.a.d_2;

import app.net.api.SessionManager;

import com.brivono.hightarget.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Every subclass layout is placed inside a shared drawer shell with a toolbar and navigation view.
 */
public class BaseActivity extends j implements NavigationView.a_2 {

    public Context context;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public c_2 drawerToggle;
    public NavigationView navigationView;
    public SessionManager sessionManager;

    /**
     * Subclasses call setContentView as usual. Their layout is inflated into the activity_content
     * frame, and the toolbar, drawer and menu fields are ready only after this call.
     */
    @Override
    public void setContentView(int layoutResID) {
        DrawerLayout drawerLayoutView = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_base, null);
        FrameLayout frameLayout = drawerLayoutView.findViewById(R.id.activity_content);
        getLayoutInflater().inflate(layoutResID, frameLayout, true);
        super.setContentView(drawerLayoutView);

        toolbar = findViewById(R.id.toolbar);
        x(toolbar);

        try {
            // If the package lookup fails, it is only logged and the version text keeps its layout
            // default.
            String pInfo = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            AppCompatTextView txtVersion = findViewById(R.id.txtVersion);
            txtVersion.setText("Version " + pInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        findViewById(R.id.llSite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.site.example";

                Intent customTabIntent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                customTabIntent.putExtras(extras);
                customTabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", b.i.c.a_2.b(context, R.color.colorPrimary));
                customTabIntent.putExtra("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", b.i.c.a_2.b(context, R.color.colorPrimaryDark));
                customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                BaseActivity.this.startActivity(browserIntent);
            }
        });

        navigationView = findViewById(R.id.navigationView);
        navigationView.b(R.layout.layout_nav_header);
        navigationView.setNavigationItemSelectedListener(this);

        drawerToggle = new c_2(this, drawerLayoutView, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayoutView.setDrawerListener(drawerToggle);

        // Sync the toggle indicator with the current state of the start drawer
        DrawerLayout toggleDrawer = drawerToggle.b;
        // 8388611 is Gravity.START. The indicator is set to 1 if the start drawer is open and 0
        // otherwise.
        View startDrawer = toggleDrawer.e(8388611);
        drawerToggle.e((startDrawer != null ? toggleDrawer.n(startDrawer) : false) ? 1.0F : 0.0F);
        d_2 arrowDrawable = drawerToggle.c;
        DrawerLayout toggleDrawerAgain = drawerToggle.b;
        View startDrawerAgain = toggleDrawerAgain.e(8388611);
        // The accessibility description is picked from the same open or closed state.
        int descriptionRes = (startDrawerAgain != null ? toggleDrawerAgain.n(startDrawerAgain) : false) ? drawerToggle.e : drawerToggle.d;
        // The flag set below keeps this warning from being logged more than once.
        if (!drawerToggle.f && !drawerToggle.a.b()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            drawerToggle.f = true;
        }
        drawerToggle.a.a(arrowDrawable, descriptionRes);

        drawerLayout = findViewById(R.id.activity_container);
        // context must be set before updateMenu, which builds a SessionManager from it.
        context = this;
        updateMenu();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        updateMenu();
    }

    public final void updateMenu() {
        Menu navMenu = navigationView.getMenu();
        sessionManager = new SessionManager(context);
        // Logout is visible only while the user is logged in.
        navMenu.findItem(R.id.nav_logout).setVisible(sessionManager.isLoggedIn());
    }
}
