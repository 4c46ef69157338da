/*
 * Binds four FallbackStrategy message channels on the given messenger, one for each
 * quality-fallback factory call, to handlers over one SelectionProxyApi. When the api is null, the
 * same channel names get null handlers. A single codec is chosen once and shared by all four
 * channels. Each handler wraps the same api and differs only by the integer 0 through 3, assigned
 * in channel order.
 */
package camerax.support;

import kotlin.jvm.internal.Intrinsics;
import messaging.Codec;
import messaging.Messenger;
import pigeon.DefaultCodec;
import pigeon.FallbackStrategyHandler;
import pigeon.ProxyApiRegistrar;
import pigeon.SelectionProxyApi;
import shared.MessageChannel;

public abstract class FallbackStrategyHostApi {
    public static void setUp(Messenger binaryMessenger, SelectionProxyApi api) {
        ProxyApiRegistrar registrar;
        Codec codec;
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // Both the api and its registrar are null-checked here, so an api that lacks a registrar
        // still gets a new DefaultCodec instead of failing.
        if (api != null && (registrar = api.registrar) != null) {
            codec = registrar.getCodec();
        } else {
            codec = new DefaultCodec();
        }
        MessageChannel higherQualityOrLowerThanChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.higherQualityOrLowerThan", codec, null, 15, false);
        if (api != null) {
            higherQualityOrLowerThanChannel.setMessageHandler(new FallbackStrategyHandler(api, 0));
        } else {
            // A null api detaches this name; each branch below repeats the same rule.
            higherQualityOrLowerThanChannel.setMessageHandler(null);
        }
        MessageChannel higherQualityThanChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.higherQualityThan", codec, null, 15, false);
        if (api != null) {
            higherQualityThanChannel.setMessageHandler(new FallbackStrategyHandler(api, 1));
        } else {
            higherQualityThanChannel.setMessageHandler(null);
        }
        MessageChannel lowerQualityOrHigherThanChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.lowerQualityOrHigherThan", codec, null, 15, false);
        if (api != null) {
            lowerQualityOrHigherThanChannel.setMessageHandler(new FallbackStrategyHandler(api, 2));
        } else {
            lowerQualityOrHigherThanChannel.setMessageHandler(null);
        }
        // The last channel uses index 3; adding a channel means picking an index that the handler
        // recognises.
        MessageChannel lowerQualityThanChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.lowerQualityThan", codec, null, 15, false);
        if (api != null) {
            lowerQualityThanChannel.setMessageHandler(new FallbackStrategyHandler(api, 3));
        } else {
            lowerQualityThanChannel.setMessageHandler(null);
        }
    }
}
