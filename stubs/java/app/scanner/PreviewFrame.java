// Stand-in for zxing-android-embedded's SourceData.
package app.scanner;

public class PreviewFrame {
    public static class Data { public int width, height; public byte[] bytes; }

    public Data data;
    public int format, rotation;
}
