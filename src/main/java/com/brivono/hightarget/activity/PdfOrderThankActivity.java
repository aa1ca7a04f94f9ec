/*
 * Shows the thank-you screen after an order. It sets up the toolbar with an up arrow, parses the
 * cart passed as a JSON string extra, and lists each PDF's title and price through
 * PdfOrderAdapter. All parsing happens in onCreate before the adapter is attached, so the list is
 * complete when it first shows.
 */
package com.brivono.hightarget.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivono.hightarget.R;

import app.adapter.PdfOrderAdapter;
import app.model.Option;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thanks the user for a saved order and lists the PDFs from the "jsonArrayCart" extra.
 */
public class PdfOrderThankActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_order_thank);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Thank You");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecyclerView recyclerView = findViewById(R.id.rvOrderPdf);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PdfOrderAdapter adapter = new PdfOrderAdapter(this);
        try {
            // A malformed extra, or an item without pdf_title or pdf_price, stops parsing at that
            // item; the items already added still show.
            JSONArray pdfs = new JSONArray(getIntent().getStringExtra("jsonArrayCart"));
            for (int i = 0; i < pdfs.length(); i++) {
                JSONObject pdf = pdfs.getJSONObject(i);
                adapter.orders.add(new Option(pdf.getString("pdf_title"), pdf.getString("pdf_price")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like the back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
