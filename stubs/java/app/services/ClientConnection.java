// Stand-in for Google Play services' GoogleApiManager.zabq.
package app.services;

import app.client.ApiClient;

public class ClientConnection {
    public ApiClient client;

    public void resume() {}
}
