/*
 * Public key and value strings, set once by the constructor.
 */
package app.model;

public class Option {
    // All Data Variables
    public String key, value;

    public Option(String key, String value) {
        this.key = key;
        this.value = value;

    }
}
