// Stand-in for a library request holder.
package D;

public class RequestHolder {
    public Object request;
}
