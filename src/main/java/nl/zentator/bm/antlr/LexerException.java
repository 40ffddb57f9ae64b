/*
 * Unchecked exception that carries an ANTLR RecognitionException plus a header and a message, and
 * passes the message to the superclass so getMessage returns it.
 */
package nl.zentator.bm.antlr;

import org.antlr.runtime.RecognitionException;

public class LexerException extends RuntimeException {

    RecognitionException recognitionException = null;

    String errorHeader = null;

    String errorMessage = null;

    public LexerException(RecognitionException recognitionException, String errorHeader, String errorMessage) {
        super(errorMessage);
        this.recognitionException = recognitionException;
        this.errorHeader = errorHeader;
        this.errorMessage = errorMessage;
    }

}
