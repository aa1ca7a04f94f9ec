/*
 * Builds a Volley request whose body is multipart/form-data. Subclasses supply text fields through
 * getParams() and files through getFileParts(). getBody() writes each field as a part between
 * boundary lines. Parsing only attaches cache headers, and the raw NetworkResponse goes to the
 * listener.
 */
package app.net.api;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends getParams() and getFileParts() as multipart/form-data and hands the raw response to the listener.
 */
public class MultipartRequest extends Request<NetworkResponse> {

    private final Response.Listener<NetworkResponse> listener;
    /**
     * Fixed when the request is built; the same value appears in the Content-Type header and
     * between the parts, so the two always agree.
     */
    private final String boundary = "----" + System.currentTimeMillis();

    public MultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * The default null means getBody writes no file parts; subclasses return files keyed by form
     * field name.
     */
    public Map<String, FilePart> getFileParts() {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Map<String, String> params = getParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each text part is a delimiter line, a disposition header, a blank line, then the
                // value and a CRLF.
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n"
                        + entry.getValue() + "\r\n");
            }
        }
        Map<String, FilePart> files = getFileParts();
        if (files != null) {
            for (Map.Entry<String, FilePart> entry : files.entrySet()) {
                // A file part also carries the file name and a generic octet-stream type, followed
                // by the raw bytes and a CRLF.
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\""
                        + entry.getValue().fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                out.write(entry.getValue().data, 0, entry.getValue().data.length);
                write(out, "\r\n");
            }
        }
        // The closing delimiter ends with two dashes and is written even when there are no parts,
        // so the body is then just this one line.
        write(out, "--" + boundary + "--\r\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    public static class FilePart {
        public final String fileName;
        public final byte[] data;

        public FilePart(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }
}
