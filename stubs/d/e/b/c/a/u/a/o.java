// Stands in for the ad SDK's internals (compile-level stand-ins).
package d.e.b.c.a.u.a;

public class o {}
