package d.a.b.w;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class h_2 extends Request<String> {
    public final Object o = new Object();
    public Response.Listener<String> p;
    public h_2(int method, String url, Response.Listener<String> listener,
            Response.ErrorListener loadListener) {
        super(method, url, loadListener);
        this.p = listener;
    }
    

    @Override
    public void deliverResponse(String responseObj) {
        String response = (String)responseObj;
        Response.Listener<String> loadListener;
        // The listener is read under lock o and called outside it. A null listener means the
        // response is dropped.
        synchronized (o) {
            loadListener = p;
        }
        if (loadListener != null) {
            loadListener.onResponse(response);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Decodes with the charset name parseCharset gives for the headers. An unsupported name falls
            // back to the platform default charset.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }

        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);

        Response<String> result =  Response.success(parsed, cacheEntry);

        return result;
    }

}
