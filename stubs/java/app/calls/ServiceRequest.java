// Stand-in for Google Play services' GoogleApiManager request holder.
package app.calls;

public class ServiceRequest {
}
