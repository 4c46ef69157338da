/*
 * Turns message values into bytes and back for the method channels. encode walks a value
 * recursively through writeValue. decode reads exactly one value through readValue and rejects any
 * bytes left over. Lists and maps nest by recursion, each preceded by a variable-length size from
 * writeSize. A subclass can add types by overriding writeValue and readValueOfType, while
 * readValue stays fixed as the step that reads the type byte.
 */
package pigeon;

import messaging.Codec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flutter's standard message codec: null, booleans, ints, longs, doubles, strings, byte arrays,
 * lists and maps, each written as a type byte and its little-endian value. A null message encodes
 * to null.
 */
public class DefaultCodec implements Codec {

    @Override
    public byte[] encode(Object value) {
        if (value == null) {
            // A null value gives a null array, not the one-byte null marker, and decode turns a
            // null array back into null.
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeValue(out, value);
        return out.toByteArray();
    }

    @Override
    public Object decode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        Object value = readValue(buffer);
        if (buffer.hasRemaining()) {
            // Trailing bytes mean more than one value was present or something was misread, so
            // decoding fails instead of dropping them.
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    protected void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            // Booleans carry no payload: the type byte itself is 1 for true and 2 for false.
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.write(3);
            // Shorts and bytes widen to int and decode as Integer; for example, (short) 5 writes
            // 03 05 00 00 00.
            writeLittleEndian(out, ((Number) value).intValue(), 4);
        } else if (value instanceof Long) {
            out.write(4);
            writeLittleEndian(out, (Long) value, 8);
        } else if (value instanceof Float || value instanceof Double) {
            // Floats widen to double, so they decode as Double.
            out.write(6);
            // Doubles start on a multiple of 8 in the message.
            while (out.size() % 8 != 0) {
                out.write(0);
            }
            // Example: in an empty stream the type byte sits at offset 0, seven zero bytes follow,
            // and the double's eight bytes start at offset 8.
            writeLittleEndian(out, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof String) {
            out.write(7);
            // The size written is the UTF-8 byte count, not the character count; "é" counts as 2.
            writeBytes(out, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            out.write(8);
            writeBytes(out, (byte[]) value);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            out.write(12);
            writeSize(out, list.size());
            for (Object element : list) {
                writeValue(out, element);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            out.write(13);
            writeSize(out, map.size());
            // Entries are written in the map's own iteration order.
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            // Any other type stops encoding with IllegalArgumentException, unless a subclass's
            // writeValue handles it first.
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    protected final Object readValue(ByteBuffer buffer) {
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        // Masking keeps type bytes in 0 to 255, so bytes above 127 don't become negative.
        return readValueOfType(buffer.get() & 0xff, buffer);
    }

    protected Object readValueOfType(int type, ByteBuffer buffer) {
        switch (type) {
            case 0:
                return null;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                // Multi-byte numbers are read in the little-endian order that decode set on the
                // buffer.
                return buffer.getInt();
            case 4:
                return buffer.getLong();
            case 6:
                // Rounds the position up to the next multiple of 8 to match the writer's padding:
                // position 1 becomes 8, and 8 stays 8.
                buffer.position((buffer.position() + 7) / 8 * 8);
                return buffer.getDouble();
            case 7:
                return new String(readBytes(buffer), StandardCharsets.UTF_8);
            case 8:
                return readBytes(buffer);
            case 12: {
                int size = readSize(buffer);
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case 13: {
                int size = readSize(buffer);
                // Decoded maps are HashMaps, so the encoded entry order is lost, and a repeated
                // key keeps its last value.
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    // Java evaluates arguments left to right, so the key is read before its value.
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            default:
                // Any type byte without a case, such as 5, counts as corruption.
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    private static void writeLittleEndian(ByteArrayOutputStream out, long value, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            // Writes the lowest byte first; out.write keeps only the low 8 bits of each shifted
            // value.
            out.write((int) (value >>> (8 * i)));
        }
    }

    // Sizes below 254 take one byte; 254 announces two more bytes and 255 four more.
    private static void writeSize(ByteArrayOutputStream out, int size) {
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            // Example: a size of 300 writes 254, then 0x2C and 0x01.
            out.write(254);
            writeLittleEndian(out, size, 2);
        } else {
            out.write(255);
            writeLittleEndian(out, size, 4);
        }
    }

    private static int readSize(ByteBuffer buffer) {
        int size = buffer.get() & 0xff;
        if (size == 254) {
            // getChar reads the two bytes as an unsigned value from 0 to 65535, matching what the
            // writer allows.
            return buffer.getChar();
        }
        return size == 255 ? buffer.getInt() : size;
    }

    private static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
        writeSize(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static byte[] readBytes(ByteBuffer buffer) {
        byte[] bytes = new byte[readSize(buffer)];
        // Fails with BufferUnderflowException when fewer bytes remain than the size announces.
        buffer.get(bytes);
        return bytes;
    }
}
