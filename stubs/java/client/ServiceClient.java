// Stand-in for Google Play services' Api.Client.
package client;

import common.AccountAccessor;
import java.util.Set;

public class ServiceClient {
    /**
     * Always false here, where each real client decides.
     */
    public boolean requiresSignIn() { return false; }
    public void connectService(AccountAccessor accessor, Set scopes) { }
    public Set defaultScopes() { return null; }
    public void disconnect(String reason) { }
    public void disconnect() { }
}
