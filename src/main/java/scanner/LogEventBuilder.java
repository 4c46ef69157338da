package scanner;

/**
 * Builds a scanner log event of a kind, with its metadata.
 */
public final class LogEventBuilder {

    public final int kind;

    public EventMetadata metadata;

    public LogEventBuilder(int kind) {
        this.kind = kind;
    }
}
