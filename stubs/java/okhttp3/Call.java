// Stand-in for OkHttp's Call interface.
package okhttp3;

public interface Call {
    void cancel();
}
