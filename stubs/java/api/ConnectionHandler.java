// Stand-in for Google Play services' GoogleApiManager connection handler.
package api;

import connection.ConnectionStatus;

public class ConnectionHandler {
    public void handleFailure(ConnectionStatus status, Exception exception) { }
}
