// Stand-in for Google Play services' SignInResponse.
package signin;

import common.AccountResolution;
import connection.ConnectionStatus;

public class SignInResponse {
    public ConnectionStatus status;
    public AccountResolution resolution;
}
