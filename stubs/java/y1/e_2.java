// Stand-in for ExoPlayer's C (constants).
package y1;

import java.util.UUID;

public final class e_2 {
    public static final UUID a = new UUID(0L, 0L);
}
