package pigeon;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Runs one channel's message through the api: slots 0 to 3 are CameraSelector's,
 * 4 to 7 FallbackStrategy's (see FallbackStrategyHandler).
 */
public class CameraSelectorHandler implements Function<Object, Object> {
    private final SelectionProxyApi api;
    private final int slot;

    public CameraSelectorHandler(SelectionProxyApi api, int slot) {
        this.api = api;
        this.slot = slot;
    }

    @Override
    public Object apply(Object message) {
        return answer(() -> call((List) message));
    }

    private Object call(List args) {
        switch (slot) {
            case 0:
                return keep(api.registrar, args, api.newCameraSelector(args.get(1)));
            case 1:
                return keep(api.registrar, args, api.defaultBackCamera());
            case 2:
                return keep(api.registrar, args, api.defaultFrontCamera());
            case 3:
                return api.filter(args.get(0), (List) args.get(1));
            case 4:
                return keep(api.registrar, args, api.higherQualityOrLowerThan(args.get(1)));
            case 5:
                return keep(api.registrar, args, api.higherQualityThan(args.get(1)));
            case 6:
                return keep(api.registrar, args, api.lowerQualityOrHigherThan(args.get(1)));
            default:
                return keep(api.registrar, args, api.lowerQualityThan(args.get(1)));
        }
    }

    /** Keeps instance under the Dart identifier that comes first in args; the reply value is null. */
    static Object keep(ProxyApiRegistrar registrar, List args, Object instance) {
        registrar.keep(((Number) args.get(0)).longValue(), instance);
        return null;
    }

    /** Pigeon's reply: [result], or [code, message, details] when the call throws. */
    static Object answer(Supplier<Object> call) {
        try {
            return Collections.singletonList(call.get());
        } catch (RuntimeException e) {
            return Arrays.asList(e.getClass().getSimpleName(), e.toString(), null);
        }
    }
}
