// Stand-in for Glide's RoundedCorners (the transformation is not applied).
package W0;

public class z_2 {
    public final int radius;

    public z_2(int radius) { this.radius = radius; }
}
