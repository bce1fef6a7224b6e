// Stand-in for ExoPlayer's ExtractorInput (plain: no stream behind it).
package F1;

import java.io.IOException;

/**
 * Reads return false even with allowEndOfInput off, where ExoPlayer throws EOFException.
 */
public class g {
    public int o;

    public boolean c(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return false;
    }

    public boolean m(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return false;
    }

    public void k(int length) throws IOException {
    }

    public boolean a(int length, boolean allowEndOfInput) throws IOException {
        return false;
    }
}
