// Stand-in for Google Play services' SignInCoordinator callbacks.
package api;

import client.ServiceClient;
import java.util.Set;

public class SignInCallbacks {
    public ClientConnection connection;
    public ServiceClient signInClient;
    public Set scopes;
}
