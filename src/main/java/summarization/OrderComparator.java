/*
 * Compares two Sentence objects by calling locationInText on the first.
 */
package summarization;

import java.util.Comparator;

public class OrderComparator implements Comparator {
    public int compare (Object s1, Object s2) {
        return ((Sentence)s1).locationInText((Sentence)s2);
    }
}
