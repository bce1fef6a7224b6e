// Stand-in for Leanback's WindowAlignment.
package layout;

public class AlignmentPair {
    public Object main;
    public Object secondary;
}
