/*
 * Provider that builds a new ou0 around the current sh0 value on each get().
 */
package d.e.b.c.g.a;

public final class nu0 implements jv1 {
    public final uv1<sh0> a;

    public nu0(uv1<sh0> a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return new ou0(a.get());
    }
}
