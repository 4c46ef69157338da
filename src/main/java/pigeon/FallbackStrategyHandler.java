package pigeon;

/** FallbackStrategy's slots 0 to 3 are CameraSelectorHandler's 4 to 7. */
public class FallbackStrategyHandler extends CameraSelectorHandler {
    public FallbackStrategyHandler(SelectionProxyApi api, int slot) {
        super(api, slot + 4);
    }
}
