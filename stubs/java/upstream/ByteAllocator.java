// Stand-in for ExoPlayer's DefaultAllocator (readable name).
package upstream;

public class ByteAllocator extends x2.k_2 {
}
