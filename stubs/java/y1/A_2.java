// Stand-in for ExoPlayer's Format (obfuscated name).
package y1;

public class A_2 extends com.google.android.exoplayer2.Format {
}
