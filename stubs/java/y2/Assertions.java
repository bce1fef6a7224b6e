// Stand-in for ExoPlayer's Assertions (readable name).
package y2;

public class Assertions extends a_2 {
}
