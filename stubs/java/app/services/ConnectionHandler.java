// Stand-in for Google Play services' connection-failure relay.
package app.services;

import app.result.ConnectionResult;

public class ConnectionHandler {
    public Listener callback;

    public interface Listener {
        void onConnectionFailed(ConnectionResult result);
    }
}
