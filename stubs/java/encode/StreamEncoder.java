// Stand-in for Glide's Encoder.
package encode;

import java.io.File;

public interface StreamEncoder {
    boolean writeStreamToFile(Object data, File file, EncodeOptions options);
}
