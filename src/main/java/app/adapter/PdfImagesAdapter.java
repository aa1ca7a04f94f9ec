/*
 * Shows one image per entry of imageUrls, each loaded from the file base URL into a
 * WrapContentDraweeView. The caller sets the list, as PdfImagesPagerAdapter does for each page.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivono.hightarget.R;
import com.brivono.hightarget.utils.WrapContentDraweeView;

import java.util.ArrayList;

public class PdfImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    /**
     * Holds paths relative to the file base URL, not full URLs; the default empty list shows no
     * rows.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    public PdfImagesAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.custom_pdf_images, parent, false);
        return new PdfImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PdfImageViewHolder pdfImageViewHolder = (PdfImageViewHolder) holder;
        // The base already ends in a slash, so a path like "img/p1.jpg" is appended directly to
        // it.
        pdfImageViewHolder.imageView.setImageURI(Uri.parse("https://files.example/Login/" + imageUrls.get(position)));
    }

    public class PdfImageViewHolder extends RecyclerView.ViewHolder {
        public WrapContentDraweeView imageView;

        public PdfImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgPdf);
        }
    }
}
