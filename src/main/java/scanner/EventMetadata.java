package scanner;

/**
 * The metadata of a scanner log event, taken from its builder.
 */
public final class EventMetadata {

    public final Object metadata;

    public EventMetadata(EventMetadataBuilder builder) {
        this.metadata = builder.metadata;
    }
}
