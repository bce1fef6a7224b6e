// Stand-in for Firebase Remote Config's realtime update listener.
package P1;

public class v_2 {
    public void M(Object update) {
    }
}
