/*
 * Builds a plain-text summary from an annotated text and an optional query, using settings fixed
 * at construction. summarize loads the cue dictionary for the chosen language and parses the text
 * into sentences and headings with that language's abbreviation pattern. It then builds word
 * frequencies from the parsed text and cue dictionary, weights each heading, and parses the query
 * against the cue dictionary's null list. Last, the text weights its sentences and generates the
 * summary. Each step consumes objects built by the steps before it, so their order matters.
 */
package summarization;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Vector;

/*
//
// Summarizer - Render summary in plain text.
//
*/

public class Summarizer 
{
  private String annotatedText = "";
  private String queryText     = "";
  
  //
  // Files with standard weights of words, lists of abbreviations, etc.
  //  
  private final static String BONUS1_FNAME_DUTCH  = "/dictionary/dutch/bonus1.txt";
  private final static String BONUS2_FNAME_DUTCH  = "/dictionary/dutch/bonus2.txt";
  private final static String BONUS3_FNAME_DUTCH  = "/dictionary/dutch/bonus3.txt";
  private final static String NULL_FNAME_DUTCH    = "/dictionary/dutch/null.txt";
  private final static String STIGMA_FNAME_DUTCH  = "/dictionary/dutch/stigma.txt";
  private final static String ABBR_FNAME_DUTCH    = "/dictionary/dutch/abbr.txt";
  private final static String HEADING_FNAME_DUTCH = "/dictionary/dutch/heading.txt";
  
  /**
   * English counterparts of the Dutch paths above; every ternary in summarize picks the Dutch path
   * only when LANGUAGE equals DUTCH_LANG, so any other value gets these.
   */
  private final static String BONUS1_FNAME_ENG  =  "/dictionary/english/bonus1_eng.txt";
  private final static String BONUS2_FNAME_ENG  =  "/dictionary/english/bonus2_eng.txt";
  private final static String BONUS3_FNAME_ENG  =  "/dictionary/english/bonus3_eng.txt";
  private final static String NULL_FNAME_ENG    =  "/dictionary/english/null_eng.txt";
  private final static String STIGMA_FNAME_ENG  =  "/dictionary/english/stigma_eng.txt";
  private final static String ABBR_FNAME_ENG    =  "/dictionary/english/abbr_eng.txt";
  private final static String HEADING_FNAME_ENG =  "/dictionary/english/heading_eng.txt";
  
  //
  // Constants for use in handling parsing
  //
  private final static int DUTCH_LANG   = 1;
  /**
   * The constructor maps an argument of 0 to ENGLISH_LANG and every other value, negative ones
   * included, to DUTCH_LANG.
   */
  private final static int ENGLISH_LANG = 2;
  
  private final static boolean HEADINGS_INCLUDED = true;
  private final static boolean HEADINGS_NOT_INCLUDED = false;
  
  private final static boolean CASE_SENSITIVE = true;
  private final static boolean NOT_CASE_SENSITIVE = false;
  /**
   * Fixed to NOT_CASE_SENSITIVE and handed to the CueDictionary constructor in summarize.
   */
  private final static boolean CASE_SENSITIVITY = NOT_CASE_SENSITIVE;

  // CUE DICTIONARY PARAMETERS

  // Weights for cue phrases 
  private final static int BONUS_WEIGHT1 = 1;
  /**
   * Passed to CueDictionary in the same order as the three bonus files, so bonus file 1 gets
   * weight 1, file 2 weight 2, file 3 weight 3, and the stigma file -1.
   */
  private final static int BONUS_WEIGHT2 = 2;
  private final static int BONUS_WEIGHT3 = 3;
  private final static int STIGMA_WEIGHT = -1;
  
  
  //
  // User defined parameters
  //
  private  int    LANGUAGE;
  private  double SUMMARY_SIZE;
  private  boolean HEADINGS; 
  /**
   * Sentence.calcSentenceWeight multiplies these five, in index order, with the cue, frequency,
   * location, title and query weights; a sentence wrapped in <F> tags instead gets their sum plus
   * one.
   */
  private final int [] FEATUREWEIGHTS = new int [5];   
  private  int    KEY_METHOD;
  private  double MIN_FREQ_PERC;
  /**
   * Sentence.calcWeights reads these as bonuses for the first paragraph of the first block, the
   * last paragraph of the last block, the first sentence of a paragraph and the last sentence of a
   * paragraph.
   */
  private final int [] LOCATIONWEIGHTS = new int [4];  
  private  int    TITLE_WEIGHT;
  private  int    HEADING_WEIGHT;
  
  
  
  //
  // Constructor
  //
  public Summarizer (String aText, String aQuery, 
                     int language, double summarysize, int headings, 
                     int feature0, int feature1,int feature2, int feature3, int feature4, 
                     int key, double MIN_FREQ_PERC,
                     int locationWeight0, int locationWeight1, int locationWeight2, int locationWeight3,
                     int headingweight, int titleweight)
  {
    //
    // set parameters
    //
    this.annotatedText = aText;
    this.queryText     = aQuery;
    
    if (language == 0)
       LANGUAGE =  ENGLISH_LANG;
    else
       LANGUAGE = DUTCH_LANG;
      
    this.SUMMARY_SIZE = summarysize;
    // A headings argument of 0 means headings are included; any other value excludes them.
    this.HEADINGS = ((headings==0)?HEADINGS_INCLUDED:HEADINGS_NOT_INCLUDED);
    this.FEATUREWEIGHTS [ 0] = feature0;
    this.FEATUREWEIGHTS [ 1] = feature1;
    this.FEATUREWEIGHTS [ 2] = feature2;
    this.FEATUREWEIGHTS [ 3] = feature3;
    this.FEATUREWEIGHTS [ 4] = feature4;
    this.KEY_METHOD = key;
    // The parameter shadows the field of the same name, so only the this prefix stores it in the
    // field.
    this.MIN_FREQ_PERC = MIN_FREQ_PERC;
    this.LOCATIONWEIGHTS [ 0] = locationWeight0;
    this.LOCATIONWEIGHTS [ 1] = locationWeight1;
    this.LOCATIONWEIGHTS [ 2] = locationWeight2;
    this.LOCATIONWEIGHTS [ 3] = locationWeight3;
    // The constructor takes heading weight before title weight, the reverse of the field order;
    // the names, not the positions, keep them apart.
    this.TITLE_WEIGHT = titleweight;
    this.HEADING_WEIGHT = headingweight;
  }

  
  // ACCESS METHODS
  public String getAnnotatedText ()
  {
    return this.annotatedText;  
  }
  
  public String getQuery ()
  {
    return this.queryText;  
  }
  
  
  
  public String summarize ()
    throws Exception
  {   
    try
    {   
      Vector [] contents;
      CueDictionary CUEDICT;
      QueryDictionary QUERYDICT;
      Text text;
      Vector allheadings;
      
      // initialize dictionaries for standard weights of cue phrases   
      //   - file with bonus 1 phrases
      //   - file with bonus 2 phrases
      //   - file with bonus 3 phrases
      //   - null cases
      //   - file with stigmatized phrases
      CUEDICT = new CueDictionary (LANGUAGE == DUTCH_LANG ? BONUS1_FNAME_DUTCH : BONUS1_FNAME_ENG, 
                                   LANGUAGE == DUTCH_LANG ? BONUS2_FNAME_DUTCH : BONUS2_FNAME_ENG,
                                   LANGUAGE == DUTCH_LANG ? BONUS3_FNAME_DUTCH : BONUS3_FNAME_ENG,
                                   LANGUAGE == DUTCH_LANG ? NULL_FNAME_DUTCH : NULL_FNAME_ENG, 
                                   LANGUAGE == DUTCH_LANG ? STIGMA_FNAME_DUTCH : STIGMA_FNAME_ENG,
                                   BONUS_WEIGHT1, BONUS_WEIGHT2, BONUS_WEIGHT3, STIGMA_WEIGHT, 
                                   CASE_SENSITIVITY);        
    
      // use the externally parsed, structural markup
      contents = TextParser.parse (getAnnotatedText(), 
                                   LANGUAGE == DUTCH_LANG ? new AbbreviationDictionary(ABBR_FNAME_DUTCH).regexp():
                     new AbbreviationDictionary(ABBR_FNAME_ENG).regexp());      
      
      
      // contents[0] holds the parsed sentence structure handed to Text, and contents[1] holds the
      // Heading objects.
      text = new Text(contents [0]); 
      allheadings  = contents [1];
      
      // initialize dictionaries for standard weights of frequent terms
      CntFreq FREQTEXT = new CntFreq (text, CUEDICT, MIN_FREQ_PERC);
  
      // Initialize Dictionaries
      HeadingDictionary HEADINGDICT = new HeadingDictionary (LANGUAGE == DUTCH_LANG ? HEADING_FNAME_DUTCH : HEADING_FNAME_ENG);
      
      // Headings are weighted here, before generateSummary receives the same list, so the summary
      // sees heading weights that are already set.
      for (int i = 0; i < allheadings.size (); i++)
      	((Heading)allheadings.get (i)).calcWeights (HEADINGDICT);
      
      // parse the query into a set of Query Terms
      QUERYDICT = new QueryDictionary (getQuery(), CUEDICT.getNullList(), false);      
      
      // calculate weights 
      text.calcWeights (FREQTEXT, LOCATIONWEIGHTS, CUEDICT, QUERYDICT, KEY_METHOD, TITLE_WEIGHT, HEADING_WEIGHT, this.FEATUREWEIGHTS);
      
      // Generate summary      
      return text.generateSummary (SUMMARY_SIZE, 
                                   allheadings, 
                                   HEADINGS);            
    }
    
    catch (IllegalInputTextException es)
    {
      // An invalid input text is rethrown without the console message that the two I/O handlers
      // below print.
      throw es;
    }
    catch (MalformedURLException ef) 
    {
      // report the error
      System.out.println ("Exception caught in Summarizer:Main.java, " + ef);
      // MalformedURLException extends IOException, so this handler has to stay above the
      // IOException one or it would be unreachable; any other exception passes straight out
      // through the throws clause.
      throw ef;
    }
    catch (IOException ef)
    {
      // report the error
      System.out.println ("Exception caught in Summarizer:Main.java, " + ef);
      
      throw ef;
    }    
  }
}  
// End of class
