// Stand-in for ExoPlayer's ParsableByteArray.
package I4;

/**
 * Nothing here reads or moves within c; readers return zero.
 */
public class s_2 {
    public byte[] c;

    public s_2(int size) { c = new byte[size]; }
    public void A(int position) { }
    public void B(int bytes) { }
    public int s() { return 0; }
    public int p() { return 0; }
    public long r() { return 0; }
    public void x(int limit) { }
}
