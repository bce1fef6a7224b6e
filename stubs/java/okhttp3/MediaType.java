// Stand-in for OkHttp's MediaType (the code is in B5.y_2).
package okhttp3;

public class MediaType extends B5.y_2 {
    public MediaType(String s) { super(s); }

    public static MediaType parse(String s) { return new MediaType(s); }
}
