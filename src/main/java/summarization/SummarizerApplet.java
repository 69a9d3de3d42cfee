/*
 * Swing applet, also runnable as a standalone window through main, that gathers a source text, an
 * optional query and many numeric settings, passes them to a Summarizer and shows the text it
 * returns. init(boolean) builds every component and wires each button to a private handler. The
 * tag buttons insert markup tags into the source area. The summarize handler parses each field and
 * writes a default back into any field it cannot use. The static NRWORDS word count is refreshed
 * by key events in the source area and read by calcAbsThresh, which turns the percentage threshold
 * into an approximate word frequency shown as a tooltip.
 */
package summarization;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

// Beginning SummarizerApplet class...
public class SummarizerApplet extends JApplet
{
    // all the GUI components are declared here
    JLabel lbl_Cuewt, lbl_Locwt, lbl_Querywt, lbl_Sumsize,
    lbl_Keywt, lbl_Locmethodwt, lbl_Titlewt, lbl_InHeading,
    lbl_InTitle, lbl_Feature, lbl_Threshold, lbl_Lang, lbl_ILP, lbl_Query,
    lbl_Keymethod, lbl_FIP, lbl_IFP, lbl_IIP, lbl_Tags, lbl_Copyright, lbl_Titlemethodwt;

    /**
     * The source area is the only text the user edits freely. The summary area is shown disabled
     * with START_STRING until a summary has been produced.
     */
    JTextArea textarea_Source, textarea_Summary;
    JScrollPane sp_textarea_Source, sp_textarea_Summary;
    /**
     * button_Quit is created only when init runs with isApplet false. In an applet it stays null,
     * so every use of it must be guarded by the same flag.
     */
    JButton button_Summarize, button_F, button_T, button_S, button_H0,
    button_H1, button_H2, button_H3, button_H4,
    button_NS, button_DelTags, button_NewSum, button_Reset, button_Quit;

    /**
     * The language and headings indices are handed to Summarizer unchanged. The key method index
     * is remapped before use.
     */
    JComboBox combobox_Lang, combobox_Headings, combobox_Keymethod;

    /**
     * These fields hold free text and are parsed again on every summarize click. Nothing is
     * validated while the user types.
     */
    JTextField txt_Query, txt_CueWT, txt_KeyWT, txt_LocWT,
    txt_TitleWT, txt_QueryWT, txt_InFirstPar, txt_InHead, txt_InTitle,
    txt_InLastPar, txt_InitInPar, txt_FinInPar,
    txt_Percentage, txt_Threshold;

    
    
    
    /**
     * Default for the "Word In Title" field. init shows TITLE_WT_DEF / TITLE_DEF, which is 3 / 1 =
     * 3 with integer division. Reset and the parse fallback use TITLE_WT_DEF directly, so the two
     * agree while TITLE_DEF is 1.
     */
    private static final int TITLE_WT_DEF = 1 * 3;
    /**
     * Default for the "Word In Heading" field. init shows 2 / TITLE_DEF = 2, and reset and the
     * fallback use 2.
     */
    private static final int HEADING_WT_DEF = 1 * 2;

    /**
     * Summary size in percent. It is used whenever the entered value is not a number or lies
     * outside the range from just above 0 up to 100.
     */
    private static final double SUMMSIZE_DEF = 25;
    /**
     * Low-frequency threshold in percent of the source word count. Entries outside 0 to 100
     * inclusive, or entries that are not numbers, fall back to this value.
     */
    private static final double THRESH_DEF = 0.1;

    /**
     * Defaults for the four location-method sentence weights: in first paragraph, in last
     * paragraph, initial in paragraph and final in paragraph.
     */
    private static final int PAR_INIT_DEF = 1;
    private static final int PAR_FINAL_DEF = 2;
    private static final int SENT_INIT_DEF = 1;
    private static final int SENT_FINAL_DEF = 2;

    /**
     * Default feature weights for the cue, key, location, title and query fields, in that order.
     */
    private static final int CUE_DEF = 1;
    private static final int KEY_DEF = 1;
    private static final int LOC_DEF = 1;
    private static final int TITLE_DEF = 1;
    private static final int QUERY_DEF = 2;
    /**
     * Combo index 2 is "Luhn's Key Method (4 n.s. words)". The summarize handler maps it to
     * keymethod value 4.
     */
    private static final int KEY_INDEX_DEF = 2;

    /**
     * Index 0 selects English in the language combo and "Include Headings" in the headings combo.
     */
    private static final int LANG_INDEX_DEF = 0;
    private static final int HEADING_INDEX_DEF = 0;

    
    
    
    /**
     * Placeholder for the summary area. It is shown at start-up and again after New Summary.
     */
    private static final String START_STRING = "The summarized text will appear here.";

    /**
     * Static, so every instance shares one count. It is written only by textarea_Source_keyTyped
     * and read by calcAbsThresh. It starts at 0, which makes the first threshold tooltip report a
     * frequency of 1.
     */
    private static int NRWORDS = 0;

    
    
    


    /**
     * Applet entry point. Passing true means no Exit button is built or added.
     */
    public void init()
    {
        init( true );
    } // public void init() {...}



    
    /**
     * Builds and adds every component. The flag goes to the layout and also decides whether the
     * Exit button exists, so main must call this with false before the frame is packed.
     */
    private void init( boolean isApplet )
    {
        // The layout is built with the same isApplet flag that controls the Exit button, so the
        // layout and the set of added components stay in step.
        SummarizerAppletLayout layout = new SummarizerAppletLayout( isApplet );
        getContentPane().setFont( new Font( "Helvetica", Font.PLAIN, 3 ) );
        getContentPane().setLayout( layout );



        
        // here all the instances are created
        getContentPane().setBackground( new Color( 216, 238, 246 ) );
        // Labels are created here but only become visible through the add calls further down.
        lbl_Lang = new JLabel( "Source Language:" );
        lbl_Query = new JLabel( "Query:" );
        lbl_Cuewt = new JLabel( "Cueweight" );
        lbl_Keywt = new JLabel( "Keyweight" );
        lbl_Titlewt = new JLabel( "Titleweight" );
        lbl_Locwt = new JLabel( "Locationweight" );
        lbl_Querywt = new JLabel( "Queryweight" );
        lbl_Keymethod = new JLabel( "Key Method:" );        
	lbl_Threshold = new JLabel( "Key Method, Lower Frequency Threshold (%):" );
	lbl_Locmethodwt = new JLabel( "Location Method Sentence Weights" );
        lbl_IFP = new JLabel( "In First Paragraph:" );
        lbl_InHeading = new JLabel( "Word In Heading:");
        lbl_Copyright = new JLabel( "(c) J.A. Doe & R.S. Roe" );
        lbl_Tags = new JLabel( "Tags:" );
        lbl_Sumsize = new JLabel( "Summary Size (%):" );
        lbl_Feature = new JLabel( "Feature Weights" );
        lbl_ILP = new JLabel( "In Last Paragraph:" );
        lbl_IIP = new JLabel( "Initial In Paragraph:" );
        lbl_FIP = new JLabel( "Final In Paragraph:" );
        lbl_Titlemethodwt= new JLabel( "Title Method Weights" );
        lbl_InTitle = new JLabel( "Word In Title:" );
        
        

        
        // Every button below follows one pattern: an anonymous listener that only forwards the
        // event to a private handler method, which holds the logic.
        button_Summarize = new JButton( "Summarize Text" );
        button_Summarize.addActionListener( new java.awt.event.ActionListener()
                                           {
                                               public void actionPerformed( ActionEvent e )
                                               {
                                                   button_Summarize_actionPerformed( e );
                                               }
                                           }
                                      );

        button_H0 = new JButton( "<H0>" );
        button_H0.addActionListener( new java.awt.event.ActionListener()
                                        {
                                            public void actionPerformed( ActionEvent e )
                                            {
                                                button_H0_actionPerformed( e );
                                            }
                                        }
                                   );

        button_H1 = new JButton( "<H1>" );
        button_H1.addActionListener( new java.awt.event.ActionListener()
                                        {
                                            public void actionPerformed( ActionEvent e )
                                            {
                                                button_H1_actionPerformed( e );
                                            }
                                        }
                                   );

        button_H2 = new JButton( "<H2>" );
        button_H2.addActionListener( new java.awt.event.ActionListener()
                                        {
                                            public void actionPerformed( ActionEvent e )
                                            {
                                                button_H2_actionPerformed( e );
                                            }
                                        }
                                   );

        button_H3 = new JButton( "<H3>" );
        button_H3.addActionListener( new java.awt.event.ActionListener()
                                        {
                                            public void actionPerformed( ActionEvent e )
                                            {
                                                button_H3_actionPerformed( e );
                                            }
                                        }
                                   );

        button_H4 = new JButton( "<H4>" );
        button_H4.addActionListener( new java.awt.event.ActionListener()
                                        {
                                            public void actionPerformed( ActionEvent e )
                                            {
                                                button_H4_actionPerformed( e );
                                            }
                                        }
                                   );

        button_T = new JButton( "<T>" );
        button_T.addActionListener( new java.awt.event.ActionListener()
                                        {
                                            public void actionPerformed( ActionEvent e )
                                            {
                                                button_T_actionPerformed( e );
                                            }
                                        }
                                   );

        button_S = new JButton( "<S>" );
        button_S.addActionListener( new java.awt.event.ActionListener()
                                        {
                                            public void actionPerformed( ActionEvent e )
                                            {
                                                button_S_actionPerformed( e );
                                            }
                                        }
                                   );

        button_NS = new JButton( "<NS>" );
        button_NS.addActionListener( new java.awt.event.ActionListener()
                                        {
                                            public void actionPerformed( ActionEvent e )
                                            {
                                                button_NS_actionPerformed( e );
                                            }
                                        }
                                   );

        button_F = new JButton( "<F>" );
        button_F.addActionListener( new java.awt.event.ActionListener()
                                        {
                                            public void actionPerformed( ActionEvent e )
                                            {
                                                button_F_actionPerformed( e );
                                            }
                                        }
                                   );

        button_NewSum = new JButton( "New Summary" );
        button_NewSum.addActionListener( new java.awt.event.ActionListener()
                                        {
                                            public void actionPerformed( ActionEvent e )
                                            {
                                                button_NewSum_actionPerformed( e );
                                            }
                                        }
                                   );

        button_Reset = new JButton( "Reset Parameters" );
        button_Reset.addActionListener( new java.awt.event.ActionListener()
                                        {
                                            public void actionPerformed( ActionEvent e )
                                            {
                                                button_Reset_actionPerformed( e );
                                            }
                                        }
                                   );

        // Only the standalone window gets an Exit button. In a browser applet, calling System.exit
        // is not appropriate, so the button is left null.
        if ( !( isApplet ) )
        {
            button_Quit = new JButton( "Exit" );
            button_Quit.addActionListener( new java.awt.event.ActionListener()
                { public void actionPerformed( ActionEvent e ) { button_Quit_actionPerformed( e ); } } );
        } // if

        // Delete Tags works only on the current selection; see button_DelTags_actionPerformed.
        button_DelTags = new JButton( "Delete Tags" );
        button_DelTags.addActionListener( new java.awt.event.ActionListener()
                                        {
                                            public void actionPerformed( ActionEvent e )
                                            {
                                                button_DelTags_actionPerformed( e );
                                            }
                                        }
                                   );



        
        // The source area starts empty, which matches NRWORDS being 0. Word wrapping together with
        // the disabled horizontal scrollbar keeps long lines readable inside the fixed width.
        textarea_Source = new JTextArea( "" );
        textarea_Source.setLineWrap( true );
        textarea_Source.setWrapStyleWord( true );
        sp_textarea_Source = new JScrollPane( textarea_Source );
        sp_textarea_Source.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
        // This initial tooltip text is the same string that textarea_Source_keyTyped restores when
        // the area becomes empty.
        textarea_Source.setToolTipText( "This tooltip text will contain the number of words of the source text (currently 0)" );
        // The word count is refreshed on both keyTyped and keyReleased. A count taken on keyTyped
        // may not yet include the character being typed, and the release call recounts after the
        // edit has landed.
        textarea_Source.addKeyListener( new KeyListener()
                                            {
                                                public void keyTyped( KeyEvent e )
                                                {
                                                   textarea_Source_keyTyped( e );
                                                }
                                                // Key presses alone need no recount, because the
                                                // later release event handles it.
                                                public void keyPressed( KeyEvent e ){}
                                                // On release the area already holds the new character.
                                                public void keyReleased( KeyEvent e )
                                                {
                                                   textarea_Source_keyTyped( e );
                                                }
                                            }
                                      );

        // The summary area is disabled until a summary succeeds. New Summary disables it again.
        textarea_Summary = new JTextArea( START_STRING );
        textarea_Summary.setEnabled( false );
        textarea_Summary.setLineWrap( true );
        textarea_Summary.setWrapStyleWord( true );
        sp_textarea_Summary = new JScrollPane( textarea_Summary );
        sp_textarea_Summary.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );



        
        // The selected index, 0 for English or 1 for Dutch, is passed to Summarizer as lang.
        combobox_Lang = new JComboBox();
        combobox_Lang.addItem( "English" );
        combobox_Lang.addItem( "Dutch" );
        combobox_Lang.setSelectedIndex( LANG_INDEX_DEF );
        // Index 0 means include headings and index 1 means exclude them. The raw index is passed
        // as includeHeadings.
        combobox_Headings = new JComboBox();
        combobox_Headings.addItem( "Include Headings" );
        combobox_Headings.addItem( "Don't Include Headings" );
        combobox_Headings.setSelectedIndex( HEADING_INDEX_DEF );
        // Five entries: index 0 is Edmundson and indices 1 to 4 are Luhn with 3 to 6 n.s. words.
        // The summarize handler converts the index to the matching number.
        combobox_Keymethod = new JComboBox();
        combobox_Keymethod.addItem( "Edmundson's Key Method" );
        combobox_Keymethod.addItem( "Luhn's Key Method (3 n.s. words)" );
        combobox_Keymethod.addItem( "Luhn's Key Method (4 n.s. words)" );
        combobox_Keymethod.addItem( "Luhn's Key Method (5 n.s. words)" );
        combobox_Keymethod.addItem( "Luhn's Key Method (6 n.s. words)" );
        combobox_Keymethod.setSelectedIndex( KEY_INDEX_DEF );
        // Each numeric field starts with its constant written out with Integer.toString or
        // Double.toString, so the percentage shows "25.0" and the threshold shows "0.1".
        txt_Query = new JTextField( "" );
        txt_Percentage = new JTextField( Double.toString( SUMMSIZE_DEF ) );
        txt_CueWT = new JTextField( Integer.toString( CUE_DEF ) );
        txt_KeyWT = new JTextField( Integer.toString( KEY_DEF ) );
        txt_TitleWT = new JTextField( Integer.toString( TITLE_DEF ) );
        txt_LocWT = new JTextField( Integer.toString( LOC_DEF ) );
        txt_QueryWT = new JTextField( Integer.toString( QUERY_DEF ) );
	// The initial tooltip value of 1 matches what calcAbsThresh computes for NRWORDS 0, since
	// floor(0) is raised to 1.
	txt_Threshold = new JTextField( Double.toString( THRESH_DEF ) );
	txt_Threshold.setToolTipText( "Approximate frequency of word in source text to be relevant for Key Method: 1" );
	// The tooltip is recomputed on press and again on release. The release call sees the field
	// after the key has changed it, so the final tooltip reflects the current text.
	txt_Threshold.addKeyListener( new KeyListener()
					  {
					      public void keyTyped( KeyEvent e ){}
					      public void keyPressed( KeyEvent e )
					      {
						  calcAbsThresh();
					      }
					      public void keyReleased( KeyEvent e )
					      {
						  calcAbsThresh();
					      }
					  }
				    );
        txt_InFirstPar = new JTextField( Integer.toString( PAR_INIT_DEF ) );
        txt_InLastPar = new JTextField( Integer.toString( PAR_FINAL_DEF ) );
        txt_InitInPar = new JTextField( Integer.toString( SENT_INIT_DEF ) );
        txt_FinInPar = new JTextField( Integer.toString( SENT_FINAL_DEF ) );
        // Integer division: 3 / 1 gives "3". With a different TITLE_DEF this would be truncated,
        // for example 3 / 2 gives "1".
        txt_InTitle = new JTextField( Integer.toString( TITLE_WT_DEF / TITLE_DEF ) );
        // 2 / 1 gives "2" for the heading field.
        txt_InHead = new JTextField( Integer.toString( HEADING_WT_DEF / TITLE_DEF ) );

        
        
        
        // here all the components are added to the applet
        getContentPane().add( lbl_Lang );
        // Components are added one by one. Which position each one takes is decided by
        // SummarizerAppletLayout.
        getContentPane().add( combobox_Lang );
        getContentPane().add( lbl_Query );
        getContentPane().add( txt_Query );
        getContentPane().add( sp_textarea_Source );
        getContentPane().add( lbl_Sumsize );
        getContentPane().add( txt_Percentage );
        getContentPane().add( sp_textarea_Summary );
        getContentPane().add( button_Summarize );
        getContentPane().add( lbl_Feature );
        getContentPane().add( combobox_Headings );
        getContentPane().add( lbl_Cuewt );
        getContentPane().add( lbl_Keywt );
        getContentPane().add( lbl_Titlewt );
        getContentPane().add( lbl_Locwt );
        getContentPane().add( txt_CueWT );
        getContentPane().add( txt_KeyWT );
        getContentPane().add( txt_TitleWT );
        getContentPane().add( lbl_Querywt );
        getContentPane().add( txt_LocWT );
        getContentPane().add( txt_QueryWT );
        getContentPane().add( combobox_Keymethod );
        getContentPane().add( lbl_Keymethod );
        getContentPane().add( lbl_Threshold );
	getContentPane().add( txt_Threshold );
        getContentPane().add( lbl_Locmethodwt );
        getContentPane().add( lbl_IFP );
        getContentPane().add( txt_InFirstPar );
        getContentPane().add( lbl_ILP );
        getContentPane().add( txt_InLastPar );
        getContentPane().add( lbl_IIP );
        getContentPane().add( lbl_FIP );
        getContentPane().add( txt_InitInPar );
        getContentPane().add( txt_FinInPar );
	getContentPane().add( lbl_Titlemethodwt );
	getContentPane().add( lbl_InTitle );
        getContentPane().add( txt_InTitle );
        getContentPane().add( txt_InHead );
        getContentPane().add( lbl_InHeading );
        getContentPane().add( lbl_Copyright );
        getContentPane().add( lbl_Tags );
        getContentPane().add( button_H0 );
        getContentPane().add( button_H1 );
        getContentPane().add( button_H2 );
        getContentPane().add( button_H3 );
        getContentPane().add( button_T );
        getContentPane().add( button_NS );
        getContentPane().add( button_S );
        getContentPane().add( button_F );
        getContentPane().add( button_H4 );
        getContentPane().add( button_NewSum );
        getContentPane().add( button_Reset );
        // Added only when it was created above, because in applet mode button_Quit is null.
        if ( !( isApplet ) )
        {
            getContentPane().add( button_Quit );
        } // if ( !( isApplet ) )
        getContentPane().add( button_DelTags );
        // Sizes the applet to what the layout reports once every component has been added, so this
        // must stay the last step of init.
        setSize( getPreferredSize() );



        
    } // private void init( boolean isApplet ) {...}



    
    /**
     * Standalone entry. It builds the applet object by hand, runs init(false) so the Exit button
     * exists, and puts it in a frame whose close box ends the JVM.
     */
    public static void main( String argums[] )
    {
        SummarizerApplet it = new SummarizerApplet();
        JFrame frame = new JFrame( "Automatic Summarizer for Dutch and English scientific documents" );
        frame.addWindowListener( new WindowAdapter() { public void windowClosing( WindowEvent e ) { System.exit( 0 ); } } );
        // Must run before pack, because pack asks the applet for its preferred size, and that size
        // depends on the components added in init.
        it.init( false );

        // Uses the older add(String, Component) form, where "Center" is the BorderLayout region of
        // the frame's content pane.
        frame.getContentPane().add( "Center" , it );
        frame.pack();
        frame.setVisible( true );
    } // public static void main( String argums[] ) {...}



    
    /**
     * Reads every input, repairs unusable values, builds a Summarizer with eighteen arguments and
     * shows its result. Any exception from summarize is reported in a dialog, and the previous
     * summary text is kept.
     */
    private void button_Summarize_actionPerformed( ActionEvent e )
    {
        String source = textarea_Source.getText();
        String query = txt_Query.getText();
        int lang = combobox_Lang.getSelectedIndex();
        int includeHeadings = combobox_Headings.getSelectedIndex();
        
        // Key Method:
        int keymethod = combobox_Keymethod.getSelectedIndex();
        // index 0: Edmundson (n.s. = 0)
        // index 1: Luhn (n.s. = 3)
        // index 2: Luhn (n.s. = 4)
        // index 3: Luhn (n.s. = 5)
        // index 4: Luhn (n.s. = 6)
        keymethod = (( keymethod == 0 ) ? 0 : keymethod + 2 );
	
        // Summary size:
        double sizepercentage;
        // At this point keymethod has already been remapped: index 0 stays 0 and any other index i
        // becomes i + 2, so index 2 gives 4 and index 4 gives 6. Summary size must be above 0 and
        // at most 100. For example, "0", "150" or "abc" all become 25.0, and the field is
        // rewritten to "25.0" so the user sees the value that was used.
        try 
	{
            sizepercentage = Double.parseDouble( txt_Percentage.getText() );
            if ( (sizepercentage <= 0) || (sizepercentage > 100) )
	    {
                sizepercentage = SUMMSIZE_DEF;
                txt_Percentage.setText( Double.toString( SUMMSIZE_DEF ) );
            } // if
        } // try 
	catch ( NumberFormatException nfe )
	{
            sizepercentage = SUMMSIZE_DEF;
            txt_Percentage.setText( Double.toString( SUMMSIZE_DEF ) );
        } // catch ( NumberFormatException nfe ) {...}
        
	// Low-frequency threshold:
	double thresh;
	// Unlike the summary size, a threshold of exactly 0 is accepted. Only negative values, values
	// above 100 and text that is not a number are replaced by 0.1.
	try 
	{
	    thresh = Double.parseDouble( txt_Threshold.getText() );
	    if ( (thresh < 0) || (thresh > 100) )
	    {
		thresh = THRESH_DEF;
		txt_Threshold.setText( Double.toString( THRESH_DEF ) );
	    } // if
	} // try 
	catch ( NumberFormatException nfe )
	{
	    thresh = THRESH_DEF;
	    txt_Threshold.setText( Double.toString( THRESH_DEF ) );
	} // catch ( NumberFormatException nfe ) {...}
        
        // Cue weight:
        int cuewt;
        // The integer weights are only replaced when the text is not an integer. Zero and negative
        // numbers pass through unchanged, and a decimal such as "1.5" counts as not an integer and
        // becomes the default.
        try
        {   
            cuewt = Integer.parseInt( txt_CueWT.getText() );
        } // try
        catch ( NumberFormatException nfe )
        {
            cuewt = CUE_DEF;
            txt_CueWT.setText( Integer.toString( CUE_DEF ) );
        } // catch ( NumberFormatException nfe ) {...}
        
        // Key weight:
        int keywt;
        try
        {
            keywt = Integer.parseInt( txt_KeyWT.getText() );
        } // try
        catch ( NumberFormatException nfe )
        {
            keywt = KEY_DEF;
            txt_KeyWT.setText( Integer.toString( KEY_DEF ) );
        } // catch ( NumberFormatException nfe ) {...}
        
        // Location weight:
        int locwt;
        try
        {
            locwt = Integer.parseInt( txt_LocWT.getText() );
        } // try
        catch ( NumberFormatException nfe )
        {
            locwt = LOC_DEF;
            txt_LocWT.setText( Integer.toString( LOC_DEF ) );
        } // catch ( NumberFormatException nfe ) {...}
        
        // Title weight:
        int titlewt;
        try
        {
            titlewt = Integer.parseInt( txt_TitleWT.getText() );
        } // try
        catch ( NumberFormatException nfe )
        {
            titlewt = TITLE_DEF;
            txt_TitleWT.setText( Integer.toString( TITLE_DEF ) );
        } // catch ( NumberFormatException nfe ) {...}
        
        // Query weight:
        int querywt;
        try
        {
            querywt = Integer.parseInt( txt_QueryWT.getText() );
        } // try
        catch ( NumberFormatException nfe )
        {
            querywt = QUERY_DEF;
            txt_QueryWT.setText( Integer.toString( QUERY_DEF ) );
        } // catch ( NumberFormatException nfe ) {...}
        
        // Paragraph details:
        int InFirstPar;
        // The four location-method weights follow the same parse-or-default pattern, each with its
        // own default constant.
        try
        {
            InFirstPar = Integer.parseInt( txt_InFirstPar.getText() );
        } // try
        catch ( NumberFormatException nfe )
        {
            InFirstPar = PAR_INIT_DEF;
            txt_InFirstPar.setText( Integer.toString( PAR_INIT_DEF ) );
        } // catch ( NumberFormatException nfe ) {...}
        
        int InLastPar;
        try
        {
            InLastPar = Integer.parseInt( txt_InLastPar.getText() );
        } // try
        catch ( NumberFormatException nfe )
        {
            InLastPar = PAR_FINAL_DEF;
            txt_InLastPar.setText( Integer.toString( PAR_FINAL_DEF ) );
        } // catch ( NumberFormatException nfe ) {...}

        int InitInPar;
        try
        {
            InitInPar = Integer.parseInt( txt_InitInPar.getText() );
        } // try
        catch ( NumberFormatException nfe )
        {
            InitInPar = SENT_INIT_DEF;
            txt_InitInPar.setText( Integer.toString( SENT_INIT_DEF ) );
        } // catch ( NumberFormatException nfe ) {...}
        
        int FinInPar;
        try
        {
            FinInPar = Integer.parseInt( txt_FinInPar.getText() );
        } // try
        catch ( NumberFormatException nfe )
        {
            FinInPar = SENT_FINAL_DEF;
            txt_FinInPar.setText( Integer.toString( SENT_FINAL_DEF ) );
        } // catch ( NumberFormatException nfe ) {...}
        
        // The fallback is TITLE_WT_DEF (3), the same value that Reset writes.
        int TitleWeight;
        try
        {
            TitleWeight = Integer.parseInt( txt_InTitle.getText() );
        } // try
        catch ( NumberFormatException nfe )
        {
            TitleWeight = TITLE_WT_DEF;
            txt_InTitle.setText( Integer.toString( TITLE_WT_DEF ) );
        } // catch ( NumberFormatException nfe ) {...}
        
        // The fallback is HEADING_WT_DEF (2).
        int HeadWeight;
        try
        {
            HeadWeight = Integer.parseInt( txt_InHead.getText() );
        } // try
        catch ( NumberFormatException nfe )
        {
            HeadWeight = HEADING_WT_DEF;
            txt_InHead.setText( Integer.toString( HEADING_WT_DEF ) );
        } // catch ( NumberFormatException nfe ) {...}
        
        // Arguments are positional, so their order must match the Summarizer constructor exactly.
        // Note that HeadWeight comes before TitleWeight, and keymethod and thresh come after
        // querywt.
        Summarizer summ = new Summarizer( source, query, lang, sizepercentage, includeHeadings, cuewt, keywt,
								      locwt, titlewt, querywt, keymethod, thresh, InFirstPar, InLastPar, InitInPar, FinInPar,
								      HeadWeight, TitleWeight );
        // summarize() is called on the event thread, so the window does not respond until it
        // returns.
        try
        {
            textarea_Summary.setText( summ.summarize() );
            // Enabled but not editable, so the result can be selected and copied but not changed.
            // requestFocus then moves the keyboard to it.
            textarea_Summary.setEnabled( true );
            textarea_Summary.setEditable( false );
            textarea_Summary.requestFocus();
        } // try
        catch ( Exception e2 )
        {
            // Only the exception message is shown. A null message yields an empty dialog body.
            JOptionPane.showMessageDialog( this, e2.getMessage(), "Text parsing error", JOptionPane.ERROR_MESSAGE );
        } // catch ( Exception e2 ) {...}
    } // private void button_Summarize_actionPerformed( ActionEvent e ) {...}
    
    /**
     * Wraps the selection in <H0> and </H0>. The closing tag is inserted first so selectionStart
     * stays valid. For a selection from 10 to 20, "</H0>" goes in at 20 and "<H0>" at 10, which
     * pushes the closing tag to 24. If the opening tag went in first, the end offset would be 4
     * characters short. With an empty selection nothing is inserted, and the selection is
     * collapsed to 0 in both cases.
     */
    private void button_H0_actionPerformed( ActionEvent e )
    {
        int selectionStart = textarea_Source.getSelectionStart();
        int selectionEnd = textarea_Source.getSelectionEnd();
        if ( !( selectionStart == selectionEnd ) )
        {
            textarea_Source.insert( "</H0>" , selectionEnd );
            textarea_Source.insert( "<H0>" , selectionStart );
        } // if ( selectionEnd != textarea_Source.getSelectionStart() )
        textarea_Source.setSelectionStart( 0 );
        textarea_Source.setSelectionEnd( 0 );
        textarea_Source.requestFocus();
    } // private void button_H0_actionPerformed( ActionEvent e ) {...}
    
    /**
     * Same as the H0 handler, with the <H1> tag pair.
     */
    private void button_H1_actionPerformed( ActionEvent e )
    {
        int selectionStart = textarea_Source.getSelectionStart();
        int selectionEnd = textarea_Source.getSelectionEnd();
        if ( !( selectionStart == selectionEnd ) )
        {
            textarea_Source.insert( "</H1>" , selectionEnd );
            textarea_Source.insert( "<H1>" , selectionStart );
        } // if ( selectionEnd != textarea_Source.getSelectionStart() )
        textarea_Source.setSelectionStart( 0 );
        textarea_Source.setSelectionEnd( 0 );
        textarea_Source.requestFocus();
    } // private void button_H1_actionPerformed( ActionEvent e ) {...}
    
    /**
     * Same as the H0 handler, with the <H2> tag pair.
     */
    private void button_H2_actionPerformed( ActionEvent e )
    {
        int selectionStart = textarea_Source.getSelectionStart();
        int selectionEnd = textarea_Source.getSelectionEnd();
        if ( !( selectionStart == selectionEnd ) )
        {
            textarea_Source.insert( "</H2>" , selectionEnd );
            textarea_Source.insert( "<H2>" , selectionStart );
        } // if ( selectionEnd != textarea_Source.getSelectionStart() )
        textarea_Source.setSelectionStart( 0 );
        textarea_Source.setSelectionEnd( 0 );
        textarea_Source.requestFocus();
    } // private void button_H2_actionPerformed( ActionEvent e ) {...}
    
    /**
     * Same as the H0 handler, with the <H3> tag pair.
     */
    private void button_H3_actionPerformed( ActionEvent e )
    {
        int selectionStart = textarea_Source.getSelectionStart();
        int selectionEnd = textarea_Source.getSelectionEnd();
        if ( !( selectionStart == selectionEnd ) )
        {
            textarea_Source.insert( "</H3>" , selectionEnd );
            textarea_Source.insert( "<H3>" , selectionStart );
        } // if ( selectionEnd != textarea_Source.getSelectionStart() )
        textarea_Source.setSelectionStart( 0 );
        textarea_Source.setSelectionEnd( 0 );
        textarea_Source.requestFocus();
    } // private void button_H3_actionPerformed( ActionEvent e ) {...}
    
    /**
     * Same as the H0 handler, with the <H4> tag pair.
     */
    private void button_H4_actionPerformed( ActionEvent e )
    {
        int selectionStart = textarea_Source.getSelectionStart();
        int selectionEnd = textarea_Source.getSelectionEnd();
        if ( !( selectionStart == selectionEnd ) )
        {
            textarea_Source.insert( "</H4>" , selectionEnd );
            textarea_Source.insert( "<H4>" , selectionStart );
        } // if ( selectionEnd != textarea_Source.getSelectionStart() )
        textarea_Source.setSelectionStart( 0 );
        textarea_Source.setSelectionEnd( 0 );
        textarea_Source.requestFocus();
    } // private void button_H4_actionPerformed( ActionEvent e ) {...}
    
    /**
     * Same selection-wrapping pattern, with the <T> tag pair. The end tag is inserted first for
     * the same offset reason.
     */
    private void button_T_actionPerformed( ActionEvent e )
    {
        int selectionStart = textarea_Source.getSelectionStart();
        int selectionEnd = textarea_Source.getSelectionEnd();
        if ( !( selectionStart == selectionEnd ) )
        {
            textarea_Source.insert( "</T>" , selectionEnd );
            textarea_Source.insert( "<T>" , selectionStart );
        } // if ( selectionEnd != textarea_Source.getSelectionStart() )
        textarea_Source.setSelectionStart( 0 );
        textarea_Source.setSelectionEnd( 0 );
        textarea_Source.requestFocus();
    } // private void button_T_actionPerformed( ActionEvent e ) {...}
    
    /**
     * Same selection-wrapping pattern, with the <F> tag pair.
     */
    private void button_F_actionPerformed( ActionEvent e )
    {
        int selectionStart = textarea_Source.getSelectionStart();
        int selectionEnd = textarea_Source.getSelectionEnd();
        if ( !( selectionStart == selectionEnd ) )
        {
            textarea_Source.insert( "</F>" , selectionEnd );
            textarea_Source.insert( "<F>" , selectionStart );
        } // if ( selectionEnd != textarea_Source.getSelectionStart() )
        textarea_Source.setSelectionStart( 0 );
        textarea_Source.setSelectionEnd( 0 );
        textarea_Source.requestFocus();
    } // private void button_F_actionPerformed( ActionEvent e ) {...}

    /**
     * Inserts a single <S> marker at the caret instead of wrapping a selection. Any selected text
     * is kept, and the marker lands at the caret end of the selection.
     */
    private void button_S_actionPerformed( ActionEvent e )
    {
        int position = textarea_Source.getCaretPosition();
        textarea_Source.insert( "<S>" , position );
        textarea_Source.requestFocus();
    } // private void button_S_actionPerformed( ActionEvent e ) {...}

    /**
     * Inserts a single <NS> marker at the caret, the same way as the S handler.
     */
    private void button_NS_actionPerformed( ActionEvent e )
    {
        int position = textarea_Source.getCaretPosition();
        textarea_Source.insert( "<NS>" , position );
        textarea_Source.requestFocus();
    } // private void button_NS_actionPerformed( ActionEvent e ) {...}
   
    /**
     * Removes the tags listed in the pattern, but only inside the current selection. Matching is
     * case-sensitive, so "<h1>" is kept, and a tag cut in half by the selection edge is not
     * matched. Text outside the selection is never touched.
     */
    private void button_DelTags_actionPerformed( ActionEvent e )
    {
        if ( textarea_Source.getSelectionStart() != textarea_Source.getSelectionEnd() )
        {
	    String text = textarea_Source.getSelectedText();
	    // <NS> and <S> have no closing forms in this pattern, which matches the buttons that
	    // insert them as single markers.
	    Pattern p = Pattern.compile( "<H0>|</H0>|<H1>|</H1>|<H2>|</H2>|<H3>|</H3>|<H4>|</H4>|<F>|</F>|<T>|</T>|<NS>|<S>" );
	    Matcher m = p.matcher( text );
	    text = m.replaceAll( "" );
	    // replaceSelection swaps the selected range for the cleaned text. Afterwards the selection
	    // is reset to 0, the same as in the tag handlers.
	    textarea_Source.replaceSelection( text );
        } // if ( textarea_Source.getSelectionStart() != textarea_Source.getSelectionEnd() )
        textarea_Source.setSelectionStart( 0 );
        textarea_Source.setSelectionEnd( 0 );
        textarea_Source.requestFocus();
    } // private void button_DelTags_actionPerformed( ActionEvent e ) {...}
    
    /**
     * Clears the query, the source and the summary, but keeps every parameter. NRWORDS and both
     * tooltips keep their last values until the next key event in the source area.
     */
    private void button_NewSum_actionPerformed( ActionEvent e )
    {
        txt_Query.setText( "" );
        textarea_Source.setText( "" );
        textarea_Summary.setText( START_STRING );
        textarea_Summary.setEnabled( false );
    } // private void button_NewSum_actionPerformed( ActionEvent e ) {...}
    
    /**
     * Restores every combo box and numeric field to its default. The source text, query and
     * summary are left as they are.
     */
    private void button_Reset_actionPerformed( ActionEvent e )
    {
        combobox_Lang.setSelectedIndex( LANG_INDEX_DEF );
        combobox_Headings.setSelectedIndex( HEADING_INDEX_DEF );        
        // the headings combobox also houses the includeHeadings variable
        
        // Key Method:
        combobox_Keymethod.setSelectedIndex( KEY_INDEX_DEF );
        // index 2: Luhn (n.s. = 4)
        
        txt_Percentage.setText( Double.toString( SUMMSIZE_DEF ) );
        // These writes match the fallbacks used in the summarize handler, so resetting gives the
        // same values that invalid input would give.
        txt_CueWT.setText( Integer.toString( CUE_DEF ) );
        txt_KeyWT.setText( Integer.toString( KEY_DEF ) );
        txt_TitleWT.setText( Integer.toString( TITLE_DEF ) );
        txt_LocWT.setText( Integer.toString( LOC_DEF ) );
        txt_QueryWT.setText( Integer.toString( QUERY_DEF ) );
	txt_Threshold.setText( Double.toString( THRESH_DEF ) );
        txt_InFirstPar.setText( Integer.toString( PAR_INIT_DEF ) );
        txt_InLastPar.setText( Integer.toString( PAR_FINAL_DEF ) );
        txt_InitInPar.setText( Integer.toString( SENT_INIT_DEF ) );
        txt_FinInPar.setText( Integer.toString( SENT_FINAL_DEF ) );
        // Here TITLE_WT_DEF is written directly, not divided by TITLE_DEF as in init.
        txt_InTitle.setText( Integer.toString( TITLE_WT_DEF ) );
        txt_InHead.setText( Integer.toString( HEADING_WT_DEF ) );
    } // private void button_Reset_actionPerformed( ActionEvent e ) {...}
    
    /**
     * Reachable only in standalone mode, because the button does not exist otherwise.
     */
    private void button_Quit_actionPerformed( ActionEvent e ) { System.exit( 0 ); }

    /**
     * Recounts the words in the source and refreshes both tooltips. The empty case is handled
     * separately because "".split returns one empty element, which would report 1 word.
     */
    private void textarea_Source_keyTyped( KeyEvent e )
    {
        String text = textarea_Source.getText();
        if ( text.equals( "" ) )
        {
            NRWORDS = 0;
            textarea_Source.setToolTipText( "This tooltip text will contain the number of words of the source text (currently 0)" );
            calcAbsThresh();
        }
        else
	{
            // Splits on single whitespace characters. "a b c" gives 3, but "a  b" with two spaces
            // gives 3 because of the empty piece between them, and a leading space adds one more
            // piece. Trailing whitespace produces no extra pieces, because split drops trailing
            // empty strings.
            NRWORDS = text.split( "\\s" ).length; // NRWORDS is defined as global class variable!
            textarea_Source.setToolTipText( "The number of words in this source text is: " + NRWORDS );
	    calcAbsThresh();
	} // else
    } // private void textarea_Source_keyTyped( KeyEvent e ) {...}

    /**
     * Parses the threshold with the same 0 to 100 rule as the summarize handler but never rewrites
     * the field, then reports NRWORDS times the threshold percentage, rounded down and at least 1.
     */
    private void calcAbsThresh()
    {
	double thresh;

	try
	{
	    thresh = Double.parseDouble( txt_Threshold.getText() );
	    if ( (thresh < 0) || (thresh > 100) )
	    {
		thresh = THRESH_DEF;
	    } // if
	} // try 
	catch ( NumberFormatException nfe )
	{
	    thresh = THRESH_DEF;
	} // catch ( NumberFormatException nfe ) {...}

	// Examples: 5000 words at 0.1% gives floor(5.0) = 5. 500 words at 0.1% gives floor(0.5) = 0,
	// which is raised to 1 below.
	int frequency =  (int) Math.floor(NRWORDS * thresh / 100.0);
	if (frequency == 0)
	    frequency = 1;

	txt_Threshold.setToolTipText( "Approximate frequency of word in source text to be relevant for Key Method: " + frequency );
    } // private void calcAbsThresh() {...}

} // public class SummarizerApplet extends JApplet {...}
