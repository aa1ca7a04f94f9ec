package app.model;

public class CartEntry {
    /**
     * price stays text, so any arithmetic needs parsing first.
     */
    public String id, title, price, category;

    public CartEntry(String id, String title, String price, String category) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.category = category;
    }
}
