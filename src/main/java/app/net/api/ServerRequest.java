package app.net.api;

import android.content.Context;
import android.util.Log;

import com.brivono.hightarget.R;

import d.a.b.a;
import d.a.b.f;
import d.a.b.k;
import d.a.b.m;
import d.a.b.n;
import d.a.b.o;
import d.a.b.p;
import d.a.b.q;
import d.a.b.s;
import d.a.b.t;
import d.a.b.u;
import app.net.request.h;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one POST to url with params and reports the result to listener.
 */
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
     * Each call builds and queues a new request, so calling send twice sends twice.
     */
    public void send() {
        // request method 1 is POST
        o stringRequest  = new h(1, url,
                new q.b() {
                    @Override
                    public void a(Object result) {
                        String response = (String) result;
                        // Every response body is logged at error level before the listener sees
                        // it.
                        Log.e("response", response);
                        listener.onSuccess(response);
                    }
                }, new q.a() {
            @Override
            public void a(u error) {
                // Each error class maps to one string resource. An error matching none of these
                // branches calls no listener method.
                if (error instanceof m) {
                    listener.onError(context.getString(R.string.no_connection_error));
                }
                else if (error instanceof k) {
                    listener.onError(context.getString(R.string.network_error));
                }
                else if (error instanceof t) {
                    listener.onError(context.getString(R.string.time_out_error));
                }
                else if (error instanceof s) {
                    listener.onError(context.getString(R.string.server_error));
                }
                else if (error instanceof a) {
                    listener.onError(context.getString(R.string.auth_failure_error));
                }
                else if (error instanceof n) {
                    listener.onError(context.getString(R.string.parse_error));
                }
            }
        })
        {
            @Override
            public Map<String, String>q() {
                return params;
            }
        };

        p requestQueue = b.y.t.V(context);
        // retry policy for this request
        stringRequest.l = new f(0,
                -1, 1.0f);
        // The retry setting is assigned before queueing so it applies to this request.
        requestQueue.a(stringRequest);

    }

}
