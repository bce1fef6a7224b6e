// Stand-in for Firebase ABT's experiment handler.
package I3;

public class c_2 {
    public void a(Object experiments) {
    }
}
