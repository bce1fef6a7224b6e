// Stand-in for Firebase ABT's AbtException.
package I3;

public class a_2 extends RuntimeException {
}
