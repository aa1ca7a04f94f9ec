/*
 * Declares the empty interface nu1, which has no members to implement.
 */
package d.e.b.c.g.a;

public interface nu1 {}
