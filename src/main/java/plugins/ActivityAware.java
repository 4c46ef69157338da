package plugins;

/**
 * A plug-in that works with the engine's activity: it is attached, detached for a configuration
 * change and reattached, or detached for good.
 */
public interface ActivityAware {

    void onAttachedToActivity(ActivityBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onDetachedFromActivity();

    void onReattachedToActivityForConfigChanges(ActivityBinding binding);
}
