/*
 * Serializable holder of a PDF id, title and price, all kept as strings.
 */
package app.model;

import java.io.Serializable;

public class Question implements Serializable {
    public String pdfId, title, price;

    public Question(String pdfId, String title, String price) {
        this.pdfId = pdfId;
        this.title = title;
        this.price = price;
    }
}
