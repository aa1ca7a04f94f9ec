/*
 * Provider that always returns the instance fixed at construction. a() rejects null with a
 * NullPointerException, while b() maps null to the shared provider b.
 */
package d.e.b.c.g.a;

import java.util.Objects;

public final class nv1<T> implements fv1<T>, jv1<T> {
    /**
     * Shared provider whose value is null.
     */
    public static final nv1<Object> b = new nv1<>(null);
    public final T a;

    public static <T> jv1<T> a(T instance) {
        Objects.requireNonNull(instance, "instance cannot be null");
        return new nv1<>(instance);
    }

    public nv1(T a) {
        this.a = a;
    }

    // A null instance yields the shared empty provider.
    public static <T> jv1<T> b(T instance) {
        if (instance == null) {
            return (jv1<T>) b;
        }
        return new nv1<>(instance);
    }

    @Override
    public final T get() {
        return a;
    }
}
