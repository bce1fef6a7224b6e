// Stand-in for ExoPlayer's DRM event data.
package D1;

public class e_2 {
    public Object m_3, l, k;
}
