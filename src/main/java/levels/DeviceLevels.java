package levels;

/** Maps a device tier (1 low, 2 mid, 3 high) to a buffer-profile index 0..2. */
public final class DeviceLevels {
    public static int index(int tier) {
        return Math.max(0, Math.min(2, tier - 1));
    }
}
