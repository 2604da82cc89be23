/*
 * Contract for writing a single typed field: one method per primitive, String or byte-array value,
 * each keyed by a Firebase FieldDescriptor and given an inline flag.
 */
package encoding;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;

/**
 * Writes one field value; EncoderContextImpl hands each added value on to it.
 */
public interface ValueEncoder {
    /**
     * Every method declares IOException, so callers must handle or rethrow it.
     */
    void encodeDouble(FieldDescriptor descriptor, double value, boolean inline) throws IOException;

    void encodeFloat(FieldDescriptor descriptor, float value, boolean inline) throws IOException;

    void encodeInt(FieldDescriptor descriptor, int value, boolean inline) throws IOException;

    void encodeLong(FieldDescriptor descriptor, long value, boolean inline) throws IOException;

    void encodeString(FieldDescriptor descriptor, String value, boolean inline) throws IOException;

    void encodeBytes(FieldDescriptor descriptor, byte[] value, boolean inline) throws IOException;
}
