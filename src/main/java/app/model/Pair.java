package app.model;

public class Pair {
    public String key, value;

    /**
     * label is accepted but never stored; only key and value are kept.
     */
    public Pair(String label, String key, String value) {
        this.key = key;
        this.value = value;
    }
}
