package pigeon;

/** FocusMeteringActionBuilder's slots 0 to 5 are DeviceOrientationManagerHandler's 5 to 10. */
public class FocusMeteringActionBuilderHandler extends DeviceOrientationManagerHandler {
    public FocusMeteringActionBuilderHandler(ControlProxyApi api, int slot) {
        super(api, slot + 5);
    }
}
