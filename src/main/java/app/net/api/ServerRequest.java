/*
 * Sends one form-encoded POST with Volley and reports the outcome to a ResponseListener, either as
 * the raw response body or as a localized error message chosen by the error's class. Callers build
 * it with a context, URL, parameter map and listener, then call send. The context is kept for
 * string lookups and for creating the request queue, and the map is handed to Volley when it asks
 * for the body parameters.
 */
package app.net.api;

import android.content.Context;
import android.util.Log;

import com.brivono.hightarget.R;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class ServerRequest {

    public String url;
    public Context context;
    public HashMap<String, String> params;
    public ResponseListener listener;


    public ServerRequest(Context context, String url, HashMap<String,
            String> params, ResponseListener listener){
        this.context  = context;
        this.url = url;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Each call builds a new request and a new queue from the context, so nothing is shared
     * between calls; Volley delivers both callbacks on the main thread, so listeners may update
     * views.
     */
    public void send() {
        Request<String> stringRequest  = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The full body is logged at error level under the tag response before it
                        // reaches the listener.
                        Log.e("response", response);
                        listener.onSuccess(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Each error class maps to one string resource. An error matching none of these
                // branches is reported as a network error.
                if (error instanceof NoConnectionError) {
                    // NoConnectionError extends NetworkError, so this test has to come first or a
                    // missing connection would get the general network message.
                    listener.onError(context.getString(R.string.no_connection_error));
                }
                else if (error instanceof NetworkError) {
                    listener.onError(context.getString(R.string.network_error));
                }
                else if (error instanceof TimeoutError) {
                    listener.onError(context.getString(R.string.time_out_error));
                }
                else if (error instanceof ServerError) {
                    listener.onError(context.getString(R.string.server_error));
                }
                else if (error instanceof AuthFailureError) {
                    listener.onError(context.getString(R.string.auth_failure_error));
                }
                else if (error instanceof ParseError) {
                    listener.onError(context.getString(R.string.parse_error));
                }
                else {
                    listener.onError(context.getString(R.string.network_error));
                }
            }
        })
        {
            @Override
            public Map<String, String>getParams() {
                // Returned as is; Volley encodes these pairs as the POST body.
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        // retry policy for this request
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The policy set just above gives zero as the timeout and -1 as the maximum retry count;
        // with -1 no attempt is left after the first failure, so Volley does not retry.
        requestQueue.add(stringRequest);

    }

}
