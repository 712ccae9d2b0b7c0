/*
 * Pairs an integer value with the integer mask it comes with.
 */
package app.regex;

public interface MaskedValue
{
	int getValue();
	int getMask();
}
