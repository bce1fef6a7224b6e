// Stand-in for ExoPlayer's DefaultExtractorsFactory (readable name).
package extractor;

public class ExtractorProvider extends F1.h_2 {
}
