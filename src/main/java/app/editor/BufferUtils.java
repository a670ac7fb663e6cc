package app.editor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** Buffers that GL reads vertex data from. */
public final class BufferUtils {

    private BufferUtils() {
    }

    /** The bytes as floats in the platform's byte order, which GL expects. */
    public static FloatBuffer asFloatBuffer(ByteBuffer buffer) {
        return buffer.order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}
