// Stand-in for ExoPlayer's TrackOutput.CryptoData.
package F1;

/**
 * No equals or hashCode here, unlike ExoPlayer's CryptoData.
 */
public final class u_2 {
    public final byte[] key;
    public final int mode, encryptedBlocks, clearBlocks;

    public u_2(byte[] key, int mode, int encryptedBlocks, int clearBlocks) {
        this.key = key;
        this.mode = mode;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
    }
}
