/*
 * Builds an int table sized to the length of dr1.f_2.a() and fills indexes 0 to 6 with the values
 * 1 to 7. Each store has its own try, so a NoSuchFieldError skips only that entry, and unset slots
 * stay 0.
 */
package d.e.b.c.g.a;

public final class nw {
    public static final int[] a = new int[dr1.f_2.a().length];

    static {
        try {
            a[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            a[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            a[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            a[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            a[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            a[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            a[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
