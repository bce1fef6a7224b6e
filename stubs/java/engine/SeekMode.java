// Stand-in for ExoPlayer's SeekParameters.
package engine;

public enum SeekMode {
    DEFAULT, PREFERRED
}
