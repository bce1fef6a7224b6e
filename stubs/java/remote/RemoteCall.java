// Stand-in for Google Play services' RemoteCall.
package remote;

public interface RemoteCall {
    void transactParcel(Object client, Object source);
}
