package d.a.b.w;

import b.y.t;

import d.a.b.l;
import d.a.b.o;
import d.a.b.q;

import java.io.UnsupportedEncodingException;

public class h_2 extends o {
    public final Object o = new Object();
    public q.b_2<String> p;
    public h_2(int method, String url, q.b_2<String> listener,
            q.a_2 loadListener) {
        super(method, url, loadListener);
        this.p = listener;
    }
    

    @Override
    public void j(Object responseObj) {
        String response = (String)responseObj;
        q.b_2<String> loadListener;
        // The listener is read under lock o and called outside it. A null listener means the
        // response is dropped.
        synchronized (o) {
            loadListener = p;
        }
        if (loadListener != null) {
            loadListener.a(response);
        }
    }

    @Override
    public q<String> v(l response) {
        String parsed;
        try {
            // Decodes with the charset name t.Y gives for response.b. An unsupported name falls
            // back to the platform default charset.
            parsed = new String(response.a, t.Y(response.b));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.a);
        }

        d.a.b.b_2.a_2 cacheEntry = t.X(response);

        q<String> result =  new q<>(parsed, cacheEntry);

        return result;
    }

}
