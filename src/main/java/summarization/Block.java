package summarization;

import java.util.ListIterator;
import java.util.Vector;

/**
 * Representation of a separate block in the input text.
 */
public class Block {
    /**
     * Holds Sentence objects in text order: all sentences of paragraph 0, then paragraph 1, and so
     * on.
     */
    private Vector theBlock;
    private Heading theHeading;
    private int theHeadingIndex;
    private int theBlockPosition;

    /**
     * Constructs a new Block object.
     *
     * @param theString Original string containing all text
     * @param theBlockPosition Position of the block in the text
     * @param theHeading Appropriate heading Object containing heading
     *        information.
     * @param abbreviations Regular expression that can be used to when a
     *        string is check if it is an abbreviation.
     */
    public Block(String theString, int theBlockPosition, Heading theHeading,
                                                         String abbreviations) {
        this.theBlockPosition = theBlockPosition;
        this.theHeading = theHeading;

        theBlock = new Vector();

        /* Parse into paragraphs and then into sentences */
        String[] paragraphs = TextParser.getParagraphs(theString);
        for (int i = 0; i < paragraphs.length; i++) {
            Vector sentences = TextParser.getSentences(paragraphs[i],
                                                       abbreviations);
            for (int j = 0; j < sentences.size(); j++) {
                // Each sentence receives its paragraph index, the paragraph count, its index
                // within the paragraph and the sentence count, so it can compute its relative
                // position.
                Sentence s = new Sentence((String)sentences.get(j), i,
                                          paragraphs.length, j, sentences.size(),
                                          theHeading, theBlockPosition);
                theBlock.add(s);
            }
        }
    }

    /**
     * Calculates the weights for every sentence in this text block.
     *
     * @param cntFreq Calculated content word weights (pure Frequency)
     * @param locationWeights Bonuses for the first and last paragraph and
     *        the first and last sentence of a paragraph
     * @param cueDict Dictionary of cue phrases
     * @param queryDict Dictionary of query terms
     * @param keyMethod 0 for Edmundson's key method, otherwise the number of
     *        non-significant words a cluster of Luhn's key method may span
     * @param titleWeight Weight for the title-term appearing only in the
     *        title (level 0)
     * @param headingWeight Weight for the title-term appearing in the title at an
     *        other level as 0.
     * @param featureWeights Weights of the cue, key, location, title and query
     *        features
     */
    public void calcWeights(CntFreq cntFreq, int[] locationWeights,
                            CueDictionary cueDict, QueryDictionary queryDict,
                            int keyMethod, double titleWeight,
                            double headingWeight, int[] featureWeights) {

        /* Create a vector of heading of the heading level and all its
           ancestors */
        Vector theHeadings = new Vector();

        // Collects the heading chain from this block's heading up to the root; theHeading must not
        // be null or the loop throws.
        Heading current = theHeading;
        theHeadings.add(current);
        // Stops at the first heading whose parent is null, so the root is the last element of
        // theHeadings.
        while (current.getParent() != null) {
            current = current.getParent();
            theHeadings.add(current);
        }

        /* Create CntTitle Object containing a dictionary with all words
           of this heading */
        CntTitle cntTitle = new CntTitle(theHeadings, cueDict.getNullList(),
                                         titleWeight, headingWeight);

        /* Append relative sentence/paragraph/text location and query/cue
           phrases to all sentences */
        ListIterator i = theBlock.listIterator();
        while (i.hasNext()) {
            Sentence s = (Sentence)i.next();
            // The location weight is taken from this block's own heading only, not from its
            // ancestors.
            s.calcWeights(cntTitle, cntFreq, locationWeights,
                          theHeading.getLocationWeight(),
                          cueDict, queryDict, keyMethod);
        }
    }

    /**
     * Returns a Vector of all Sentence objects.
     */
    public Vector getSentences() {
        return theBlock;
    }

    /**
     * Returns a Sentence object at the given index in this Block.
     */
    public Sentence getSentence(int index) {
        return (Sentence)theBlock.get(index);
    }

    /**
     * Returns the number of sentences in this block.
     */
    public int getBlockLength() {
        return theBlock.size();
    }

    /**
     * Sets the heading of this Block object to the given heading.
     */
    public void setHeading(Heading theh) {
        theHeading = theh;
    }

    /**
     * Returns the heading of this Block object.
     */
    public Heading getHeading() {
        return theHeading;
    }

    /**
     * Returns a String containing the vector of sentences and the heading
     */
    public String toString() {
        return "(" + getSentences() + ", heading: " + theHeading + ")";
    }

}
