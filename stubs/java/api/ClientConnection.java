// Stand-in for Google Play services' GoogleApiManager client connection.
package api;

import client.ServiceClient;
import common.AccountAccessor;
import connection.ConnectionStatus;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ClientConnection {
    public static final class Manager { public final Map<Object, Object> connections = new HashMap<>(); }

    public Manager manager;
    public Object key;
    public boolean serviceReady;
    public ServiceClient client;
    public AccountAccessor accountAccessor;
    public Set scopes;

    /**
     * Ignores the status here, while the library's connection acts on the failure.
     */
    public void onConnectionFailed(ConnectionStatus status) { }
}
