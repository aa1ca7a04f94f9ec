/*
 * Callback pair receiving either a response body or an error message.
 */
package app.net.api;

public interface ResponseListener {

    void onSuccess(String response);
    void onError(String message);

}
