// Stand-in for Glide's DefaultImageHeaderParser.Reader.
package reader;

import java.io.IOException;

public interface ByteReader {
    long skipBytes(long count) throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;
}
