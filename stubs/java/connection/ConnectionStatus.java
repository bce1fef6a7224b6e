// Stand-in for Google Play services' ConnectionResult.
package connection;

public class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) { this.code = code; }
}
