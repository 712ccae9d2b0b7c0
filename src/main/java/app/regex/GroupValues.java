/*
 * Read-only list of a regex match's group texts, read from the matcher's current match result on
 * each call. Index 0 is the whole match, so size is groupCount plus one; non-String lookups give
 * false or -1.
 */
package app.regex;

import collections.ReadOnlyList;

public final class GroupValues extends ReadOnlyList
{
	public final RegexMatcher matcher;


	public boolean contains(Object element) {
		return !(element instanceof String) ? false : super.contains((String)element);
	}

	public int indexOf(Object element) {
		return !(element instanceof String) ? -1 : super.indexOf((String)element);
	}

	public int lastIndexOf(Object element) {
		return !(element instanceof String) ? -1 : super.lastIndexOf((String)element);
	}

	public Object get(int index) {
		String group = RegexMatcher.getMatchResult(this.matcher).group(index);
		// An unmatched group yields an empty string; for example, with "(a)(b)?" on "a", size is 3
		// and get(2) is "".
		String value = group != null ? group : "";
		return (Object)value;
	}

	public int getSize() {
		return RegexMatcher.getMatchResult(this.matcher).groupCount() + 1;
	}

	public GroupValues(RegexMatcher matcher) {
		super();
		this.matcher = matcher;
	}
}
