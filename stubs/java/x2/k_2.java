// Stand-in for ExoPlayer's DefaultAllocator.
package x2;

public class k_2 {
}
