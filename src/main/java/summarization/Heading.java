package summarization;

import java.util.Vector;

/**
 * Class representing a spefic heading. Headings can have a parent, which
 * is considdered to be the heading containing this heading. Heading objects
 * can be chained together to let every heading know which headeing contains
 * it.
 */
public class Heading {
    /**
     * The parent is null for a top-level heading; Block and PrintTextStructure walk this chain to
     * the root.
     */
    private Heading    theParent;
    private Vector     theHeading;
    private String     heading;
    private int        level;
    private double     locationWeight;

    /**
     * Constructs a new heading.
     *
     * @param theHeading String containing the original heading in free text.
     * @param level Level of this heading in the hierarchy.
     * @param theParent Parent heading for this Heading object. This value may
     *        be set to <code>null</code>.
     */
    public Heading (String theHeading, int level, Heading theParent) {
        heading = theHeading;
        this.level = level;
        this.theParent = theParent;
        locationWeight = 0;

        this.theHeading = new Vector();
        // The stripped copy is used only for splitting; the original text stays in heading for
        // calcWeights and toString.
        String aString = theHeading;
        // trim all end-of-sentence punctuation and quotes at the end
        while (aString.endsWith(".") || aString.endsWith("?") ||
               aString.endsWith("!") || aString.endsWith("\"")) {
            aString = aString.substring(0, aString.length()-1);
        }
        // split up into words
        String[] theStrings = aString.split("\\s|,|;|:|\"|('t )|('s )|'|\\(|\\)|\\{|\\}|\\[|\\]");
        for (int i = 0; i < theStrings.length; i++) {
            if (theStrings[i].length()!=0) {
                this.theHeading.add(new Word(theStrings[i]));
            }
        }
    }

    /**
     * Sums the dictionary weights of all words in this heading into the
     * location weight.
     */
    public void calcWeights(HeadingDictionary headingDict) {
        // Tokens are split on whitespace and punctuation, so "Introduction:" matches a dictionary
        // entry "introduction".
        String[] theStrings = heading.split("[\\s\\p{Punct}]+");
        // Reset first so repeated calls do not accumulate; a heading with no dictionary words
        // keeps weight 0.
        locationWeight = 0;
        for (int i = 0; i < theStrings.length; i++) {
            // Single tokens only, so a multi-word dictionary entry never matches here.
            int index = headingDict.indexOf(theStrings[i].toLowerCase());
            if (index != -1) {
                locationWeight += headingDict.getWeight(index);
            }
        }
    }

    /**
     * Returns the weight that can be used for the location signal level 
     * of this heading object.
     * 
     * @return Weight for the location signal which can be multiplied
     *         by the base signal and the paragraph signal for a weighted
     *         global signal.
     */
    public double getLocationWeight() {
        return locationWeight;
    }

    public String getHeadingString() {
        return heading;
    }

    /**
     * Returns a Vector of Word objects that represent this hierarchical heading.
     */
    public Vector getWords() {
        return theHeading;
    }

    /**
     * Returns the level of this heading in the heading hierarchy
     */
    public int getLevel() {
        return level;
    }

    /**
     * Returns the parent of this heading, or null if it has none.
     */
    public Heading getParent() {
        return theParent;
    }

    /**
     * Returns the level of this heading and the name of the heading as
     * a String.
     */
    public String toString() {
        return heading + "(level " + level + ")";
    }

}
