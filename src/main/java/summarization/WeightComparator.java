package summarization;

import java.util.Comparator;

public class WeightComparator implements Comparator {

	/**
	 * Returns 
	 * +1 if o1's weight is bigger than o2's weight;
	 * -1 if o1's weight is smaller than o2's weight;
	 * and 0 if they are equal to eachother.
	 * 
	 * The weights this method is looking at are the sentenceWeights.
	 * This method is suitable to sort a list of sentences
	 * based on their sentence weight.
	 */
	public int compare(Object o1, Object o2) {
		// Casts without checking; a non-Sentence element throws ClassCastException. NaN weights
		// compare as equal to everything.
		double weight1 = ((Sentence) o1).getSentenceweight();
		double weight2 = ((Sentence) o2).getSentenceweight();
		
		// Ascending order; callers reverse the sorted list to get the most important sentence
		// first.
		if (weight1 > weight2) {
			return 1;
		} else if (weight1 < weight2) {
			return -1;
		} else {
			return 0;
		}
	}

}
