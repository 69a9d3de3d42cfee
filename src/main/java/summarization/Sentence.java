package summarization;

import java.util.ListIterator;
import java.util.Vector;

//
// Sentence
//
// CLASS defining the internal representation of a sentence.
//
public class Sentence implements Comparable
{

  /**
   * Range of block positions of the text being parsed; each constructor widens it with its own
   * block position, and resetBlockRange starts it afresh for a new text, so calcWeights can test
   * for the first and last block.
   */
  private static int blockInTextPosition_minimum = Integer.MAX_VALUE;
  private static int blockInTextPosition_maximum = Integer.MIN_VALUE;
  
  static void resetBlockRange ()
  {
    blockInTextPosition_minimum = Integer.MAX_VALUE;
    blockInTextPosition_maximum = Integer.MIN_VALUE;
  }
  
  /**
   * Holds the Word objects made by the constructor's split, empty strings dropped; getWords
   * returns this same Vector.
   */
  private Vector theSentence;
  private String sent; 
    // sentence as a string
  
  // Sentence weights 
  private double    cueweight     = 0;
  private double    freqweight    = 0;
  private double    locweight     = 0;
  private double    titleweight   = 0;
  private double    sentenceweight = 0;
  private double    queryweight   = 0; 
  
  private int sentInParPosition;
  private int parInBlockPosition;
  private int nSentences;
  private int nParagraphs;
  private Heading theHeading;
  private int blockInTextPosition;
  
  private boolean hasMaximumWeight;
  private double maximumWeight;
  
  
  /**
   * A sentence wrapped exactly in <F> and </F> is flagged for the maximum weight; the tags are
   * removed from both the stored string and the word list.
   */
  public Sentence (String     aSent,
				           int        parInBlockPos,
                   int        nPar,
                   int        sentInParPos,
                   int        nSent,
                   Heading    theHeading,
                   int        blockInTextPos)
  {
    this.sentenceweight = 0;

    this.parInBlockPosition = parInBlockPos;
    this.sentInParPosition = sentInParPos;

    this.nParagraphs       = nPar;
    this.nSentences        = nSent;
    this.theHeading        = theHeading;
    this.blockInTextPosition       = blockInTextPos;

    theSentence = new Vector ();

    // Both tags must sit at the very ends of the raw string; a sentence with surrounding
    // whitespace or a tag in the middle is not flagged, though every tag is still stripped on the
    // next line.
    hasMaximumWeight = aSent.startsWith("<F>") && aSent.endsWith("</F>");
    String aSentWithoutF = aSent.replaceAll("</?F>", "").trim();
    
    // determine maximum location in text
    blockInTextPosition_maximum = Math.max (blockInTextPosition_maximum, blockInTextPos);

    // determine minimum location in text
    blockInTextPosition_minimum = Math.min (blockInTextPosition_minimum, blockInTextPos);
    
    // fill the vector that contains the processed sentence
    // strip trailing ".", "?", "!" and """, then split on whitespace, punctuation,
    // quotes, brackets and the contractions 't and 's
    String temp = aSentWithoutF;
    // Repeated so a run such as "?!\"" is fully removed; a sentence made only of these marks
    // becomes empty and yields no words.
    while (temp.endsWith(".") || temp.endsWith("?") || temp.endsWith("!") || temp.endsWith("\"") )
        temp = temp.substring(0,temp.length()-1);
    
    // The 't and 's alternatives need a following space, so a contraction at the very end of the
    // sentence is split only at the apostrophe and leaves a trailing "t" or "s" word.
    String words[] = temp.split("\\s|,|;|:|\"|('t )|('s )|'|\\(|\\)|\\{|\\}|\\[|\\]");
    for (int i = 0; i < words.length; i++)
    {
      // split yields empty strings between adjacent delimiters, for example ", " gives one;
      // skipping them keeps each Word non-empty.
      if (words[i].length () != 0)        
        theSentence.add (new Word(words[i]));
    }
    
    // internal representation of sentence as a string
    this.sent = aSentWithoutF;
  }
  
  
  
  //
  // method for implementation of Comparable interface
  //  
  public int compareTo (Object obj)
  {
    // Orders by total sentence weight only, ascending; sentences with equal weight compare as 0
    // even when their text differs.
    double sentenceweight1 = this.sentenceweight;
    double sentenceweight2 = ((Sentence)obj).getSentenceweight();
    
    if (sentenceweight1 > sentenceweight2) 
      return 1;
    else if (sentenceweight1 < sentenceweight2) 
      return -1;
    else 
      return 0;
  }
  
  
  
  
  
  /**
   * Resets and recomputes cue, freq, loc, title and query weights; calcSentenceWeight must run
   * afterwards to combine them, and normalize in between if used.
   */
  public void calcWeights (CntTitle      FREQTITLE, 
                           CntFreq       FREQTEXT, 
                           int  []       LOCATIONWEIGHTS,
                           double        locationBonus, 
                           CueDictionary CUEDICT,
                           QueryDictionary QUERYDICT,
                           int           maximumTopicSegmentSize)
  {   
    
    Vector positionsInSentenceSorted = new Vector(); 
    
    // reinitialisation
    cueweight =  0;
    freqweight  = 0;
    locweight  = 0;
    titleweight = 0;
    queryweight = 0;
    
    // add up the individual word weights
    ListIterator iter = theSentence.listIterator ();
    while (iter.hasNext()) 
    {      
      // Taken before next(), so index is the zero-based position of w in the sentence.
      int index = iter.nextIndex();
      Word w = (Word) iter.next();
      
    	// calculate the weights of this word
      w.calcWeights (FREQTITLE, FREQTEXT);

      // contribute to the title weight
      titleweight += w.getTitleweight();
      
      // collect the positions of words that have a frequency weight
      if (maximumTopicSegmentSize > 0)
      {
    	  // With segmenting on, a word adds nothing directly; only the positions of words with
    	  // positive frequency weight are kept, in ascending order.
    	  if (w.getFreqweight() > 0)
    	  {
    		  positionsInSentenceSorted.add(new Integer(index));
    	  }
      }
      else
    	  freqweight += w.getFreqweight();      
    }

    // update freqweight to reflect sizes of segments and dont add the total freqweight
    if (maximumTopicSegmentSize > 0)
    {
    	// calculate sizes of segments between positions with freqweight in sentence      
    	    	
    	// Score of a window is k*k/(gaps+k) for k covered words, so dense clusters score high:
    	// positions 2,3,5 give k=3 with gaps 0+1=1, score 9/4=2.25.
    	double bestWeight = 0.0;
    	for (int i=0; i<positionsInSentenceSorted.size(); i++)
    	{
    		
    		// form a window starting with word number i
    		
    		// contains weightscore for this window
    		double weight = 1.0;
    		
    		// total size of segments that are straddled by the window
    		double totalsize = 0.0;
    		
    		// flag that stays true as long as the gaps still fit in the window
    		boolean first = true;
    		
    		// The window grows from position i while the summed gaps stay within
    		// maximumTopicSegmentSize; the first gap that overflows scores the window built so far
    		// and ends growth.
    		for (int j=i+1; j<positionsInSentenceSorted.size(); j++)
    		{
    			// size of the gap between 2 successive words
    			int previous = ((Integer)positionsInSentenceSorted.get(j-1)).intValue();
    			int next     = ((Integer)positionsInSentenceSorted.get(j)).intValue();
    			// Words strictly between the two positions; adjacent words give a gap of 0.
    			double dgap  = (next-previous)-1;
    			
    			if (first)
    			{
		    			// process gap, but check whether it is still contained in current window
		    			if (totalsize + dgap > maximumTopicSegmentSize)
		    			{
		    				// found a potentially better candidate, but always 1 position too far ahead
		    				double w = ((weight*weight)/(totalsize+weight));
		    				if (w > bestWeight)
		    				{
		    					bestWeight = w;
		    				}
		    				
		    				// from now on don't consider the gap as included
		    				first = false;
		    			}
		    			else
		    			{
			    			// contribute same score as prev and this position to weight and add gapsize to totalsize
			    			weight += 1.0;
			    			totalsize += dgap;
			    			
			    			// A window that reaches the last position without overflowing is
			    			// scored here, since no overflow will trigger it.
			    			if (j == (positionsInSentenceSorted.size()-1))
			    			{
			    				// found a potentially better candidate, we are at the last position of the sentence
			    				double w = ((weight*weight)/(totalsize+weight));
			    				if (w > bestWeight)
			    				{
			    					bestWeight = w;
			    				}
			    			}
		    			}	
    			}
    			
    		}    		
    		// Raises the result to at least 1.0 once any position exists, so a lone frequent word
    		// scores 1.0; with no positions the loop never runs and freqweight stays 0.
    		bestWeight = Math.max(bestWeight,1.0);      			
    	}
    	
    	// set the freqweight for the sentence
    	freqweight = bestWeight;    	
    }
    
    // set locweight taking into consideration a number of special cases, listed below
    
    // add bonus, appropriately weighted, to locweight to indicate
    //   the location of the sentence in the text
    
    //   - first paragraph of first block: bonus
    if ( (blockInTextPosition == blockInTextPosition_minimum) && 
         (parInBlockPosition == 0) )
      locweight += LOCATIONWEIGHTS[0];
    
    //   - last paragraph of last block: bonus
    else if ( (blockInTextPosition == blockInTextPosition_maximum) && 
              (parInBlockPosition == nParagraphs-1) )
      locweight += LOCATIONWEIGHTS[1];

    //   - first sentence of a paragraph: bonus
    if (sentInParPosition == 0) 
      locweight += LOCATIONWEIGHTS[2];
    
    //   - last sentence of a paragraph: bonus
    else if (sentInParPosition == nSentences - 1)
      locweight += LOCATIONWEIGHTS[3];

    // add locationBonus for segmentation with sentences
    locweight += locationBonus;
    
    // determine contribution of textual cues for this sentence
    cueweight = CUEDICT.getWeight(sent);

    // determine contribution of Query match for this sentence
    queryweight = QUERYDICT.getWeight(sent);   
  }
  
  
  
  
  
  
  //
  // separate calculation of sentenceweight for a sentence
  //
  
  public void calcSentenceWeight (int [] FEATUREWEIGHTS)
  {
  	// Flagged sentences take one more than the sum of all five feature weights instead of their
  	// computed score.
  	if (hasMaximumWeight)
  	{
  		// With feature weights 2,1,1,1,3 this gives 9.
  		this.maximumWeight = FEATUREWEIGHTS[0]+FEATUREWEIGHTS[1]+FEATUREWEIGHTS[2]+FEATUREWEIGHTS[3]+FEATUREWEIGHTS[4]+1;
  		sentenceweight = this.maximumWeight;  		
  	}
  	else
  	{
	    // Weights are applied in cue, freq, loc, title, query order, matching the Summarizer
	    // constructor's feature0 to feature4.
	    sentenceweight =  FEATUREWEIGHTS[0] * cueweight + 
	                      FEATUREWEIGHTS[1] * freqweight +
	                      FEATUREWEIGHTS[2] * locweight + 
	                      FEATUREWEIGHTS[3] * titleweight + 
	                      FEATUREWEIGHTS[4] * queryweight;
  	}
  }
  

  
  
  
  
  
  // normalize the 4 feature weights of this sentence
  // with the maximum of all 4 features over all sentences
  public void normalize (double MAXCUE, 
                         double MAXFREQ, 
                         double MAXTITLE, 
                         double MAXLOC)
  {

    // normalize cue weight with maximum of cue weights of all
    // sentences in the document
    if (MAXCUE != 0)      
      this.cueweight /= MAXCUE;
    
    // normalize frequency weight with maximum of freq weights of all
    // sentences in the document
    if (MAXFREQ != 0)
      this.freqweight /= MAXFREQ;
    
    // normalize title weight with maximum of title weights of all
    // sentences in the document
    if (MAXTITLE != 0)
      this.titleweight /= MAXTITLE;
    
    // normalize location weight with maximum of loc weights of all
    // sentences in the document
    if (MAXLOC != 0)
      this.locweight /= MAXLOC;
  } 
  
  

  
  
  
  
  /**
   * Document order: block first, then paragraph, then sentence; negative when this sentence comes
   * earlier.
   */
  public int locationInText (Sentence sent)
  {
    if (this.getBlockNr() < sent.getBlockNr()) 
      return -1;
    else if (this.getBlockNr() > sent.getBlockNr()) 
      return 1;
    else 
    {
      if (this.getParNr() < sent.getParNr()) 
        return -1;
      else if (this.getParNr() > sent.getParNr()) 
        return 1;
      else 
      {
        if (this.getSentNr() < sent.getSentNr()) 
          return -1;
        else if (this.getSentNr() > sent.getSentNr()) 
          return 1;
        else 
          return 0;
      }
    }
  } 
  
  
  
  // 
  // ACCESS METHODS
  
  public double getMaximumSentenceweight()
  {
  	// Set only by calcSentenceWeight on a flagged sentence; 0 otherwise.
  	return this.maximumWeight;
  }
  
  public double getSentenceweight()
  {
    return sentenceweight;
  }
    
  public Heading getHeading()
  {
    return theHeading;
  }
  
  public int getBlockNr()
  {
    return this.blockInTextPosition;
  }
  
  public int getParNr()
  {
    return this.parInBlockPosition;
  }
  
  public int getSentNr()
  {
    return this.sentInParPosition;
  }
  
  public double getCueweight()
  {
    return this.cueweight;
  }
 
  public double getFreqweight()
  {
    return this.freqweight;
  }

  public double getTitleweight()
  {
    return this.titleweight;
  }
  
  public double getLocweight()
  {
    return this.locweight;
  }
  
  public double getQueryweight()
  {
    return this.queryweight;
  }  
  
  
  
  
  
  public String getSentenceString ()
  {
	  return sent;
  }
  
  public Vector getWords ()
  {
	  return theSentence;
  }

  public Word getWord (int i)
  {
	  return (Word) theSentence.get (i);  
  }  
  
  
  
  /**
   * Text plus total and component weights, for inspection.
   */
  public String toString ()
  {
    return ("(" + sent 
        + " - TOTAL WEIGHT: " + sentenceweight
        + " - cue: " + cueweight
        + ", freq: " + freqweight
        + ", loc: " + locweight
        + ", title: " + titleweight
        + ", query: " + queryweight
        + ")");
  }  
  
  
}

// End of the class Sentence
