package encoding;

/**
 * Firebase's EncodingException: a value that cannot be encoded.
 */
public class EncodingFailure extends RuntimeException {
    public EncodingFailure(String message) {
        super(message);
    }

    public EncodingFailure(String message, Exception cause) {
        super(message, cause);
    }
}
