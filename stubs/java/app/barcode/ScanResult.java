// Stand-in for zxing's Result.
package app.barcode;

import java.util.Map;

public class ScanResult {
    public String text;
    public Object format;
    public byte[] rawBytes;
    public Map<MetadataKey, Object> metadata;
}
