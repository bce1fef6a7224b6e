// Stand-in for zxing's ResultMetadataType.
package app.barcode;

public enum MetadataKey { UPC_EAN_EXTENSION, ORIENTATION, ERROR_CORRECTION_LEVEL, BYTE_SEGMENTS }
