package app.model;

public class KeyValue {
    public String key, value;
    /**
     * label is accepted but never stored.
     */
    public KeyValue(String label, String key, String value) {
        this.key = key;
        this.value = value;
    }
}
