/*
 * Prints each block of a Text to standard output as its heading, then the heading's ancestors,
 * then its sentences, then a separator line.
 */
package summarization;

import java.util.ListIterator;

public class PrintTextStructure {
    public static void print(Text t) {
        for (int j = 0; j < t.getBlockLength(); j++) {
            Block b = t.getBlock(j);
            Heading h = b.getHeading();
            String padString = "";
            System.out.println("H: " + h);
            // Climbs to the root heading, indenting each ancestor two more spaces.
            while (h.getParent() != null) {
                padString += "  ";
                h = h.getParent();
                System.out.println("H: " + padString + "->" + h);
            }
            ListIterator l = b.getSentences().listIterator();
            while (l.hasNext()) {
                Sentence s = (Sentence)l.next();
                System.out.println("T: '" + s.getSentenceString() + "'");
            }
            // Marks the end of one block.
            System.out.println("---");
        }
    }
}
