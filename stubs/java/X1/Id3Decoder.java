// Stand-in for ExoPlayer's Id3Decoder (plain: decodes nothing).
package X1;

public class Id3Decoder {
    public Id3Decoder(Object framePredicate) {
    }

    public S1.Metadata F(int size, byte[] data) {
        return null;
    }
}
