// Stand-in for a library request holder (request context with its owner).
package app.data;

public class RequestContext {
    public Object owner;
}
