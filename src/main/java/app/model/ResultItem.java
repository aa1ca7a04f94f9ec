package app.model;

public class ResultItem {
    public String title, description1, description2, description3, pdf, date;

    /**
     * id is accepted but never stored; the other six are kept.
     */
    public ResultItem(String id, String title, String description1, String description2,
                      String description3, String pdf, String date) {
        this.title = title;
        this.description1 = description1;
        this.description2 = description2;
        this.description3 = description3;
        this.pdf = pdf;
        this.date = date;
    }
}
