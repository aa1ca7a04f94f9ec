package app.model;

public class KeyValue {
    public String key, value;
    /**
     * id is accepted but never stored.
     */
    public KeyValue(String id, String key, String value) {
        this.key = key;
        this.value = value;
    }
}
