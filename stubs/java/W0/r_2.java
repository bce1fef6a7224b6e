// Stand-in for Glide's Downsampler (its DECODE_FORMAT option key).
package W0;

public class r_2 {
    public static final Object f = "Downsampler.DecodeFormat";
}
