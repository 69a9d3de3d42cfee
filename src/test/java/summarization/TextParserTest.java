/*
 * Checks the text parser: sentence splitting with an abbreviation pattern and manual markers,
 * tagging of titles, headings and body blocks, and the printed structure of a parsed text. Its
 * abbreviation helper is also used by the dictionary tests.
 */
package summarization;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class TextParserTest
{
    /**
     * Builds the abbreviation pattern from the English list for sentence splitting.
     */
    static String englishAbbreviations() throws Exception
    {
        return new AbbreviationDictionary( "/dictionary/english/abbr_eng.txt" ).regexp();
    }

    @Test
    public void abbreviationsAndMarkersDecideSentenceEnds() throws Exception
    {
        String abbr = englishAbbreviations();
        // "Dr.", "e.g." and "Fig." do not end a sentence, so four sentences result.
        assertEquals( Arrays.asList( "Dr. Smith met us.", "We used e.g. Java here.", "See Fig. 2 for details.", "It works." ),
                      TextParser.getSentences( "Dr. Smith met us. We used e.g. Java here. See Fig. 2 for details. It works.", abbr ) );
        // <S> forces a split after "Dr." and <NS> prevents the split after "stopped."; both
        // markers are removed from the sentences.
        assertEquals( Arrays.asList( "We met Dr.", "Then we left.", "We stopped. Then we ran." ),
                      TextParser.getSentences( "We met Dr.<S> Then we left. We stopped.<NS> Then we ran.", abbr ) );
    }

    @Test
    public void tagTextMarksTitleHeadingsAndText() throws Exception
    {
        // The first block becomes H0, a short untagged block H1 and a multi-sentence block T,
        // while blocks that are already tagged stay as they are.
        assertEquals( "<H0>Title</H0>\n\n<H1>A heading</H1>\n\n<T>One. Two.</T>\n\n<T>Only one.</T>\n\n<H2>Sub</H2>\n\n",
                      TextParser.tagText( "Title\n\nA heading\n\nOne. Two.\n\n<T>Only one.</T>\n\n<H2>Sub</H2>",
                                          englishAbbreviations() ) );
    }

    @Test
    public void printShowsHeadingChainAndSentences() throws Exception
    {
        Text text = new Text( TextParser.parse( "Title\n\nChapter\n\n<H2>Section</H2>\n\nFirst one. Second one.",
                                                englishAbbreviations() )[0] );
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut( new PrintStream( printed, true ) );
        try
        {
            PrintTextStructure.print( text );
        }
        finally
        {
            System.setOut( out );
        }
        // Each heading prints with its chain of parents indented down to the title; carriage
        // returns are removed so that Windows line endings still match.
        assertEquals( "H: Section(level 2)\nH:   ->Chapter(level 1)\nH:     ->Title(level 0)\n"
                      + "T: 'First one.'\nT: 'Second one.'\n---\n", printed.toString().replace( "\r", "" ) );
    }
}
