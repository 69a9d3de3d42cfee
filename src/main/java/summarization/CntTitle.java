package summarization;

import java.util.Hashtable;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Calculates the TITLE weights for words in a heading in the text.
 * This class calculates a title signal on the basic of the words which appear
 * in a heading of a text and the level of the heading. Heavier levels are
 * preferred (i.e, levels closest to level 0).
 */
public class CntTitle {
    /**
     * Maps each lowercased significant heading word to its title weight; a level 0 weight always
     * wins over other levels.
     */
    private Hashtable titleWords;

     /**
      * Creates and remembers all terms which occur within the title.
      *
      * @param theHeadingTerms A Vector of Heading objects which represent the
      *        heading hierarchy in which the Sentence object is located.
      * @param nonsigWords a Dictionary object which contains words which are
      *        regarded as non-significant.
      * @param level0Frequency Weight for words in a level 0 heading.
      * @param otherFrequency Weight for words in headings of other levels
      *        than level 0.
      */
    public CntTitle(Vector theHeadingTerms, Dictionary nonsigWords,
                                            double level0Frequency,
                                            double otherFrequency) {

        /* This Hashtable contains strings which are found in the title words and
           their corresponding weight. Every title term has only one entry.
           So if a term appears both in a level 0 heading and in another 
           heading, the level 0 weight is used. */
        titleWords = new Hashtable(1000);

        /* Of every term in every level of the title it is checked whether 
           it does not appear in the non-significant words Dictionary. 
           Those words which pass through it are added with their 
           appropriate weight. */
        ListIterator theTitle = theHeadingTerms.listIterator();
        // Headings arrive from the block's own heading up to the root, so the level 0 heading
        // usually comes last and overwrites earlier weights.
        while (theTitle.hasNext()) {
            Heading theHeading = (Heading)theTitle.next();
            ListIterator theWords = theHeading.getWords().listIterator();
            while (theWords.hasNext()) {
                Word theWord = (Word)theWords.next();
                String theWordString = theWord.getWord().toLowerCase();
                // Non-significant words never get a title weight, so getWeight returns 0 for them.
                if (!nonsigWords.contains(theWordString)) {
                    if (titleWords.containsKey(theWordString)) {
                        // Word is already in the hashtable -->
                        // only save it if it has zero level
                        if (theHeading.getLevel() == 0) {
                            titleWords.remove(theWordString);
                            titleWords.put(theWordString, 
                                           new Double(level0Frequency));
                        }
                    } else {
                        // Word is not in the hashtable yet
                        if (theHeading.getLevel() == 0) {
                            titleWords.put(theWordString,
                                           new Double(level0Frequency));
                        } else {
                            titleWords.put(theWordString,
                                           new Double(otherFrequency));
                        }
                    }
                }
            }
        }
    }

    /**
     * Calculates the title weight for a given string.
     *
     * @param aString String for which the title-weight must be returned.
     *        If the string is not in the dictionary a 0 should be returned.
     * @return Title weight
     */
    public double getWeight(String aString) {
        double weight = 0;
        // Keys are lowercased when stored but aString is not lowercased here, so callers must pass
        // lowercase text to get a match.
        if (titleWords.containsKey(aString)) {
            weight = ((Double)titleWords.get(aString)).doubleValue();
        }
        return weight;
    }
}
