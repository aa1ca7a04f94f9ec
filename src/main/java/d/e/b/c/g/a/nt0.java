/*
 * Adapts a.b.b to the xa1 function shape: a() ignores its input and passes the three stored values
 * instead.
 */
package d.e.b.c.g.a;

public final class nt0 implements xa1 {
    public final lt0 a;
    public final a81 b;
    public final n71 c;
    public final bp0 d;

    @Override
    public final Object a(Object input) throws es0, i81 {
        return this.a.b.b(this.b, this.c, this.d);
    }

    public nt0(lt0 a, a81 b, n71 c, bp0 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
