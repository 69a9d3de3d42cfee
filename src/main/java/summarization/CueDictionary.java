package summarization;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Initiates a dictionary containing weighted cue phrases.
 *
 * @see Dictionary
 */
public class CueDictionary {
    /** Dictionaries */
    private Dictionary bonus1List, bonus2List,bonus3List; 
    /**
     * The null list carries no weight of its own; it marks words that get zero frequency and no
     * title weight.
     */
    private Dictionary stigmaList, nullList;

    /** Weights for dictionaries */
    private double bonusweight1, bonusweight2, bonusweight3;
    private double stigmaweight, nullweight;

    /** Case sensitivity */
    private boolean caseSensitive;

	/**
	 * Construct a number of dictionaries based on the filenames as passed
	 * to this constructor.
	 * The following dictionaries are loaded:
	 *	bo				bonus-list 1
	 *	bd				bonus-list 2
	 *	bm				bonus-list 3
	 *	nu				null-list
	 *	st				stigma-list
	 * The dictionaries are constructed by loading phrases. The file
	 * which contains all phrases is loaded line-by-line and every line
	 * is added to the corresponding Dictionary. The dictionaries can contain
	 * regular expressions.
	 *
	 * @param bo  Filename of a file containing bonus list 1 phrases
	 * @param bd  Filename of a file containing bonus list 2 phrases
	 * @param bm  Filename of a file containing bonus list 3 phrases
	 * @param nu  Filename of a file containing null list phrases 
	 * @param st  Filename of a file containing stigma list phrases 
	 * @param bonusweight1 Weights of bonus list 1
	 * @param bonusweight2 Weights of bonus list 2
	 * @param bonusweight3 Weights of bonus list 3
	 * @param stigmaweight Weights of stigma list
     * @param caseSensitive if 'true' the dictionaries are case
     *        sensitive, otherwise words are automatically transformed
     *        to lowercase.
	 * @throws MalformedURLException thrown if an en error occurred while
     *         parsing the URL.
     * @throws IOException thrown if an error occurred while reading
     *         cue phrases from files.
	 */
    public CueDictionary(String bo, String bd, String bm, String nu, String st,
                         double bonusweight1, double bonusweight2,
                         double bonusweight3, double stigmaweight,
                         boolean caseSensitive) throws MalformedURLException,
                                                       IOException {     
        // Each of the five files is read the same way; a missing resource gives a null url and a
        // NullPointerException on openStream.
        URL url;
        BufferedReader in;
        String line;

        bonus1List = new Dictionary(caseSensitive);
        bonus2List = new Dictionary(caseSensitive);
        bonus3List = new Dictionary(caseSensitive);
        stigmaList = new Dictionary(caseSensitive);
        nullList = new Dictionary(caseSensitive);
        // All five dictionaries share the same case sensitivity, set once here.
        this.caseSensitive = caseSensitive;

        url = this.getClass().getResource(bo);
        in = new BufferedReader(new InputStreamReader(url.openStream()));
        // Every raw line is passed on; Dictionary.add drops comment and empty lines and trims the
        // rest.
        line = in.readLine();
        while (line != null) {
            bonus1List.add(line);
            line = in.readLine();
        }
        in.close();

        url = this.getClass().getResource(bd);
        in = new BufferedReader(new InputStreamReader(url.openStream()));
        line = in.readLine();
        while (line != null) {
            bonus2List.add(line);
            line = in.readLine();
        }
        in.close();

        url = this.getClass().getResource(bm);
        in = new BufferedReader(new InputStreamReader(url.openStream()));
        line = in.readLine();
        while (line != null) {
            bonus3List.add(line);
            line = in.readLine();
        }
        in.close();

        url = this.getClass().getResource(nu);
        in = new BufferedReader(new InputStreamReader(url.openStream()));
        line = in.readLine();
        while (line != null) {
            nullList.add(line);
            line = in.readLine();
        }
        in.close();

        url = this.getClass().getResource(st);
        in = new BufferedReader(new InputStreamReader(url.openStream()));
        line = in.readLine();
        while (line != null) {
            stigmaList.add(line);
            line = in.readLine();
        }
        in.close();

        this.bonusweight1 = bonusweight1;
        this.bonusweight2 = bonusweight2;
        this.bonusweight3 = bonusweight3;
        // The null weight is fixed at 0 and only appears in toString.
        this.nullweight = 0;
        this.stigmaweight = stigmaweight;
    }

	/**
	 * Construct a number of dictionaries based on the filenames as passed
	 * to this constructor.
	 * The following dictionaries are loaded:
	 *	bo				bonus-list 1
	 *	bd				bonus-list 2
	 *	bm				bonus-list 3
	 *	nu				null-list
	 *	st				stigma-list
	 * The dictionaries are constructed by loading phrases. The file
	 * which contains all phrases is loaded line-by-line and every line
	 * is added to the corresponding Dictionary. The dictionaries are case
	 * insensitive and can contain regular expressions.
	 *
	 * @param bo  Filename of a file containing bonus list 1 phrases
	 * @param bd  Filename of a file containing bonus list 2 phrases
	 * @param bm  Filename of a file containing bonus list 3 phrases
	 * @param nu  Filename of a file containing null list phrases 
	 * @param st  Filename of a file containing stigma list phrases 
	 * @param bonusweight1 Weights of bonus list 1
	 * @param bonusweight2 Weights of bonus list 2
	 * @param bonusweight3 Weights of bonus list 3
	 * @param stigmaweight Weights of stigma list
     * @throws MalformedURLException thrown if an en error occurred while
     *         parsing the URL.
     * @throws IOException thrown if an error occurred while reading
     *         cue phrases from files.
	 */
    public CueDictionary(String bo, String bd, String bm, String nu, String st,
                         double bonusweight1, double bonusweight2,
                         double bonusweight3, double stigmaweight)
                         throws MalformedURLException, IOException {
        this(bo, bd, bm, nu, st, bonusweight1, bonusweight2, bonusweight3,
             stigmaweight, false);
    }

	/**
	 * Returns the weight for a given word.
     * The lists are checked in the order stigma, bonus 3, bonus 2, bonus 1;
     * the weight of the first list that matches is returned.
	 *
	 * @param aString  Word for which a weight must be determined.
	 * @return The weight of this word based on the dictionaries loaded
     *         into this CueDictionary, or 0 if no list matches.
	 */
    public double getWeight(String aString) {
        // Order matters: stigma is checked first, so a phrase in both the stigma and a bonus list
        // always gets the stigma weight. Bonus 3 outranks bonus 2, which outranks bonus 1.
        if (stigmaList.regmatch(aString)) {
            return stigmaweight;
        } else if (bonus3List.regmatch(aString)) {
            return bonusweight3;
        } else if (bonus2List.regmatch(aString)) {
            return bonusweight2;
        } else if (bonus1List.regmatch(aString)) {
            return bonusweight1;
        } else {
            // The null list is not consulted here, so its phrases also score 0.
            return 0.0;
        }
    }

	/**
	 * Indicates if this CueDictionary object contains a certain string
     * in one of the dictionaries or not.
	 *
	 * @param aString  String to be checked.
	 * @return <code>true</code> if the dictionary contains the string,
     *         and false otherwise.
	 */
    public boolean contains(String aString) {
        // Uses exact key lookup, not regular expression matching, so a pattern entry only matches
        // a string equal to its text.
        return bonus1List.contains(aString) || bonus2List.contains(aString) ||
               bonus3List.contains(aString) || stigmaList.contains(aString) ||
               nullList.contains(aString);
    }

    /**
     * Returns the live dictionary, so additions by the caller affect this object.
     */
    public Dictionary getNullList() {
        return nullList;
    }

    public Dictionary getBonus1List() {
        return bonus1List;
    }

    public Dictionary getBonus2List() {
        return bonus2List;
    }

    public Dictionary getBonus3List() {
        return bonus3List;
    }

    public Dictionary getStigmaList() {
        return stigmaList;
    }

	public String toString() {
		return ("(Stigmaweight: " + stigmaweight + 
		        ", Bonusweight1: " + bonusweight1 +
		        ", Bonusweight2: " + bonusweight2 +
		        ", Bonusweight3: " + bonusweight3 +
		        ", Nullweight: " + nullweight +
		        "\nCase sensitive: " + caseSensitive +
		        "\nStigmalist: "   + stigmaList +
		        "\nBonus1list: "   + bonus1List +
		        "\nBonus2list: "   + bonus2List +
		        "\nBonus3list: "   + bonus3List +
		        "\nNulllist: "   + nullList + ")");
    }
}
