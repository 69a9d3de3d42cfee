package summarization;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

/**
 * Regular expression builder for abbreviations.
 */
public class AbbreviationDictionary {
    private Vector abbreviations;

    /**
     * Constructs a new dictionary of abbreviations.
     *
     * @param fileName Filename of the file containing a list of
     *        abbreviations. This file is read in and the abbreviations
     *        are saved for further processing.
     * @throws MalformedURLException thrown if an en error occurred while
     *         parsing the URL.
     * @throws IOException thrown if an error occurred while reading file.
     */
    public AbbreviationDictionary(String fileName) throws MalformedURLException,
                                                          IOException {
        // Abbreviations are held lowercased and stripped of trailing sentence punctuation; entries
        // are inserted into regexp() unescaped, so each line is a regular expression fragment.
        abbreviations = new Vector();

        /* Read in abbreviation file */
        URL url = this.getClass().getResource(fileName);
        BufferedReader in = new BufferedReader(
                                    new InputStreamReader(url.openStream()));

        /* Parse the lines and add the words */
        String line = in.readLine().trim();
        // Every line is trimmed. An empty file makes the first readLine return null and the trim
        // throw.
        while (line != null) {
            line = line.trim();
            if (line.startsWith("//") || line.length() == 0) {
                /* Comment or empty line; skip */
            } else {
                /* Get rid of end-of-sentence markers */
                while (line.endsWith(".") || line.endsWith("!") || 
                       line.endsWith("?")) {
                    // Strips repeated markers too, so "etc.." becomes "etc".
                    line = line.substring(0,line.length()-1);
                }

                /* Add abbreviation */
                abbreviations.add(line.toLowerCase());
            }
            line = in.readLine();
        }
        in.close();
    }

    /**
     * Regexp: gives a regular expression which matches all added abbreviations.
     */
    public String regexp() {
        // Returns the empty string when no abbreviations were read; callers then get a pattern
        // that matches only the empty string.
        String result = "";

        if (abbreviations.size() > 0) {
            // Each entry is wrapped in its own group, e.g. entries "dr" and "e.g" give
            // "(dr)|(e.g)".
            result = "(" + abbreviations.get(0) + ")";
        }
        for (int i = 1; i < abbreviations.size(); i++) {
            result += "|(" + abbreviations.get(i) + ")";
        }

        return result;
    }

    /**
     * To String: creates a String representation of this dictionary
     */
    public String toString() {
        return abbreviations.toString();
    }
}
