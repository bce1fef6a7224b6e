// Stand-in for OkHttp's Headers (only its Builder is used; the code is in B5.t_2).
package okhttp3;

public final class Headers {
    public static class Builder extends B5.t_2 {
    }
}
