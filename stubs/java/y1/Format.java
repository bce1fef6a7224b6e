// Stand-in for ExoPlayer's Format (readable fields, and the obfuscated u codecs, z width, A height).
package y1;

public class Format {
    public String id, label, language, mimeType, u;
    public int z = -1, A = -1;
}
