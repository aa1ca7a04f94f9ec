/*
 * Declares the empty class nv0, with no fields or methods of its own.
 */
package d.e.b.c.g.a;

public class nv0 {}
