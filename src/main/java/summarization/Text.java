package summarization;

import java.util.Collections;
import java.util.ListIterator;
import java.util.Vector;

public class Text {

	private Vector theText;
	
	public Text(Vector theText) {
		this.theText = theText;	
	}
	
	/**
	 * Calls calcWeights per block for this Text, which updates the weight of 
	 * each sentence.
	 * 
	 * Normalizes the weight for each sentence using the max value
	 * for each weight type.
	 * 
	 * Finally, calculates the total sentence weight. 
	 * 
	 * This method should be called in order to update all the weights of
	 * the sentences in <b>this</b> Text, before generating a summary. 
	 */
	public void calcWeights(CntFreq freq, int[] locationWeights, CueDictionary cueDictionary, QueryDictionary queryDictionary, int keyMethod, double titleWeight, double headingWeight, int[] featureWeights){
		
		double maxCueWeight = 0;
		double maxFreqWeight = 0;
		double maxTitleWeight = 0;
		double maxLocWeight = 0;
		
		// We need to determine the max values for each feature, so we first call calcWeights() on all 
		// sentences individually.
		ListIterator it0 = this.theText.listIterator();
		while (it0.hasNext()) {
			Block b = (Block) it0.next();
			b.calcWeights(freq, locationWeights, cueDictionary, queryDictionary, keyMethod, titleWeight, headingWeight, featureWeights);
			
			// Update the max values for cue, freq, title and loc
		    ListIterator it1 = b.getSentences().listIterator();

			while (it1.hasNext()) {
				Sentence s = (Sentence) it1.next();
				maxCueWeight = Math.max(maxCueWeight, s.getCueweight());
				maxFreqWeight = Math.max(maxFreqWeight, s.getFreqweight());
				maxTitleWeight = Math.max(maxTitleWeight, s.getTitleweight());
				maxLocWeight = Math.max(maxLocWeight, s.getLocweight());
			}
		}
		
		// Normalize the weight values of the sentences with the max values of the whole Text
		it0 = this.theText.listIterator();
		while (it0.hasNext()) {
			ListIterator it2 = ((Block) it0.next()).getSentences().listIterator();
			
            while (it2.hasNext()) {
            	Sentence s = (Sentence) it2.next();
            	s.normalize(maxCueWeight, maxFreqWeight, maxTitleWeight, maxLocWeight);
            	
            	// Must follow normalize, because the total is built from the normalised feature
            	// weights.
            	s.calcSentenceWeight(featureWeights);
            }

		}
	}
	
	/**
	 * Convenience overload: amount is always read as a compression percentage.
	 */
	public String generateSummary(double percentage, Vector constraints, boolean asHeadings)	{
		return generateSummary(percentage, true, constraints, asHeadings);
	}

	/**
	 * Returns a String summary of this Text. If isPercentage is true, amount is
	 * a compression percentage (between 0 and 100), otherwise it is the number
	 * of sentences to include.
	 * 
	 * The Vector constraints is currently not used.
	 * 
	 * The Boolean asHeadings specifies if the method should generate a 
	 * summary that contains the headings in the original document (true),
	 * or to generate a summary that does not contain any headings, but is
	 * just one big paragraph (false).
	 */
	public String generateSummary(double amount, boolean isPercentage, Vector constraints, boolean asHeadings) {
		String summary = "";
		Vector allSentences = new Vector();
		Vector finalSentences = new Vector();
		
		ListIterator it = this.theText.listIterator();
		while (it.hasNext()) {
			Block b = (Block) it.next();
			allSentences.addAll(b.getSentences());
		}
		
		// We sort the Sentence objects in allSentences on their sentence weight
		Collections.sort(allSentences, new WeightComparator());
		// The vector is now sorted asceding. We have to reverse this to be able to iterate over the elements in 
		// descending order (= most important first)
		Collections.reverse(allSentences);
		
		// Here we discriminate between a compression rate (percentage) and
		// a set amount of sentences
		int sentenceCount = (int) amount;
		
		if (isPercentage) {
			int overallCount = allSentences.size();
			// Truncates toward zero; for example, 7 sentences at 20% gives 1.4, so 1 sentence is
			// kept.
			sentenceCount = (int) (overallCount * amount/100);
			
			// If compression rate is too low to include one sentence
			if(sentenceCount == 0) {
				sentenceCount = 1;
			}
		}
		
		ListIterator it1 = allSentences.listIterator();
		// Keeps the first sentenceCount sentences of the descending list and steps over the rest;
		// a negative count selects nothing.
		while (it1.hasNext()) {
			if (sentenceCount == 0) {
			    it1.next();
			} else {
				Sentence s = (Sentence) it1.next();
				finalSentences.add(s);
				sentenceCount --;
			}
		}
		
		// The selected set of Sentence objects are now sorted again, but now in the order in which they where
		// presented to the user
		Collections.sort(finalSentences, new OrderComparator());
		
		if (asHeadings) {
			Vector alreadyAdded = new Vector();
			
			// The first sentence of the summary is placed under the first heading and doesn't get 
			// an extra 'newline'
			boolean firstSentence = true;
			
		    ListIterator it2 = finalSentences.listIterator();
		    while (it2.hasNext()) {
			    Sentence s = (Sentence) it2.next();
			
			    Heading h = s.getHeading();
			
			    // If a Heading linked to a sentence is not in summary, it is added to the
			    // summary together with its parent to prevent doubling of the same parent headings.
			    Vector headingLine = new Vector();
			
			    // A sentence whose heading was already printed is appended directly, with no
			    // blank-line gap before it.
			    if (!alreadyAdded.contains(h)){
				
					if (!firstSentence) {
						summary = summary +"\n\n";
					} else {
						firstSentence = false;
					}
				
					headingLine.add(h);
					// Climbs to the root; ancestors that are already printed are skipped, so only
					// the unseen part of the chain is printed.
					while (h.getParent() != null) {
						h = h.getParent();
					
						// If a parent is already added, it is not necessary to do this again
						// (if it is added, all its parents are also added)
						if(!alreadyAdded.contains(h)) {
							headingLine.add(h);
						}
					}
					// The latest Heading added is the first line of the final summary,
					// this is why we reverse the order of the elements of headingLine.
					Collections.reverse(headingLine);
				
					ListIterator it3 = headingLine.listIterator();
				
					while (it3.hasNext()) {
						Heading hh = (Heading) it3.next();
						summary = summary + hh.getHeadingString() + "\n\n";
						alreadyAdded.add(hh);
					}
				}
				summary = summary + s.getSentenceString() + "\n";
		    }		
		
	    } else {
	    	ListIterator it2 = finalSentences.listIterator();
		    while (it2.hasNext()) {
			    Sentence s = (Sentence) it2.next();
			    summary = summary + s.getSentenceString() + "\n";
		    }
	    }
		return summary;
	}

	/**
	 * Returns the Blocks stored in this Text object.
	 */
	public Vector getBlocks() { return this.theText; }
	
	/**
	 * Returns the number of Block objects in this Text object.
	 */
	public int getBlockLength() {
		return this.theText.size();
	}
	
	/**
	 * Returns the Block at position index.
	 */
	public Block getBlock(int index) {
		return (Block) this.theText.get(index);
	}
	
	public String toString() {
		return "(" + this.getBlocks() + ")";
	}
	
}
