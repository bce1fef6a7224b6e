// Stand-in for Google Play services' ConnectionResult (twin of connection.ConnectionStatus).
package app.result;

public class ConnectionResult extends connection.ConnectionStatus {
    public ConnectionResult(int code) { super(code); }
}
