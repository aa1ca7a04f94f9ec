/*
 * The constructor takes three strings but keeps none of them.
 */
package app.model;

public class Placeholder {
    public Placeholder(String title, String date, String view) {}
}
