package summarization;

/**
 * Exception that can be thrown when the input text was illegal.
 */
public class IllegalInputTextException extends Exception {
    /**
     * Constructs a new IllegalInputTextException
     */
    public IllegalInputTextException() {
    }

    /**
     * Constructs a new IllegalInputTextException
     */
    public IllegalInputTextException (String message) {
        // Carries a description of why the input text was rejected.
        super(message);
    }
}
