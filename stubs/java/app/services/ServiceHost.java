// Stand-in for Google Play services' GoogleApiManager.
package app.services;

public class ServiceHost {
}
