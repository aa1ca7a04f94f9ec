package app.model;

public class ResultItem {
    public String id, title, price, category, date, status;

    /**
     * type is accepted but never stored; the other six are kept.
     */
    public ResultItem(String type, String id, String title, String price,
                      String category, String date, String status) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.category = category;
        this.date = date;
        this.status = status;
    }
}
