package playservices;

/** The settings of a Play services client, with the default ones. */
public final class ClientSettings {

    public static final ClientSettings DEFAULT = new ClientSettings();
}
