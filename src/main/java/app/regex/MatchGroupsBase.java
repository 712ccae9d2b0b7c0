/*
 * Abstract match collection that adds no members of its own.
 */
package app.regex;

public abstract class MatchGroupsBase extends MatchCollection
{

}
