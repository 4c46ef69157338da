package messaging;

/**
 * Turns a message value into bytes and back.
 */
public interface Codec {

    byte[] encode(Object value);

    Object decode(byte[] bytes);
}
