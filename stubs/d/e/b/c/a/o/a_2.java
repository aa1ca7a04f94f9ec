// Stands in for the ad SDK's internals (compile-level stand-ins).
package d.e.b.c.a.o;

public class a_2 {}
