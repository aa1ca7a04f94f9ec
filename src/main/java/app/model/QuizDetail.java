package app.model;

public class QuizDetail {
    /**
     * All values, number and price included, are kept as unparsed strings.
     */
    public String id, name, type, number, price, category;

    public QuizDetail(String id, String name, String type,
                      String number, String price, String category) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.number = number;
        this.price = price;
        this.category = category;
    }
}
