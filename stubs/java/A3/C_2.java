// Stand-in for ExoPlayer's Id3Decoder.FramePredicate.
package A3;

public class C_2 {
    public int b;
}
