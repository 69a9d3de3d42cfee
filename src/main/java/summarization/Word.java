package summarization;

public class Word {

	private String theWord;
	private double freqweight;
	private double titleweight;

	public Word(String theWord) {
		this.theWord = theWord;
		
		this.freqweight = 0;
		this.titleweight = 0;
	}
	
	/**
	 * Sets the titleweight and freqweight of this word.
	 * The CntFreq is based on a frequency rates calculation, 
	 * the CntTitle is based on counting occurences of words in
	 * headings. 
	 * 
	 * @param title					entered Title to compare words with
	 * @param freq					frequency rates calculation
	 */
	public void calcWeights(CntTitle title, CntFreq freq) {
		// Lookups use the lower-cased word, while getWord and toString keep the original casing.
		this.titleweight = title.getWeight(theWord.toLowerCase());
		this.freqweight = freq.getWeight(theWord.toLowerCase());
	}
	
	/**
	 * Both weights stay 0 until calcWeights has been called.
	 */
	public double getFreqweight() { return this.freqweight; }
	public double getTitleweight() { return this.titleweight; }
	public String getWord() { return this.theWord; }


	public String toString() {
		return "(" + this.theWord + ", freq: " + this.freqweight + ", title: " + this.titleweight + ")";
	}
}
