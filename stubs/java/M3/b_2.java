// Stand-in for Firebase's Component.
package M3;

public class b_2 {
    public e_2 f;
}
