// Stand-in for ExoPlayer's ParserException.
package y1;

public class ParserException extends java.io.IOException {
    public ParserException(String message) {
        super(message);
    }
}
