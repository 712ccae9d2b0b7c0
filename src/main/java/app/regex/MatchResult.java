/*
 * Regex match contract: matched text, range, groups, destructured form and group values.
 */
package app.regex;

import java.util.List;

import ranges.IntPredicate;

public interface MatchResult
{
	String getValue();
	IntPredicate getRange();
	MatchGroups getGroups();
	Destructured getDestructured();
	List<String> getGroupValues();
}
