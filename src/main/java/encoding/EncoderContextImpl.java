/*
 * Adapts a ValueEncoder to Firebase's ValueEncoderContext so that each context accepts exactly one
 * value. Each add overload first calls checkNotUsed, then forwards the value to the matching
 * ValueEncoder method along with the current descriptor and inline flag, and returns this. The
 * descriptor and inline fields are public and are passed as they stand, with descriptor null until
 * something assigns it.
 */
package encoding;

import java.io.IOException;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

public final class EncoderContextImpl implements ValueEncoderContext {
    public boolean valueAdded = false;
    public boolean inline = false;
    public final ValueEncoder encoder;
    public FieldDescriptor descriptor;

    public EncoderContextImpl(ValueEncoder encoder){
        this.encoder = encoder;
    }

    /**
     * The flag is set before any encoding, so a context whose encode call throws still counts as
     * used and rejects a second add.
     */
    public final void checkNotUsed(){
        if(valueAdded){
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }

        valueAdded = true;
    }

    @Override
    public ValueEncoderContext add(double value) throws IOException {
        checkNotUsed();
        encoder.encodeDouble(descriptor, value, inline);
        return this;
    }

    @Override
    public ValueEncoderContext add(float value) throws IOException {
        checkNotUsed();
        encoder.encodeFloat(descriptor, value, inline);
        return this;
    }

    @Override
    public ValueEncoderContext add(int value) throws IOException {
        checkNotUsed();
        encoder.encodeInt(descriptor, value, inline);
        return this;
    }

    @Override
    public ValueEncoderContext add(long value) throws IOException {
        checkNotUsed();
        encoder.encodeLong(descriptor, value, inline);
        return this;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        checkNotUsed();
        encoder.encodeString(descriptor, value, inline);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        checkNotUsed();
        // There is no boolean encoder method, so a boolean goes out as an int: true as 1, false as
        // 0.
        encoder.encodeInt(descriptor, value ? 1 : 0, inline);
        return this;
    }

    @Override
    public ValueEncoderContext add(byte[] value) throws IOException {
        checkNotUsed();
        encoder.encodeBytes(descriptor, value, inline);
        return this;
    }
}
