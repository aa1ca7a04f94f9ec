/*
 * Provider that returns kw0's a lower-cased with Locale.ROOT, so the result does not vary with the
 * device's default locale.
 */
package d.e.b.c.g.a;

import java.util.Locale;
import java.util.Objects;

public final class nw0 implements jv1 {
    public final kw0 a;

    @Override
    public final Object get() {
        String lowercase = a.a.toLowerCase(Locale.ROOT);
        Objects.requireNonNull(lowercase, "Cannot return null from a non-@Nullable @Provides method");
        return lowercase;
    }

    public nw0(kw0 a) {
        this.a = a;
    }
}
