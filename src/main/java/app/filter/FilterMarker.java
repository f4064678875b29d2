/*
 * Declares an empty interface with no methods, adding only a type that classes can implement.
 */
package app.filter;

public interface FilterMarker
{
}
