/*
 * Displays one post passed in through Intent extras. The title and three description strings fill
 * their text views as given. A pdf extra, when present, makes the button visible and lets it open
 * that file in an outside viewer. Nothing is loaded from the network here; all content comes from
 * the launching intent.
 */
package com.brivono.hightarget.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.brivono.hightarget.R;

/**
 * Shows one post from PostAdapter's extras: title, three descriptions and, when set, a button that
 * opens its pdf.
 */
public class PostDetailActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Post");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((AppCompatTextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("title"));
        ((AppCompatTextView) findViewById(R.id.txtDescription1)).setText(getIntent().getStringExtra("description1"));
        ((AppCompatTextView) findViewById(R.id.txtDescription2)).setText(getIntent().getStringExtra("description2"));
        ((AppCompatTextView) findViewById(R.id.txtDescription3)).setText(getIntent().getStringExtra("description3"));

        // Final so the click listener below can capture it.
        final String pdf = getIntent().getStringExtra("pdf");
        AppCompatButton pdfButton = findViewById(R.id.btnPdf);
        // A missing or empty pdf extra leaves the button as the layout sets it, with no listener
        // attached.
        if (pdf != null && !pdf.equals("")) {
            pdfButton.setVisibility(View.VISIBLE);
            pdfButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extra is appended to a fixed base path, so it must be a path or file
                    // name, not a full URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://files.example/Login/" + pdf)));
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
