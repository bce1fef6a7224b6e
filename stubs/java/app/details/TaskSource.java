// Stand-in for Play services' TaskCompletionSource.
package app.details;

public class TaskSource {
    public Object result;

    public void setResult(Object result) { this.result = result; }
}
