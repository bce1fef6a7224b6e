// Stand-in for Glide's DefaultImageHeaderParser.Reader.EndOfFileException.
package reader;

import java.io.IOException;

public class EndOfDataException extends IOException {
}
