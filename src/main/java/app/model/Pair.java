package app.model;

public class Pair {
    public String key, value;

    /**
     * id is accepted but never stored; only key and value are kept.
     */
    public Pair(String id, String key, String value) {
        this.key = key;
        this.value = value;
    }
}
