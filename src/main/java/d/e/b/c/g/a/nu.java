/*
 * Provider whose get() first requires hu's a to be non-null and then returns a fresh pg on each
 * call.
 */
package d.e.b.c.g.a;

import java.util.Objects;

public final class nu implements jv1 {
    public final hu a;

    @Override
    public final Object get() {
        Objects.requireNonNull((ht) a.a);
        return new pg();
    }

    public nu(hu a) {
        this.a = a;
    }
}
