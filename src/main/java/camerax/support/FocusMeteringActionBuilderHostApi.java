/*
 * Binds six FocusMeteringActionBuilder message channels on the given messenger to handlers over
 * one ControlProxyApi: construction, mode selection, two point-adding variants, auto-cancel
 * disabling and building. When the api is null, the same channel names get null handlers. One
 * codec is chosen up front and shared by every channel. Each handler wraps the same api and
 * differs only by the integer 0 through 5, assigned in the order the channels are created.
 */
package camerax.support;

import kotlin.jvm.internal.Intrinsics;
import messaging.Codec;
import messaging.Messenger;
import pigeon.ControlProxyApi;
import pigeon.DefaultCodec;
import pigeon.FocusMeteringActionBuilderHandler;
import pigeon.ProxyApiRegistrar;
import shared.MessageChannel;

public abstract class FocusMeteringActionBuilderHostApi {
    public static void setUp(Messenger binaryMessenger, ControlProxyApi api) {
        ProxyApiRegistrar registrar;
        Codec codec;
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // A missing api or a missing registrar both fall back to a new DefaultCodec, so codec is
        // always assigned before the first channel is built.
        if (api != null && (registrar = api.registrar) != null) {
            codec = registrar.getCodec();
        } else {
            codec = new DefaultCodec();
        }
        MessageChannel defaultConstructorChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.pigeon_defaultConstructor", codec, null, 15, false);
        if (api != null) {
            defaultConstructorChannel.setMessageHandler(new FocusMeteringActionBuilderHandler(api, 0));
        } else {
            // A null api detaches every channel name that a non-null api would otherwise serve.
            defaultConstructorChannel.setMessageHandler(null);
        }
        MessageChannel withModeChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.withMode", codec, null, 15, false);
        if (api != null) {
            withModeChannel.setMessageHandler(new FocusMeteringActionBuilderHandler(api, 1));
        } else {
            withModeChannel.setMessageHandler(null);
        }
        MessageChannel addPointChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.addPoint", codec, null, 15, false);
        if (api != null) {
            addPointChannel.setMessageHandler(new FocusMeteringActionBuilderHandler(api, 2));
        } else {
            addPointChannel.setMessageHandler(null);
        }
        // The with-mode variant of addPoint gets its own channel and index 3, separate from plain
        // addPoint at index 2.
        MessageChannel addPointWithModeChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.addPointWithMode", codec, null, 15, false);
        if (api != null) {
            addPointWithModeChannel.setMessageHandler(new FocusMeteringActionBuilderHandler(api, 3));
        } else {
            addPointWithModeChannel.setMessageHandler(null);
        }
        MessageChannel disableAutoCancelChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.disableAutoCancel", codec, null, 15, false);
        if (api != null) {
            disableAutoCancelChannel.setMessageHandler(new FocusMeteringActionBuilderHandler(api, 4));
        } else {
            disableAutoCancelChannel.setMessageHandler(null);
        }
        MessageChannel buildChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.build", codec, null, 15, false);
        if (api != null) {
            // build is index 5; the integers in this method must stay aligned with the handler's
            // own numbering.
            buildChannel.setMessageHandler(new FocusMeteringActionBuilderHandler(api, 5));
        } else {
            buildChannel.setMessageHandler(null);
        }
    }
}
