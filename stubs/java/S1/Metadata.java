// Stand-in for ExoPlayer's Metadata.
package S1;

public class Metadata {
}
