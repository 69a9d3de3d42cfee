/*
 * Checks how three dictionary kinds turn text into weights: a query parsed against a stop-word
 * list, word counts taken from a parsed text, and a heading list read from a resource file that
 * contains bad lines. Each test builds its dictionary directly and compares the weights exactly,
 * with zero tolerance.
 */
package summarization;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DictionaryTest
{
    @Test
    public void queryTermsCombineWithPlusMinusOrAndPhrases() throws Exception
    {
        Dictionary stopWords = new Dictionary( false );
        // "the" is the only stop word, so in "the coral reef" only coral and reef count: the
        // weight is 1.0 when both occur and 0.0 when only coral does.
        stopWords.add( "the" );
        assertEquals( 1.0, new QueryDictionary( "the coral reef", stopWords ).getWeight( "Coral grows on a reef." ), 0 );
        assertEquals( 0.0, new QueryDictionary( "the coral reef", stopWords ).getWeight( "Coral grows." ), 0 );
        // A leading + keeps the stop word as a required term, so "Coral grows.", which lacks
        // "the", scores 0.0.
        assertEquals( 0.0, new QueryDictionary( "+the coral", stopWords ).getWeight( "Coral grows." ), 0 );
        // A sentence that contains a minus term scores negative, -0.5 here, even though coral
        // matches.
        assertEquals( -0.5, new QueryDictionary( "coral -algae", stopWords ).getWeight( "Coral and algae." ), 0 );
        assertEquals( 1.0, new QueryDictionary( "coral OR algae", stopWords ).getWeight( "Algae bloom." ), 0 );
        // A quoted phrase matches only when its words occur adjacent and in order, so "Lagoons are
        // shallow." scores 0.0.
        QueryDictionary phrase = new QueryDictionary( "\"shallow lagoons\"", stopWords );
        assertEquals( 1.0, phrase.getWeight( "In shallow lagoons." ), 0 );
        assertEquals( 0.0, phrase.getWeight( "Lagoons are shallow." ), 0 );
        assertEquals( 1.0, new QueryDictionary( "\" shallow lagoons \"", stopWords ).getWeight( "In shallow lagoons." ), 0 );
    }

    @Test
    public void wordFrequencyDropsRareAndNullWords() throws Exception
    {
        CueDictionary cues = new CueDictionary( "/dictionary/english/bonus1_eng.txt", "/dictionary/english/bonus2_eng.txt",
                                                "/dictionary/english/bonus3_eng.txt", "/dictionary/english/null_eng.txt",
                                                "/dictionary/english/stigma_eng.txt", 1, 2, 3, -1 );
        // Element [0] of the parse result is used as the text; the abbreviation pattern comes from
        // the parser tests.
        Text text = new Text( TextParser.parse( "Title\n\nCoral coral coral reef. The reef is the coral home.",
                                                TextParserTest.englishAbbreviations() )[0] );
        CntFreq freq = new CntFreq( text, cues, 15.0 );
        // The count ignores case and skips the title: "Coral" occurs four times in the body;
        // "home" occurs once and "the" twice, yet both score 0.0.
        assertEquals( 4.0, freq.getWeight( "Coral" ), 0 );
        assertEquals( 2.0, freq.getWeight( "reef" ), 0 );
        assertEquals( 0.0, freq.getWeight( "home" ), 0 );
        assertEquals( 0.0, freq.getWeight( "the" ), 0 );
    }

    @Test
    public void headingDictionaryReportsAndSkipsBadLines() throws Exception
    {
        // Standard output is captured so the loader's messages about bad lines can be checked; the
        // finally block restores it even if the constructor throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut( new PrintStream( printed, true ) );
        HeadingDictionary headings;
        try
        {
            headings = new HeadingDictionary( "/bad_heading.txt" );
        }
        finally
        {
            System.setOut( out );
        }
        assertEquals( 2, headings.size() );
        assertEquals( 2.5, headings.getWeight( "abstract" ), 0 );
        assertEquals( 1.0, headings.getWeight( "results" ), 0 );
        assertTrue( printed.toString().contains( "line 3: illegal input" ) );
        assertTrue( printed.toString().contains( "line 4: word weight is not a double" ) );
    }
}
