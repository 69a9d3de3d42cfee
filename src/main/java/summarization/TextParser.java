package summarization;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextParser {

	private static final String NEWLINE = "\n";
	private static final String CARRIAGE_RETURN = "\r";
	
	/**
	 * Divides text up into paragraphs. Where paragraphs are separated by at 
	 * least one empty line.
	 */
	public static String[] getParagraphs(String text) {
		// Two or more line breaks, LF or CRLF, split paragraphs.
		return text.trim().split("(\\r?\\n){2,}");
	}

	/**
	 * Returns a Vector of Strings containing the sentences in text. 
	 * 
	 * @param text			text to be parsed
	 * @param regexString 	regex containing abbreviations that are used to 
	 * 						discriminate for dots not at the end of a sentence,
	 * 						eg \b(([A-Za-z](\.))+(|([0-9]+)\.([0-9])+))|(([D|d]r|[M|m]rs|[M|m]r|[M|m]s|[E|e]tc|[A|a]pprox|[E|e]sp|i\.e)\.)\b"
	 */
	public static Vector getSentences(String text, String regexString) {
		// Set while an opened <F> frame spans several sentences; each sentence inside the frame is
		// wrapped in its own <F>...</F>.
		boolean foundFrame = false;
		int fromIndex = 0;
		Vector sentences = new Vector();
		String sentenceEnd = "[\\.\\?\\!]+\"?(</F>)?";
		String nextSentenceStart = "\\s+\"?((('[a-z]\\s)?[A-Z])|([0-9]))";

		String remainingText = text.trim();
		
		// Remove extra white space from text
        Pattern p0 = Pattern.compile("\\s+");
        Matcher m1 = p0.matcher(remainingText);
        remainingText = m1.replaceAll(" ");
        
		// Ends only once remainingText is consumed; the fallback branch takes the whole rest as
		// one sentence, so the loop always moves forward.
		while (remainingText.length() > 0) {
			Pattern p1 = Pattern.compile(sentenceEnd);
			Matcher m2 = p1.matcher(remainingText);

			int sentenceEndStart; int sentenceEndEnd;
			
			// A sentence end is represented by the earliest match after fromIndex
			if (m2.find(fromIndex)) {
				sentenceEndStart = m2.start();
				sentenceEndEnd = m2.end();
			} else {
				// If no match is found, the whole text is a sentence
				sentenceEndStart = remainingText.length();
				sentenceEndEnd = remainingText.length();
			}
			
			// Is the possible sentence end really a sentence end? Find out
			// by looking at context
			String lastWord = remainingText.substring(0, sentenceEndStart).
				replaceAll("</?F>", "").trim();
			lastWord = lastWord.substring(lastWord.lastIndexOf(" ") + 1);
			
			// Text after the candidate end, cut to the first two words so the next-sentence check
			// sees only the following word.
			String possibleAbbreviationWord = remainingText.substring(sentenceEndEnd);
			Matcher m3 = 
				Pattern.compile("\\s?\\S*\\s\\S*\\s").matcher(possibleAbbreviationWord);
			
			if (m3.find()) {
				possibleAbbreviationWord = possibleAbbreviationWord.substring(m3.start(), m3.end());
			}

			// An explicit <S> right after the punctuation forces a split, and <NS> forbids one;
			// <S> wins if both could apply.
			boolean forceOneSentence = 
				remainingText.substring(sentenceEndEnd).trim().startsWith("<S>");
			boolean forceMultipleSentences = 
				remainingText.substring(sentenceEndEnd).trim().startsWith("<NS>");
			
			possibleAbbreviationWord = possibleAbbreviationWord.replaceAll("<((/?F)|(N?S))>", "");
			
			Matcher m4 = Pattern.compile(regexString).matcher(lastWord.toLowerCase());
			boolean isAbbreviation = m4.find();
			
			// The abbreviation regex must cover the whole last word, so a partial match inside a
			// word does not block a split.
			if (isAbbreviation && (m4.start() != 0 || m4.end() != lastWord.length())) {
				isAbbreviation = false;
			}
			
			Matcher m5 = Pattern.compile(nextSentenceStart).matcher(possibleAbbreviationWord);
			boolean isSentenceStart = m5.find();
			
			// The capital letter or digit must directly follow the whitespace after the
			// punctuation.
			if (isSentenceStart && m5.start() != 0) {
				isSentenceStart = false;
			}
			
			boolean isSentenceEnd = (!isAbbreviation && isSentenceStart);
			
			// Parse in exceptions to sentence separation rules
			if(forceOneSentence) {
				isSentenceEnd = true;
			} else if(forceMultipleSentences) {
				isSentenceEnd = false;
			}
			
			// if isSentenceEnd OR the possibleAbbreviationWord is empty (excluding <((/?F)|(N?S))> tags),
			// we do not need to look at the other possible sentence ends in
			// remainingSentence. Here we handle this case:
			if ((".".equals(remainingText.substring(sentenceEndStart, sentenceEndEnd)) && (isSentenceEnd || possibleAbbreviationWord.trim().length() == 0)) || !".".equals(remainingText.substring(sentenceEndStart, sentenceEndEnd))) {
				// We have a sentence: make frames from <F>'s and </F>'s 
				String sentence = remainingText.substring(0, sentenceEndEnd);
				
				// Remove explicit sentence boundary markers
				sentence = sentence.replaceAll("<N?S>", "").trim();
				
				if (foundFrame) {
					if (sentence.indexOf("</F>") == -1) {
						// Apply frame around complete sentence
						sentence = sentence.replaceAll("</?F>", "");
						sentence = "<F>" + sentence + "</F>";
					} else if (sentence.endsWith("</F>")) {
						foundFrame = false;
						sentence = sentence.replaceAll("</?F>", "");
						sentence = "<F>" + sentence + "</F>";
					} else {
						// Remove all frames, since the </F> is embedded in the sentence
						sentence = sentence.replaceAll("</?F>", "");
						foundFrame = false;
					}
				} else {
					if (!foundFrame && sentence.startsWith("<F>")) {
						if (sentence.indexOf("</F>") == -1) {
							foundFrame = true;
							sentence = sentence.replaceAll("</?F>", "");
							sentence = "<F>" + sentence + "</F>";
						} else if (sentence.endsWith("</F>")) {
							sentence = sentence.replaceAll("</?F>", "");
							sentence = "<F>" + sentence + "</F>";
						}
					} else {
						sentence = sentence.replaceAll("</?F>", "");
					}
				}
				
				sentences.add(sentence);
				
				// Update pointers in text
				remainingText = remainingText.substring(sentenceEndEnd);
				// The search restarts at the front of the shortened text, because skipped
				// positions belonged to the sentence just cut off.
				fromIndex = 0;
			} else {
				// The sentence end found was not a sentence end, so continue our search
				fromIndex = sentenceEndEnd;
			}

		}
		
		return sentences;
	}

	public static Vector[] parse(String text, String abbreviationRegexString) 
		throws IllegalInputTextException {
		Sentence.resetBlockRange();
		Vector[] result = 
			parse(tagText(text, abbreviationRegexString), 0, 0, abbreviationRegexString, null);
			
		// Input without any heading or without any text block is rejected, so callers always get
		// at least one of each.
		if (result[0].size() == 0 || result[1].size() == 0) {
			throw new IllegalInputTextException("The structure of input text is of illegal form. " +
								"Please make sure the text contains" + "\n" + "\n" + 
								"1) a title as the first parapraph in the text" + "\n" +
								"2) a level 1 heading (optional)" + "\n" +
								"3) a piece of text (optionally tagged as such)." + "\n" + "\n" +
								"Example:" + "\n" +
								"==================================================" + "\n" +
								"This is the title" + "\n" +
								"\n" +
								"This is a heading of level 1" + "\n" +
								"\n" +
								"Text to be summarized. Textblocks should contain multiple sentences or should" + "\n" +
								"otherwise be tagged as text. Each textblock corresponds to the heading above it" + "\n" +
								"(should not be a title)" + "\n" +
								"\n" +
								"This is another heading of level 1" + "\n" +
								"\n" +
								"<T>This is a textblock consisting of a single sentence, and should therefor be" + "\n" +
								"tagged.</T>" + "\n" +
								"==================================================" + "\n");		
		} else {
			return result;
		}
	}
	
	/**
	 * Returns a result[0] =  Vector containing all Blocks found and stored in
	 * the order in which they appeared in text. result[1] = Vector containing
	 * all Headings. These Headings are in the order in which they were found 
	 * in text, but always before their corresponding children. offset is the 
	 * offset from the total text. If offset = 20 the <h1>... tag on level zero 
	 * starts at character 20 in the original text. All children of this <h1> 
	 * tag being held in the block variable get an offset of 20.
	 *
	 */
	private static Vector[] parse(String text, int intLevel, int offset, String abbreviationRegexString, Heading parent) {

		boolean allHeadingsParsed = false;
		Vector blocks = new Vector();
		Vector headings = new Vector();
		// Length of the opening tag "<Hn>": 4 for levels 0 to 9. Adding 1 also passes over the
		// closing tag, which is one character longer.
		int intTagLength = 
			("<H" + intLevel + ">").length();
		int indexOfStartOpenTag = 
			text.indexOf("<H" + intLevel + ">");
		int indexOfEndOpenTag = 
			text.indexOf("</H" + intLevel + ">");
		
		while(!allHeadingsParsed) {
			int tempIndexOfStartOpenTag = indexOfStartOpenTag;
			int tempIndexOfEndOpenTag = indexOfEndOpenTag;
			// Body text starts right after "</Hn>"; for example, with the closing tag at 10 and
			// level 1, it starts at 10 + 4 + 1 = 15.
			int startSubText = indexOfEndOpenTag + intTagLength + 1;
			indexOfStartOpenTag = 
				text.indexOf("<H" + intLevel + ">", indexOfEndOpenTag + intTagLength + 1);
			indexOfEndOpenTag =
				text.indexOf("</H" + intLevel + ">", indexOfEndOpenTag + intTagLength + 1);
			
			// Stops as soon as either tag is missing, so the last heading's section runs to the
			// end of the text.
			allHeadingsParsed = (indexOfStartOpenTag == -1 || indexOfEndOpenTag == -1);
			
			// If all headings are parsed, we have to make sure not to exclude anything,
			// so endSubText is the length of the original text
			int endSubText = (allHeadingsParsed ? text.length() : indexOfStartOpenTag);
			
			String fullSubText = text.substring(startSubText, endSubText);
			
			// Look for headings of the next level inside this section
			int indexOfSubStartOpenTag = 
				fullSubText.indexOf("<H" + (intLevel+1) + ">");
			int indexOfSubEndOpenTag = 
				fullSubText.indexOf("</H" + (intLevel+1) + ">");			
			boolean hasSubSubText = (indexOfSubStartOpenTag != -1 && indexOfSubEndOpenTag != -1);
			String subSubText = "";
			
			if (hasSubSubText) {
				// Everything from the first child-level opening tag to the section end goes to the
				// recursive call, and only the text before it stays in this heading's block.
				subSubText = text.substring(startSubText + indexOfSubStartOpenTag, endSubText);
				endSubText = startSubText + indexOfSubStartOpenTag;	
			}
			
			String headingString = text.substring(tempIndexOfStartOpenTag + intTagLength, tempIndexOfEndOpenTag);
			String textString = text.substring(startSubText, endSubText);

			Heading h = new Heading(headingString, intLevel, parent);
			headings.add(h);

			if (textString.trim().length() > 0) {
				textString =  textString.replaceAll("</?T>", "");
				blocks.add(new Block(textString, offset + startSubText, h, abbreviationRegexString));
			}
			
			if (subSubText.trim().length() > 0) {
				// The child offset is the position where the sub-text starts, so child block
				// offsets are relative to the whole text.
				Vector[] subResult = parse(subSubText, intLevel + 1, offset + endSubText, abbreviationRegexString, h);
				blocks.addAll(subResult[0]);
				headings.addAll(subResult[1]);
			}
		}
		return new Vector[] {blocks, headings};
	}
	
	/**
	 * Returns the given text tagged according to the rules of the TextParser.
	 *  
	 * @param text					text to tag
	 * @param abbreviationRegexString	list of abbreviations in regular expressions form
	 * 
	 * @return text tagged according to the rules of the TextParser
	 */
	public static String tagText(String text, String abbreviationRegexString) {
		// Correct input
		
		String paragraphSplitPattern = NEWLINE + "{2,}";

		// Tags are upper-cased and CRs removed before splitting, so later checks only need to
		// match "<H", "<T>", "<F>", "<S>" and "<NS>" forms; "</s>" and "</ns>" are not converted.
		String[] paragraphs = text.replaceAll("<h", "<H").replaceAll("</h", "</H").
			replaceAll("<t>", "<T>").replaceAll("</t>", "</T>").
			replaceAll("<f>", "<F>").replaceAll("</f>", "</F>").
			replaceAll("<s>", "<S>").replaceAll("<ns>", "<NS>").
			replaceAll(CARRIAGE_RETURN, "").
			split(paragraphSplitPattern);
		
		// Make sure the first paragraph is tagged <H0>.../</H0>
		String firstParagraph = paragraphs[0].trim();
		Pattern endTag = Pattern.compile("</H0>");
		Matcher endTagMatcher = endTag.matcher(firstParagraph);

		if (!firstParagraph.startsWith("<H0>")) {
			firstParagraph = "<H0>" + firstParagraph;
		}			

		if (!endTagMatcher.find()) {
			firstParagraph = firstParagraph + "</H0>";
		}
		
		String tagged = firstParagraph + NEWLINE + NEWLINE;
		
		// Make sure the other paragraphs are tagged as headings or as text
		for (int i = 1; i < paragraphs.length; i++) {
			String paragraph = paragraphs[i].trim();

			// A paragraph consisting of a single sentence is a heading,
			// unless it is tagged as text with <T> or </T>.
			boolean singleSentence = 
				(getSentences(paragraph, abbreviationRegexString).size() == 1);

			if (singleSentence) {
				Pattern startH = Pattern.compile("<H\\d+>");
				Pattern endH = Pattern.compile("</H\\d+>");
				Matcher startHTagMatcher = startH.matcher(paragraph);
				Matcher endHTagMatcher = endH.matcher(paragraph);
				boolean hasStartHTag = startHTagMatcher.find();
				boolean hasEndHTag = endHTagMatcher.find();
				String  indicatedLevel = "1";
				
				boolean textTagged = 
					(paragraph.startsWith("<T>") || paragraph.endsWith("</T>"));
				
				if (textTagged) {
					if (!paragraph.startsWith("<T>")) {
						paragraph = "<T>" + paragraph;
					}
					if (!paragraph.endsWith("</T>")) {
						paragraph = paragraph + "</T>";
					}
				} else {
					// Take the heading level from an existing H-tag
					if (hasStartHTag) {
						// Reads the level digits between "<H" and ">", so "<H2>" yields "2";
						// untagged paragraphs default to level 1.
						indicatedLevel = paragraph.substring(startHTagMatcher.start() + 2, startHTagMatcher.end() - 1);
					} else if (hasEndHTag) {
						indicatedLevel = paragraph.substring(endHTagMatcher.start() + 3, endHTagMatcher.end() - 1);
					}			

					if (!hasStartHTag) {
						paragraph = "<H" + indicatedLevel + ">" + paragraph;
					}
					if (!hasEndHTag) {
						paragraph = paragraph + "</H" + indicatedLevel + ">";
					}
				}					
				tagged = tagged + paragraph + NEWLINE + NEWLINE;
			} else {
				// A paragraph with multiple sentences that is not fully tagged
				// as a heading is tagged as text with <T> and </T>
				Pattern startH = Pattern.compile("<H\\d+>");
				Pattern endH = Pattern.compile("</H\\d+>");
				Matcher startHTagMatcher = startH.matcher(paragraph);
				Matcher endHTagMatcher = endH.matcher(paragraph);
				boolean hasStartHTag = startHTagMatcher.find();
				boolean hasEndHTag = endHTagMatcher.find();
				
				// A multi-sentence paragraph keeps heading status only if it has both an opening
				// and a closing H tag.
				if (!hasStartHTag || !hasEndHTag) {  
					if (!paragraph.startsWith("<T>")) {
						paragraph = "<T>" + paragraph;
					}
					if (!paragraph.endsWith("</T>")) {
						paragraph = paragraph + "</T>";
					}
				}
				tagged = tagged + paragraph + NEWLINE + NEWLINE;
			}
		}
		return tagged;
	}
}
