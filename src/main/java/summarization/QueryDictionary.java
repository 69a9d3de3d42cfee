package summarization;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ListIterator;
import java.util.Vector;

/**
 * QueryDictionary contains the terms from the query which were not in the
 * stop-words list.
 */

public class QueryDictionary {
    /**
     * Parallel lists: index i of plusPhrases and minPhrases is one OR alternative. Both always
     * start with one dictionary and grow together.
     */
    private Vector plusPhrases, minPhrases;
    private String query;
    
    public QueryDictionary() {
        plusPhrases = new Vector();
        plusPhrases.add(new Dictionary(false));
        minPhrases = new Vector();
        minPhrases.add(new Dictionary(false));
        query = "";
    }

    /**
     * Constructs a new QueryDictionary from the terms of the given query.
     *
     * @param aQuery The query as filled in by the user
     * @param stopWords Dictionary object that contains all non-significant
     *        words. These words will not be added to this QueryDictionary
     *        as they are not important.
     * @param caseSensitive Indicates whether the dictionaries are case
     *        sensitive or not.
     */
    public QueryDictionary(String aQuery, Dictionary stopWords,
                           boolean caseSensitive)
                           throws MalformedURLException, IOException {
        query = aQuery;
        plusPhrases = new Vector();
        plusPhrases.add(new Dictionary(caseSensitive));
        minPhrases = new Vector();
        minPhrases.add(new Dictionary(caseSensitive));
        // Splitting on single whitespace characters gives empty strings for runs of spaces, which
        // the length check below skips.
        String[] words = query.split("\\s");

        String plus = "+";
        String min = "-";
        String quote = "\"";
        String or = "OR";
        String phrase = "";
        boolean phraseMode = false;
        boolean plusMode = false;
        boolean minMode = false;
        boolean orMode = false;
        for (int i = 0; i < words.length; i++) {
                String s = words[i];
                if (s.length()!=0) {
                    // A +/- prefix only counts outside a quoted phrase and forces the term to be
                    // kept even if it is a stop word.
                    if (!phraseMode && s.startsWith(plus)) {
                        plusMode = true;
                        s = s.substring(1);
                    } else if (!phraseMode && s.startsWith(min)) {
                        minMode = true;
                        s = s.substring(1);
                    } else if (!phraseMode && s.equals(or)) {
                        // "OR" starts a new alternative; orMode keeps the word "OR" itself out of
                        // the dictionaries.
                        plusPhrases.add(new Dictionary(caseSensitive));
                        minPhrases.add(new Dictionary(caseSensitive));
                        orMode = true;
                    }

                    // Stop words are dropped unless they carry + or -, or sit inside a quoted
                    // phrase.
                    if ((!stopWords.contains(s) && !orMode) || plusMode ||
                        minMode || phraseMode) {
                        // A single quoted word, e.g. "\"foo\"", is stored without its quotes; a lone
                        // quote opens or closes a phrase.
                        if (s.length() > 1 && s.startsWith(quote) && s.endsWith(quote)) {
                            s = s.substring(1, s.length()-1);
                        } else if (phraseMode && s.endsWith(quote)) {
                            // A phrase is collected across words and stored only once its closing
                            // quote arrives; an unclosed phrase is never stored.
                            phrase += " " + s.substring(0,
                                                        s.length()-1);
                            s = phrase;
                            phraseMode = false;
                        } else if (phraseMode) {
                            phrase += " " + s;
                        } else if (s.startsWith(quote)) {
                            phrase = s.substring(1);
                            phraseMode = true;
                        }
                        if (!phraseMode) {
                            if (s.startsWith(plus)) {
                                // A leading "+" left after prefix removal, as in "++x", is escaped
                                // because entries are used as regular expressions.
                                s = "\\" + s;
                            }
                            if (minMode) {
                                ((Dictionary)minPhrases.get(minPhrases.size()-1)).add(s);
                            } else {
                                ((Dictionary)plusPhrases.get(plusPhrases.size()-1)).add(s);
                            }
                        }
                    }

                    // Modes persist while a phrase is open, so a "-" before the opening quote
                    // applies to the whole phrase.
                    if (!phraseMode) {
                        plusMode = false;
                        minMode = false;
                        orMode = false;
                    }
                }
        }
    }

    /**
     * Constructs a new QueryDictionary from the terms of the given query.
     * Case-insensitivity is assumed.
     *
     * @param aQuery The query as filled in by the user.
     * @param stopWords Dictionary object that contains all non-significant
     *        words. These words will not be added to this QueryDictionary
     *        as they are not important.
     */
    public QueryDictionary(String aQuery, Dictionary stopWords)
                           throws MalformedURLException, IOException {
        this(aQuery, stopWords, false);
    }

    /**
     * Gives the weight in the query-term signal of a certain string.
     * Returns -0.5 if a minus phrase matches, 1 if all plus phrases of an
     * alternative match, and 0 otherwise.
     *
     * @param aString String for which a query weight should be returned
     */
    public double getWeight(String aString) {
        /* Return the highest weight for all alternatives; a minus match
           counts 0.5 and is turned negative if nothing scored higher. */
        double result = 0.0;

        ListIterator p, m;
        p = plusPhrases.listIterator();
        m = minPhrases.listIterator();
        // Walks the alternatives in step. A minus match gives 0.5, and only a non-empty plus list
        // where every term matches gives 1.
        while (p.hasNext() && m.hasNext()) {
            double max = 0.0;
            Dictionary dMin = (Dictionary)m.next();
            Dictionary dPlus = (Dictionary)p.next();
            if (dMin.regmatch(aString)) {
                max = 0.5;
            } else if (dPlus.size() != 0 && dPlus.totalmatch(aString)) {
                max = 1.0;
            } else {
                max = 0.0;
            }
            result = Math.max(result, max);
        }
        // Exactly 0.5 means a minus phrase matched and no alternative reached 1. That gives -0.5;
        // any full plus match wins as 1.
        if (result == 0.5) {
            result = -result;
        }
        return result;
    }

    /**
     * The short string containing the query.
     */
    public String toString() {
        return "Query: " + query;
    }
}
