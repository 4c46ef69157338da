package camerax.support;

/** Marks the links of a type chain. */
public interface MessageType {
}
