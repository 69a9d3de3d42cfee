/*
 * Runs the summarizer from start to end on small texts, using two helpers that fill its
 * eighteen-argument constructor. Each test varies one setting, such as heading output, query,
 * frame tag, cue words, key method, location bonus or length, and compares the exact summary.
 * Other tests check that instances do not share parameters, that text without a body throws
 * IllegalInputTextException, and that a one-character heading is parsed.
 */
package summarization;

import static org.junit.Assert.*;

import org.junit.Test;

public class SummarizerTest
{
    /**
     * A title, two headed paragraphs and six sentences in all.
     */
    static final String DOCUMENT =
        "Reef Monitoring\n\nIntroduction\n\n"
        + "Coral reefs cover a small part of the ocean floor. They host a large share of marine species. "
        + "Divers survey reefs slowly.\n\nResults\n\n"
        + "The accuracy was lower in turbid water. The errors were largest in shallow lagoons. "
        + "Sand was sometimes confused with coral.";

    // feature weights in the order cue, key, location, title, query; threshold, heading and title weights 0
    static String summary( String text, String query, double size, int headings, int[] features,
                           int keyMethod, double threshold, int[] locations ) throws Exception
    {
        // After the size and heading flag come the five feature weights, the key method, the
        // threshold and the four location flags; the third argument and the last two are always 0.
        return new Summarizer( text, query, 0, size, headings,
                               features[0], features[1], features[2], features[3], features[4], keyMethod, threshold,
                               locations[0], locations[1], locations[2], locations[3], 0, 0 ).summarize();
    }

    /**
     * The shorthand passes heading flag 1, key method 0, threshold 0.0 and no location flags, so
     * the output holds sentences only.
     */
    static String summary( String text, String query, double size, int[] features ) throws Exception
    {
        return summary( text, query, size, 1, features, 0, 0.0, new int[] { 0, 0, 0, 0 } );
    }

    @Test
    public void headingsQueryAndFrameSelectSentences() throws Exception
    {
        int[] queryOnly = { 0, 0, 0, 0, 1 };
        // With heading flag 0 the title and the sentence's heading chain appear in the output;
        // with 1, as in the next call, only the sentence does. One percent still yields one
        // sentence.
        assertEquals( "Reef Monitoring\n\nResults\n\nThe errors were largest in shallow lagoons.\n",
                      summary( DOCUMENT, "lagoons", 1, 0, queryOnly, 0, 0.0, new int[] { 0, 0, 0, 0 } ) );
        assertEquals( "The errors were largest in shallow lagoons.\n", summary( DOCUMENT, "lagoons", 1, queryOnly ) );
        // With every weight on and the query pointing elsewhere, the sentence wrapped in <F> is
        // the one returned.
        assertEquals( "Divers survey reefs slowly.\n",
                      summary( DOCUMENT.replace( "Divers survey reefs slowly.", "<F>Divers survey reefs slowly.</F>" ),
                               "lagoons", 1, new int[] { 1, 1, 1, 1, 1 } ) );
    }

    @Test
    public void bonusPhraseLiftsAndStigmaWordLowersSentence() throws Exception
    {
        String text = "Cues\n\nBody\n\nCoral grows slowly. Reefs need light. In conclusion, reefs are fragile. "
                      + "Perhaps divers damage reefs. Sand covers the floor.";
        int[] cueOnly = { 1, 0, 0, 0, 0 };
        // With only the cue weight, 20 percent of five sentences keeps one, the sentence with "In
        // conclusion"; at 80 percent four are kept, and the "Perhaps" sentence is the one left
        // out.
        assertEquals( "In conclusion, reefs are fragile.\n", summary( text, "", 20, cueOnly ) );
        assertFalse( summary( text, "", 80, cueOnly ).contains( "Perhaps" ) );
    }

    @Test
    public void luhnPrefersDenseClusterWhereEdmundsonPrefersSum() throws Exception
    {
        String spread = "Alpha stands first here followed by several unrelated filler words and beta "
                        + "arrives after many more filler terms while gamma waits until later still "
                        + "because delta comes quite late and alpha again much later then beta "
                        + "returns long afterwards with gamma somewhere near delta.";
        String dense = "Alpha beta gamma delta cluster here.";
        String text = "Clusters\n\nBody\n\n" + spread + " " + dense + " Nothing else matters.";
        int[] keyOnly = { 0, 1, 0, 0, 0 };
        int[] none = { 0, 0, 0, 0 };
        // 34 percent of three sentences keeps one: key method 0 picks the long sentence with
        // repeated key words, and method 4 picks the short one where they sit close together.
        assertEquals( spread + "\n", summary( text, "", 34, 1, keyOnly, 0, 3.0, none ) );
        assertEquals( dense + "\n", summary( text, "", 34, 1, keyOnly, 4, 3.0, none ) );
    }

    @Test
    public void eachSummarizerKeepsItsOwnParameters() throws Exception
    {
        // Built at 100 percent before a 1 percent summarizer runs; its six output lines, one per
        // sentence, show that the second run did not change its settings.
        Summarizer whole = new Summarizer( DOCUMENT, "", 0, 100, 1, 1, 1, 1, 1, 1, 0, 0.0, 0, 0, 0, 0, 0, 0 );
        summary( DOCUMENT, "", 1, new int[] { 1, 1, 1, 1, 1 } );
        assertEquals( 6, whole.summarize().split( "\n" ).length );
    }

    @Test( expected = IllegalInputTextException.class )
    public void textWithoutBodyIsRejected() throws Exception
    {
        // Without a blank line there is only a title and no body, so the constructor or summarize
        // throws.
        summary( "Only a title", "", 25, new int[] { 1, 1, 1, 1, 1 } );
    }

    @Test
    public void sentencesAreNormalisedAgainstTheWholeText() throws Exception
    {
        String text = "Normalising\n\nFirst\n\nAmber birch cedar dune ember. Flint grove.\n\nSecond\n\n"
                      + "Harbor island jetty kelp lagoon marsh north ocean pier quay. "
                      + "Reef sand tide umber violet willow xenon yarrow zinc. Apex bluff cove.";
        // 40 percent of five sentences keeps two, and both come from the second section, the one
        // with the longer sentences.
        assertEquals( "Harbor island jetty kelp lagoon marsh north ocean pier quay.\n"
                      + "Reef sand tide umber violet willow xenon yarrow zinc.\n",
                      summary( text, "", 40, new int[] { 0, 1, 0, 0, 0 } ) );
    }

    @Test
    public void firstParagraphBonusBelongsToEachNewText() throws Exception
    {
        int[] locationOnly = { 0, 0, 1, 0, 0 };
        int[] firstParagraph = { 1, 0, 0, 0 };
        // A first text with a short title is summarized first, so the next assertion shows the
        // first-paragraph bonus is worked out again for the new text.
        summary( "T\n\nBody\n\nOne sentence. Two sentences.", "", 50, 1, locationOnly, 0, 0.0, firstParagraph );
        String text = "A much longer title than before\n\nBody\n\nFirst paragraph here. It has two sentences.\n\n"
                      + "Second paragraph here. It also has two.";
        assertEquals( "First paragraph here.\nIt has two sentences.\n",
                      summary( text, "", 50, 1, locationOnly, 0, 0.0, firstParagraph ) );
    }

    @Test
    public void oneCharacterHeadingIsParsed() throws Exception
    {
        // A heading that is only "1" is kept in the output with heading flag 0.
        assertEquals( "Title\n\n1\n\nMore text here.\n",
                      summary( "Title\n\n1\n\nSome text here. More text here.", "", 50, 0, new int[] { 1, 1, 1, 1, 1 },
                               0, 0.0, new int[] { 1, 0, 0, 0 } ) );
    }
}
