/*
 * Task that invokes the reflective method e statically with the view, the activity and a config
 * flag. It then copies the returned values into the shared builder d_4 while holding that
 * builder's lock.
 */
package d.e.b.c.g.a;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class nw1 extends mx1 {
    public final View i;
    public final Activity h;

    @Override
    public final void a() throws IllegalAccessException, InvocationTargetException {
        // With no view there is nothing to measure, so the reflective call is skipped entirely.
        if (i == null) {
            return;
        }
        rf2<Boolean> flag = eg2.Y0;
        // The flag read from configuration decides whether the call also returns text and whether
        // result[2] is read below.
        boolean includeText = ec2.j.f.a(flag).booleanValue();
        // The result is expected to hold two Long values, plus a String when includeText is true.
        Object[] result = (Object[]) e.invoke(null, i, h, includeText);
        // Holding the builder's lock across every write sets the two or three fields together.
        synchronized (this.d_4) {
            dr1.a_2 builder = this.d_4;
            long firstValue = (Long) result[0];
            // Before each setter, a raised d_4 flag makes n() run once and then clears the flag.
            if (builder.d_4) {
                builder.n();
                builder.d_4 = false;
            }
            p60.L((p60) builder.c, firstValue);
            dr1.a_2 secondBuilder = this.d_4;
            long secondValue = (Long) result[1];
            if (secondBuilder.d_4) {
                secondBuilder.n();
                secondBuilder.d_4 = false;
            }
            p60.M((p60) secondBuilder.c, secondValue);
            if (includeText) {
                dr1.a_2 textBuilder = this.d_4;
                String text = (String) result[2];
                if (textBuilder.d_4) {
                    textBuilder.n();
                    textBuilder.d_4 = false;
                }
                p60.q0((p60) textBuilder.c, text);
            }
        }
    }

    public nw1(bw1 source, String className, String methodName, p60.a_2 signalBuilder, int index, View view, Activity activity) {
        // Passes the fixed code 62 to mx1 along with the caller's source, names, builder and
        // index.
        super(source, className, methodName, signalBuilder, index, 62);
        this.i = view;
        this.h = activity;
    }
}
