package messaging;

/**
 * Handles the calls of a method channel.
 */
public interface MethodCallHandler {

    void onMethodCall(MethodCall call, MethodResult result);
}
