// Stand-in for Glide's RequestOptions.
package e1;

public class e_2 extends a_2<e_2> {
}
