/*
 * Supplies an untyped object on demand through a single get method.
 */
package app.base;

public interface Supplier
{
	Object get();
}
