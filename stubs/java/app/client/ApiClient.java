// Stand-in for Google Play services' Api.Client (twin of client.ServiceClient).
package app.client;

public class ApiClient extends client.ServiceClient {
}
