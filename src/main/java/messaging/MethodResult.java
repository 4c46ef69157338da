package messaging;

/**
 * The answer to a method call: success, error or not implemented.
 */
public interface MethodResult {

    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
