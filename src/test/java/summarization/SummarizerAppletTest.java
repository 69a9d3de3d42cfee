/*
 * Drives the Swing summarizer through its package-visible fields: it builds the component with
 * init or main, presses buttons with doClick, and checks the text, tooltips, selections and layout
 * that result. The last two tests summarize bundled English and Dutch resources and compare the
 * whole output string. Several tests open real frames, so they need a display and cannot run
 * headless.
 */
package summarization;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.Test;

public class SummarizerAppletTest
{
    /**
     * The frame opened by main is found among all frames by this title and by being visible.
     */
    private static final String TITLE = "Automatic Summarizer for Dutch and English scientific documents";

    /**
     * Calling init without main gives the embedded form, which has no quit button.
     */
    static SummarizerApplet applet()
    {
        SummarizerApplet applet = new SummarizerApplet();
        applet.init();
        return applet;
    }

    /**
     * A component with zero width or height has not been laid out, so every child must have
     * positive bounds.
     */
    private static void assertAllLaidOut( SummarizerApplet applet, int count )
    {
        assertEquals( count, applet.getContentPane().getComponentCount() );
        for ( Component c : applet.getContentPane().getComponents() )
            assertTrue( c + " has no bounds", c.getWidth() > 0 && c.getHeight() > 0 );
    }

    @Test
    public void mainOpensFrameWithExitButtonAndInitBuildsAppletWithout()
    {
        // main must return without blocking, because the test then searches the open frames for
        // the window it created.
        SummarizerApplet.main( new String[0] );
        JFrame frame = null;
        for ( Frame f : Frame.getFrames() )
            if ( f.isVisible() && TITLE.equals( f.getTitle() ) )
                frame = (JFrame) f;
        assertNotNull( frame );
        SummarizerApplet windowed = (SummarizerApplet) frame.getContentPane().getComponent( 0 );
        assertEquals( "Exit", windowed.button_Quit.getText() );
        // The windowed form has 54 components and the embedded one 53; the Exit button is the only
        // difference.
        assertAllLaidOut( windowed, 54 );
        frame.dispose();

        SummarizerApplet applet = applet();
        assertNull( applet.button_Quit );
        // The embedded applet sits in no frame, so layout is forced here; without it every bound
        // stays zero.
        applet.getContentPane().doLayout();
        assertAllLaidOut( applet, 53 );
    }

    @Test
    public void tagButtonsWrapTheSelectionOnly()
    {
        SummarizerApplet a = applet();
        // The buttons and tags are parallel arrays, so index i pairs each button with the tag it
        // should insert.
        JButton[] buttons = { a.button_H0, a.button_H1, a.button_H2, a.button_H3, a.button_H4, a.button_T, a.button_F };
        String[] tags = { "H0", "H1", "H2", "H3", "H4", "T", "F" };
        for ( int i = 0; i < buttons.length; i++ )
        {
            a.textarea_Source.setText( "one two three" );
            // Offsets 4 to 7 select "two", which becomes the only wrapped word.
            a.textarea_Source.select( 4, 7 );
            buttons[i].doClick();
            assertEquals( "one <" + tags[i] + ">two</" + tags[i] + "> three", a.textarea_Source.getText() );

            a.textarea_Source.setText( "one two" );
            // With a caret but no selection, a tag button leaves the text unchanged.
            a.textarea_Source.setCaretPosition( 3 );
            buttons[i].doClick();
            assertEquals( "one two", a.textarea_Source.getText() );
        }
    }

    @Test
    public void sentenceMarkersGoAtTheCaret()
    {
        SummarizerApplet a = applet();
        a.textarea_Source.setText( "One. Two." );
        // The caret at 4 sits just after "One.", so the sentence marker goes there and is followed
        // by the existing space.
        a.textarea_Source.setCaretPosition( 4 );
        a.button_S.doClick();
        assertEquals( "One.<S> Two.", a.textarea_Source.getText() );
        a.textarea_Source.setCaretPosition( 0 );
        a.button_NS.doClick();
        assertEquals( "<NS>One.<S> Two.", a.textarea_Source.getText() );
    }

    @Test
    public void deleteTagsCleansOnlyTheSelection()
    {
        SummarizerApplet a = applet();
        a.textarea_Source.setText( "<H1>Head</H1> <F>Kept.</F> <T>Body<S> more</T>" );
        // The 26 characters cover "<H1>Head</H1> <F>Kept.</F>" exactly, so the tags inside <T> lie
        // outside the selection and stay.
        a.textarea_Source.select( 0, 26 );
        a.button_DelTags.doClick();
        assertEquals( "Head Kept. <T>Body<S> more</T>", a.textarea_Source.getText() );
    }

    @Test
    public void newSummaryClearsTextsAndResetRestoresParameters()
    {
        SummarizerApplet a = applet();
        // The defaults of all thirteen parameter fields are recorded and then overwritten with
        // "7", so a reset can be compared against them.
        JTextField[] fields = { a.txt_Percentage, a.txt_CueWT, a.txt_KeyWT, a.txt_TitleWT, a.txt_LocWT,
                                a.txt_QueryWT, a.txt_Threshold, a.txt_InFirstPar, a.txt_InLastPar,
                                a.txt_InitInPar, a.txt_FinInPar, a.txt_InTitle, a.txt_InHead };
        JComboBox[] lists = { a.combobox_Lang, a.combobox_Headings, a.combobox_Keymethod };
        String[] defaults = new String[fields.length];
        for ( int i = 0; i < fields.length; i++ )
        {
            defaults[i] = fields[i].getText();
            fields[i].setText( "7" );
        }
        for ( JComboBox list : lists )
            list.setSelectedIndex( 1 );
        a.txt_Query.setText( "query" );
        a.textarea_Source.setText( "source" );
        a.textarea_Summary.setText( "summary" );
        a.textarea_Summary.setEnabled( true );

        // New summary clears the query and the source, puts back the placeholder and disables the
        // summary area, but keeps the changed parameters: CueWT stays "7" and the language stays
        // at index 1.
        a.button_NewSum.doClick();
        assertEquals( "", a.txt_Query.getText() );
        assertEquals( "", a.textarea_Source.getText() );
        assertEquals( "The summarized text will appear here.", a.textarea_Summary.getText() );
        assertFalse( a.textarea_Summary.isEnabled() );
        assertEquals( "7", a.txt_CueWT.getText() );
        assertEquals( 1, a.combobox_Lang.getSelectedIndex() );

        a.textarea_Source.setText( "source" );
        // Reset restores the field defaults and the list indexes 0, 0 and 2, and leaves the source
        // text alone.
        a.button_Reset.doClick();
        for ( int i = 0; i < fields.length; i++ )
            assertEquals( defaults[i], fields[i].getText() );
        assertEquals( 0, a.combobox_Lang.getSelectedIndex() );
        assertEquals( 0, a.combobox_Headings.getSelectedIndex() );
        assertEquals( 2, a.combobox_Keymethod.getSelectedIndex() );
        assertEquals( "source", a.textarea_Source.getText() );
    }

    @Test
    public void typingUpdatesWordCountAndThresholdTooltips()
    {
        SummarizerApplet a = applet();
        JFrame frame = new JFrame();
        frame.getContentPane().add( a );
        frame.pack();
        frame.setVisible( true );
        a.txt_Threshold.setText( "50" );
        a.textarea_Source.setText( "one two three four" );
        // The typed 'x' only triggers the key listener; the text is already set, so the count is
        // 4, and a threshold of 50 gives 2, which matches 50 percent of 4 words.
        a.textarea_Source.dispatchEvent( new KeyEvent( a.textarea_Source, KeyEvent.KEY_TYPED,
                                                       System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, 'x' ) );
        assertEquals( "The number of words in this source text is: 4", a.textarea_Source.getToolTipText() );
        assertEquals( "Approximate frequency of word in source text to be relevant for Key Method: 2",
                      a.txt_Threshold.getToolTipText() );
        frame.dispose();
    }

    /**
     * Reads a classpath resource as UTF-8; a missing resource makes getResourceAsStream return
     * null, and the read then fails.
     */
    static String resource( String name ) throws Exception
    {
        return new String( SummarizerAppletTest.class.getResourceAsStream( name ).readAllBytes(), "UTF-8" );
    }

    // a failing summary opens a modal error dialog: the timeout turns that wait into a failure
    @Test( timeout = 60000 )
    public void summarizeEnglishTextInWindow() throws Exception
    {
        SummarizerApplet a = applet();
        a.textarea_Source.setText( resource( "/english.txt" ) );
        // An unparseable percentage is replaced by 25.0 when the summary runs, and the summary
        // area is enabled.
        a.txt_Percentage.setText( "abc" );
        a.button_Summarize.doClick();
        assertEquals( "25.0", a.txt_Percentage.getText() );
        assertTrue( a.textarea_Summary.isEnabled() );
        assertEquals( "Detecting Coral Bleaching with Satellite Imagery\n\n"
                      + "Methods\n\nA classifier labelled every pixel as healthy coral, bleached coral, sand or algae.\n\n\n"
                      + "Results\n\nWe show that the classifier detects bleached coral with an accuracy of 87 percent.\n\n\n"
                      + "Conclusion\n\nIn conclusion, satellite imagery can detect coral bleaching over large reef areas at low cost.\n"
                      + "Such a system could warn reef managers early.\n",
                      a.textarea_Summary.getText() );
    }

    @Test( timeout = 60000 )
    public void summarizeDutchTextInWindow() throws Exception
    {
        SummarizerApplet a = applet();
        // Index 1 of the language list is used with the Dutch text.
        a.combobox_Lang.setSelectedIndex( 1 );
        a.textarea_Source.setText( resource( "/dutch.txt" ) );
        a.txt_Percentage.setText( "50" );
        a.button_Summarize.doClick();
        // Abbreviations such as "o.a." and "bijv." stay inside their sentences, and each heading
        // is kept above its chosen sentences.
        assertEquals( "Waterbeheer in de Nederlandse polders\n\nInleiding\n\n"
                      + "Het water in de polders wordt door gemalen afgevoerd.\n"
                      + "Waterschappen en o.a. Rijkswaterstaat gebruiken sensoren en modellen om het peil te sturen.\n\n\n"
                      + "Methode\n\nHet model werd getest bij grote gemalen, bijv. Lemmer en Medemblik.\n\n\n"
                      + "Resultaten\n\nWij tonen aan dat het model het peil met een fout van drie centimeter voorspelt.\n"
                      + "Het energieverbruik daalde met twaalf procent.\n\n\n"
                      + "Conclusie\n\nConcluderend kan een voorspellend model het energieverbruik van gemalen flink verlagen.\n"
                      + "Verder onderzoek moet het model op andere polders toetsen.\n",
                      a.textarea_Summary.getText() );
    }
}
