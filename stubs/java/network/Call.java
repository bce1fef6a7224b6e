// Stand-in for OkHttp's Call interface.
package network;

public interface Call {
    void cancel();
}
