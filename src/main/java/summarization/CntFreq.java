package summarization;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListIterator;

/**
 * Counts word frequencies over a whole Text, lowercasing every word, and zeroes words that are too
 * rare or are in the null list.
 */
public class CntFreq {
    /** Number of different expected content-words in a document */
    private final int    nrWords               = 1000;
    /** Average number of non-significant words per input text 
        (experimental data) */
    private final int    TOTAL_NON_SIGN_WORDS  = 4;

    /** Hashtable which holds words and their frequencies */
    private Hashtable wordtable;

    /**
     * Counts the word frequencies in the given text. Words below the
     * threshold or contained in the cue dictionary get a frequency of 0.
     */
    public CntFreq(Text theText, CueDictionary nullList,
                   double threshold, boolean percentage) {
        wordtable = new Hashtable(nrWords);

        int wordCount = 0;
        ListIterator i, j;
        // For every block in the text
        i = theText.getBlocks().listIterator();
        while (i.hasNext()) {
            j = ((Block)i.next()).getSentences().listIterator();
            // For every word in every sentence of that block
            while (j.hasNext()) {
                ListIterator k = ((Sentence)j.next()).getWords().listIterator();
                while (k.hasNext()) {
                    // Words are counted case-insensitively; getWeight also lowercases, so lookups
                    // match.
                    String s = ((Word)k.next()).getWord().toLowerCase();
                    // Test if word already in hashtable
                    if (wordtable.containsKey(s)) {
                        Double wordfreq = (Double)wordtable.get(s);
                        wordfreq = new Double(wordfreq.doubleValue()+1.0);
                        // The remove before put is not required by Hashtable; put alone replaces
                        // the value.
                        wordtable.remove(s);
                        wordtable.put(s, wordfreq);
                    } else {
                        wordtable.put(s, new Double(1));
                    }
                    wordCount++;
                }
            }
        }

        // Calculated threshold based on absolute count
        double calculatedThreshold = threshold;
        // Calculated threshold based on percentage of total number
        // of words
        if (percentage) {
            // Percentage mode: with 500 words and threshold 2, words seen fewer than 10 times are
            // zeroed.
            calculatedThreshold = wordCount*threshold/100.0;
        }

        /* Remove the frequencies for words which are considered non
           significant */
        Enumeration k = wordtable.keys();
        while (k.hasMoreElements()) {
            String s = (String)k.nextElement();
            // Words are kept in the table with weight 0 rather than removed, so getWeight on any
            // word of the text never hits a missing key.
            if (((Double)wordtable.get(s)).doubleValue()<calculatedThreshold
            ||  nullList.contains(s)) {
                wordtable.remove(s);
                wordtable.put(s, new Double(0));
            }
        }
    }

    /**
     * Counts the word frequencies in the given text without a threshold.
     */
    public CntFreq(Text theText, CueDictionary nullList) {
        this(theText, nullList, 0.0, false);
    }

    /**
     * Counts the word frequencies in the given text with a threshold given
     * as a percentage of the total number of words.
     */
    public CntFreq(Text theText, CueDictionary nullList, double percentage) {
        this(theText, nullList, percentage, true);
    }

    /**
     * Returns the frequency weight for a given word
     */
    public double getWeight(String aString) {
        // A word that never occurred in the text has no entry, so the cast of null and the
        // unboxing throw.
        return ((Double)wordtable.get(aString.toLowerCase())).doubleValue();
    }

    /**
     * Returns a String representation of the word frequencies.
     */
    public String toString() {
        return wordtable.toString();
    }
}
