package playservices;

/** Holds the module install feature of Play services. */
public final class ModuleInstallFeatures {

    public static final Feature MODULE_INSTALL = new Feature("module_install", 1);
}
