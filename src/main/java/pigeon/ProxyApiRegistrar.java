package pigeon;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import messaging.Codec;

/**
 * Keeps the instances shared with the Dart side by identifier. Its codec writes a kept instance as
 * type 128 and its identifier, and reads that back to the instance.
 */
public class ProxyApiRegistrar {
    private final Map<Long, Object> instances = new HashMap<>();
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    // Identifiers below this one are the Dart side's.
    private long nextIdentifier = 65536;
    private final Codec codec = new DefaultCodec() {
        @Override
        protected void writeValue(ByteArrayOutputStream out, Object value) {
            if (value == null || value instanceof Boolean || value instanceof Number || value instanceof String
                    || value instanceof byte[] || value instanceof List || value instanceof Map) {
                super.writeValue(out, value);
            } else {
                out.write(128);
                super.writeValue(out, identifierOf(value));
            }
        }

        @Override
        protected Object readValueOfType(int type, ByteBuffer buffer) {
            if (type == 128) {
                return instances.get(((Number) readValue(buffer)).longValue());
            }
            return super.readValueOfType(type, buffer);
        }
    };

    public Codec getCodec() {
        return codec;
    }

    public void keep(long identifier, Object instance) {
        instances.put(identifier, instance);
        identifiers.put(instance, identifier);
    }

    // An instance not kept yet gets the next identifier of this side.
    private long identifierOf(Object instance) {
        Long identifier = identifiers.get(instance);
        if (identifier == null) {
            identifier = nextIdentifier++;
            keep(identifier, instance);
        }
        return identifier;
    }
}
