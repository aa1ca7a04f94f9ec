package d.a.b.w;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Buffers come from b.getBuf and go back through b.returnBuf whenever they are replaced or the stream is
 * closed.
 */
public class g_2 extends ByteArrayOutputStream {
    public final ByteArrayPool b;
    
    public g_2(ByteArrayPool pool, int initialSize) {
        this.b = pool;
        // At least 256 bytes are requested, so an initialSize of 0 or 10 still asks b for 256.
        buf = pool.getBuf(Math.max(initialSize, 256));
    }

    @Override
    public void close() throws IOException {
        b.returnBuf(buf);
        buf = null;
        super.close();
    }

    public final void f(int bonus) {
        if (count + bonus <= buf.length) return;
        // Asks for double the needed size: count 300 plus bonus 100 requests 800, so small writes
        // do not reallocate every time.
        byte[] newBuffer = b.getBuf(2 * (count + bonus));
        System.arraycopy(buf, 0, newBuffer, 0, count);
        // The old buffer goes back to b only after its bytes have been copied.
        b.returnBuf(buf);
        buf = newBuffer;
    }

    @Override
    public void finalize() {
        b.returnBuf(buf);
    }

    @Override
    public synchronized void write(int oneByte) {
        // Growing here first means the inherited write always finds room and never reallocates
        // outside b.
        f(1);
        super.write(oneByte);
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        f(len);
        super.write(buffer, offset, len);
    }
}
