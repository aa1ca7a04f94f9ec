/*
 * Serializable holder of a question's PDF id, title, link, category, price, paid flag and images,
 * all public strings set by the constructor, so numbers and flags stay unparsed text.
 */
package app.model;

import java.io.Serializable;

public class QuestionDetail implements Serializable {
    public String pdfId, title, link, category, price, isPaid, images;

    public QuestionDetail(String pdfId, String title, String link,
                          String category, String price, String isPaid, String images) {
        this.pdfId = pdfId;
        this.title = title;
        this.link = link;
        this.category = category;
        this.price = price;
        this.isPaid = isPaid;
        this.images = images;
    }
}
