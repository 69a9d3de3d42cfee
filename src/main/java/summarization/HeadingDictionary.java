package summarization;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

/**
 * Dictionary of weighted heading words. Files containing such dictionaries
 * have the format:
 * <pre>&lt;double&gt; &lt;word&gt; {&lt;word&gt;}
 * //&lt;comment&gt;
 * ...
 * </pre>
 */
public class HeadingDictionary {
    /**
     * Parallel vectors: weights.get(i) belongs to headings.get(i), so both must always be added
     * together.
     */
    private Vector headings;
    private Vector weights;

    /**
     * Per-line parse status; it is reset at the start of each line.
     */
    private static final int NONE = 0;
    private static final int ILLEGAL_LINE = -1;
    private static final int ILLEGAL_WEIGHT = -2;

    /**
     * Constructs a new heading dictionary
     *
     * @param fileName Filename of the file containing a list of
     *        weighted heading words. This file is read in and the headings
     *        are saved for further processing.
     * @throws MalformedURLException thrown if an en error occurred while
     *         parsing the URL.
     * @throws IOException thrown if an error occurred while reading file.
     */
    public HeadingDictionary(String fileName) throws MalformedURLException,
                                                     IOException {
        headings = new Vector();
        weights = new Vector();

        int lineNumber = 1;
        int error = NONE;

        /* Read in ranked word file */
        URL url = this.getClass().getResource(fileName);
        BufferedReader in = new BufferedReader(
                               new InputStreamReader(url.openStream()));

        /* Parse the lines and add the headings */
        String line = in.readLine();
        while (line != null) {
            error = NONE;
            
            /* Check line, if correct add heading */
            if (line.startsWith("//") || line.length() == 0) {
                /* Comment or empty line; skip */
            } else {
                // The limit 2 keeps everything after the first whitespace run as one phrase, e.g.
                // "2.5 table of contents" gives weight 2.5 and "table of contents".
                String[] strings = line.split("\\s+", 2);
                
                /* Check if there were enough cells */
                if (!(strings.length == 2)) {
                    // The weight is still parsed below, so the first error recorded wins and
                    // ILLEGAL_LINE is reported even if the weight is also bad.
                    error = ILLEGAL_LINE;
                }
                
                /* Check if the weight is an actual double */
                Double d = new Double(0);
                try {
                    // A line with leading whitespace splits into an empty first field and fails
                    // here as ILLEGAL_WEIGHT.
                    d = new Double(strings[0]);
                } catch (java.lang.NumberFormatException nfe) {
                    if (error == NONE) {
                        error = ILLEGAL_WEIGHT;
                    }
                }
                
                /* If there were no errors, add the heading */
                if (error == NONE) {
                    weights.add(d);
                    // Phrases are stored lowercased, so lookups must be lowercase too, as
                    // Heading.calcWeights does.
                    headings.add(strings[1].toLowerCase());
                }
                
                // Bad lines are reported on standard output and skipped; the constructor does not
                // throw for them.
                if (error != NONE) {
                    System.out.println("One or more errors occured during " +
                                       "parsing of " + fileName);
                    System.out.print("line " + lineNumber + ": ");
                    if (error == ILLEGAL_LINE) {
                        System.out.println("illegal input; expected " +
                                           "'<DOUBLE> <STRING>'");
                    } else if (error == ILLEGAL_WEIGHT) {
                        System.out.println("word weight is not a double");
                    }
                }
            }
            /* Read next line */
            line = in.readLine();
            // Counts every physical line, including comments and blank lines, so reported numbers
            // match the file.
            lineNumber++;
        }
        in.close();
    }

    /**
     * Returns the number of words in this Dictionary object.
     */
    public int size() {
        return headings.size();
    }

    /**
     * Returns the word at the indexed location.
     */
    public String getHeading(int i) {
        return (String)headings.get(i);
    }

    /**
     * Returns the weight of the given word.
     */
    public double getWeight(String heading) {
        if (headings.contains(heading)) {
            // With duplicate phrases, the first occurrence's weight is used.
            return ((Double)weights.get(headings.indexOf(heading))).doubleValue();
        } else {
            return 0.0;
        }
    }

    /**
     * Returns the weight of the indexed word.
     */
    public double getWeight(int i) {
        // An out-of-range index, including -1 from indexOf, yields 0 instead of throwing.
        if (i >=0 && i < headings.size()) {
            return ((Double)weights.get(i)).doubleValue();
        } else {
            return 0.0;
        }
    }

    /**
     * Checks whether the given String phrase is a weighted expression in the
     * dictionary.
     */
    public boolean contains(String phrase) {
        return headings.contains(phrase);
    }

    /**
     * Gives the index in the Vector of the given String phrase that is
     * currently in the dictionary
     */
    public int indexOf(String heading) {
        return headings.indexOf(heading);
    }

    /**
     * Returns the contents of this weighted dictionary as a String
     */
    public String toString() {
        String result = "";
        for (int i = 0; i < headings.size(); i++) {
            // Entries are joined with no separator between them.
            result += headings.get(i) + " " + 
                      weights.get(i);
        }
        return result;
    }
}
