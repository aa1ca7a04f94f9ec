/*
 * Plain holder of four public string values of a cart entry, set by the constructor.
 */
package app.model;

public class CartEntry {
    public String id, totalPdf, price, date;

    public CartEntry(String id, String totalPdf, String price, String date) {
        this.id = id;
        this.totalPdf = totalPdf;
        this.price = price;
        this.date = date;
    }
}
