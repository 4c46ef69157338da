package scanner;

/**
 * Builds the metadata of a scanner log event of a kind; metadata holds the client's log metadata.
 */
public final class EventMetadataBuilder {

    public final int kind;

    public final boolean flag;

    public Object metadata;

    public EventMetadataBuilder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
