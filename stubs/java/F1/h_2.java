// Stand-in for ExoPlayer's DefaultExtractorsFactory.
package F1;

public class h_2 {
}
