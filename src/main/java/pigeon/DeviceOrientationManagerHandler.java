/*
 * Dispatches one decoded channel message to the ControlProxyApi method chosen by the slot fixed at
 * construction. apply casts the message to the argument list and returns whatever
 * CameraSelectorHandler.answer gives for the call. Slots that create an instance hand it, with the
 * registrar and the same arguments, to CameraSelectorHandler.keep.
 */
package pigeon;

import java.util.List;
import java.util.function.Function;

/**
 * Runs one channel's message through the api: slots 0 to 4 are DeviceOrientationManager's,
 * 5 to 10 FocusMeteringActionBuilder's (see FocusMeteringActionBuilderHandler).
 */
public class DeviceOrientationManagerHandler implements Function<Object, Object> {
    private final ControlProxyApi api;
    /**
     * FocusMeteringActionBuilderHandler adds 5 before storing it, so its slot 0 reaches case 5 and
     * its slot 5 reaches the default.
     */
    private final int slot;

    public DeviceOrientationManagerHandler(ControlProxyApi api, int slot) {
        this.api = api;
        this.slot = slot;
    }

    @Override
    public Object apply(Object message) {
        // The cast is unchecked, so a message that is not a List throws ClassCastException inside
        // the supplier given to answer.
        return CameraSelectorHandler.answer(() -> call((List) message));
    }

    private Object call(List args) {
        switch (slot) {
            case 0:
                return CameraSelectorHandler.keep(api.registrar, args, api.newDeviceOrientationManager());
            case 1:
                api.startListeningForDeviceOrientationChange(args.get(0));
                return null;
            case 2:
                api.stopListeningForDeviceOrientationChange(args.get(0));
                return null;
            case 3:
                return api.getDefaultDisplayRotation(args.get(0));
            case 4:
                return api.getUiOrientation(args.get(0));
            case 5:
                // Reads its argument from index 1, while the whole args list still goes to keep.
                return CameraSelectorHandler.keep(api.registrar, args, api.newFocusMeteringActionBuilder(args.get(1)));
            case 6:
                return CameraSelectorHandler.keep(api.registrar, args, api.withMode(args.get(1), args.get(2)));
            case 7:
                api.addPoint(args.get(0), args.get(1));
                return null;
            case 8:
                api.addPointWithMode(args.get(0), args.get(1), args.get(2));
                return null;
            case 9:
                api.disableAutoCancel(args.get(0));
                return null;
            // Takes slot 10 and any slot not matched above, such as 11 or a negative one, so every
            // unknown slot calls build.
            default:
                return api.build(args.get(0));
        }
    }
}
