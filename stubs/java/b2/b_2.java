// Stand-in for ExoPlayer's BehindLiveWindowException.
package b2;

public class b_2 extends java.io.IOException {
}
