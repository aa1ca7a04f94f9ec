/*
 * Backs a ViewPager over items and builds each page on demand in instantiateItem. The page layout
 * is inflated, the item's images JSON is parsed into path strings, and the paths go to a new
 * PdfImagesAdapter inside a vertical RecyclerView. The page view itself is returned as the key, so
 * destroyItem removes it from the container and isViewFromObject matches it by identity.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.model.QuestionDetail;

import com.brivono.hightarget.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page per item. Each page parses its item's images as a JSON array of objects, each with
 * an "image" path, and lists them vertically.
 */
public class PdfImagesPagerAdapter extends PagerAdapter {

    public Context context;
    /**
     * Each instantiateItem call overwrites these fields, so they refer to whichever page was built
     * last, not to the page being shown.
     */
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public PdfImagesAdapter imageAdapter;
    public ArrayList<String> imageUrls;
    public ArrayList<QuestionDetail> items = new ArrayList<>();

    public PdfImagesPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_pdf_view, container,false);

        String imagesJson = items.get(position).images;
        imageUrls = new ArrayList<>();
        recyclerView = view.findViewById(R.id.rvPdfImages);
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        imageAdapter = new PdfImagesAdapter(context);
        try {
            JSONArray images = new JSONArray(imagesJson);
            for (int i = 0; i < images.length(); i++) {
                JSONObject jsonObject = images.getJSONObject(i);
                imageUrls.add(jsonObject.getString("image"));
            }
            imageAdapter.imageUrls = imageUrls;
            recyclerView.setAdapter(imageAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
