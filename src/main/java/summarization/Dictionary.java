package summarization;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A dictionary object represents a list of words or regular expressions.
 * New words may be added to the dictionary and it can be used to determine
 * which strings are in the Dictionary object regularExpressions.
 */
public class Dictionary {
    /**
     * Default initial capacity only; the dictionary grows past it.
     */
    private final int nrWords = 1000;
    private Hashtable dict;
    private boolean caseSensitive;

	/**
	 * Constructs a new dictionary object with a a default capacity of 
     * 1000 words.
	 *
     * @param caseSensitive Indicates whether the dictionary is case sensitive
     *        or not.
	 */
    public Dictionary(boolean caseSensitive) {
        dict = new Hashtable(nrWords);
        this.caseSensitive = caseSensitive;
    }

	/**
	 * Constructs a new dictionary object.
	 *
	 * @param capacity Expected capacity of this Dictionary object.
     * @param caseSensitive Indicates whether the dictionary is case sensitive
     *        or not.
	 */
    public Dictionary(int capacity, boolean caseSensitive) {
        dict = new Hashtable(capacity);
        this.caseSensitive = caseSensitive;
    }

	/**
	 * Adds a new string to this Dictionary object. Strings are trimmed
     * before insertion and if the Dictionary object is not case sensitive
     * they are automatically translated to lowercase. Comment lines and
     * empty strings are ignored.
	 *
	 * @param s  String which should be added to this Dictionary object.
	 */
    public void add(String s) {
        if (!s.trim().startsWith("//") && !s.trim().equals("")){
            if (!caseSensitive) {
                // Lowercasing happens before trimming; for keys the order does not change the
                // result.
                dict.put(s.toLowerCase().trim(), new Integer(1));
            } else {
                dict.put(s.trim(), new Integer(1));
            }
        }
    }

	/**
	 * Indicates if the dictionary contains a certain string or not.
     * If this Dictionary object is case sensitive words are compared case
     * sensitive.
	 *
	 * @param aString  String to be checked.
	 * @return <code>true</code> if the dictionary contains the string,
     *         and false otherwise.
	 */
    public boolean contains(String aString) {
        // Lookups apply the same lowercasing and trimming as add, so equal text finds its key.
        if (!caseSensitive) {
            return dict.containsKey(aString.toLowerCase().trim());
        } else {
            return dict.containsKey(aString.trim());
        }
    }

	/**
	 * Indicates if a certain line contains one or more of the regular
     * expressions in this dictionary for if at least one words of a
     * certain string matches one of the Strings in this Dictionary object.
     * If this Dictionary object is not case sensitive the line is
     * lowercased first before regular expression matching is applied.
	 *
	 * @param aLine  Line to be checked.
	 * @return <code>true</code> if at least one of the regular expressions
     *         in this Dictionary object matches a word in the aLine parameter.
	 */
    public boolean regmatch(String aLine) {
        boolean temp = false;
        if (!caseSensitive) {
            aLine = aLine.toLowerCase();
        }
        Enumeration e = dict.keys();
        while (e.hasMoreElements() && !temp) {
            String s = (String)e.nextElement();
            // Each entry is inserted unescaped, so its regex characters stay active. The six forms
            // match the entry as a whole word: surrounded by whitespace, at the start, before
            // punctuation, at the end, or as the whole line.
            String[] re = {".*\\s" + s + "\\s.*",
                           s + "\\s.*",
                           ".*\\s" + s + "\\p{Punct}.*",
                           ".*\\s" + s,
                           s + "\\p{Punct}.*",
                           s};

            Pattern[] p = new Pattern[re.length];
            Matcher[] m = new Matcher[re.length];
            for (int i=0; i<re.length; i++) {
                // Patterns are recompiled on every call for every entry, so the cost grows with
                // dictionary size times calls.
                p[i] = Pattern.compile(re[i]);
                m[i] = p[i].matcher(aLine);
                // The outer loop stops at the first entry that matches; the inner loop still
                // compiles all six patterns.
                temp |= m[i].matches();
            }
        }
        return temp;
    }

	/**
	 * Indicates if all the regular expressions in this dictionary 
     * match a word in a given line. The strings in the Dictionary
     * may consist of one or multiple words.
     * If this Dictionary object is not case sensitive the line is
     * lowercased first.
	 *
	 * @param aLine  Line to be checked.
	 * @return <code>true</code> if all the regular expressions in this 
     *         Dictionary object match with word(s) in the aLine parameter.
	 */
    public boolean totalmatch(String aLine) {
        // An empty dictionary returns true here, so callers check size first when that matters.
        boolean temp = true;
        if (!caseSensitive) {
            aLine = aLine.toLowerCase();
        }
        Enumeration e = dict.keys();
        while (e.hasMoreElements()) {
            String s = (String)e.nextElement();
            String[] re = {".*\\s" + s + "\\s.*",
                           s + "\\s.*",
                           ".*\\s" + s + "\\p{Punct}.*",
                           ".*\\s" + s,
                           s + "\\p{Punct}.*",
                           s};

            Pattern[] p = new Pattern[re.length];
            Matcher[] m = new Matcher[re.length];
            boolean totmatch = false;
            for (int i=0; i<re.length;i++) {
                p[i]=Pattern.compile(re[i]);
                m[i]=p[i].matcher(aLine);
                totmatch = totmatch||m[i].matches();
            }
            // There is no early exit; every entry is tested even after one fails.
            temp = temp && totmatch;
        }
        return temp;
    }

	/**
	 * Returns the size of the dictionary
	 *
	 * @return An integer containing the number of items in this
     *         Dictionary object.
	 */
    public int size() {
        return dict.size();
    }

	/**
	 * Returns a String representation of this dictionary.
	 */
    public String toString() {
        return dict.toString();
    }
}
