/*
 * Binds five DeviceOrientationManager message channels on the given messenger to handlers over one
 * ControlProxyApi: construction, starting and stopping orientation-change listening, and two
 * rotation or orientation queries. With a null api, the same channel names get null handlers
 * instead. All channels share one codec, chosen once before any channel is built. Each handler
 * wraps the same api and differs only by the integer passed beside it, 0 through 4 in the order
 * the channels are created.
 */
package camerax.support;

import kotlin.jvm.internal.Intrinsics;
import messaging.Codec;
import messaging.Messenger;
import pigeon.ControlProxyApi;
import pigeon.DefaultCodec;
import pigeon.DeviceOrientationManagerHandler;
import shared.MessageChannel;

public abstract class DeviceOrientationManagerHostApi {
    public static void setUp(Messenger binaryMessenger, ControlProxyApi api) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // The registrar is dereferenced without a null check whenever api is non-null, so that
        // registrar must exist; only a null api falls back to a new DefaultCodec.
        Codec codec = api != null ? api.registrar.getCodec() : new DefaultCodec();
        MessageChannel defaultConstructorChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.pigeon_defaultConstructor", codec, null, 15, false);
        if (api != null) {
            defaultConstructorChannel.setMessageHandler(new DeviceOrientationManagerHandler(api, 0));
        } else {
            // Every branch below follows the same rule: a non-null api attaches a handler and a
            // null api sets the handler to null, so one setUp call covers all five names.
            defaultConstructorChannel.setMessageHandler(null);
        }
        MessageChannel startListeningChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.startListeningForDeviceOrientationChange", codec, null, 15, false);
        if (api != null) {
            startListeningChannel.setMessageHandler(new DeviceOrientationManagerHandler(api, 1));
        } else {
            startListeningChannel.setMessageHandler(null);
        }
        MessageChannel stopListeningChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.stopListeningForDeviceOrientationChange", codec, null, 15, false);
        if (api != null) {
            stopListeningChannel.setMessageHandler(new DeviceOrientationManagerHandler(api, 2));
        } else {
            stopListeningChannel.setMessageHandler(null);
        }
        MessageChannel defaultDisplayRotationChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.getDefaultDisplayRotation", codec, null, 15, false);
        if (api != null) {
            defaultDisplayRotationChannel.setMessageHandler(new DeviceOrientationManagerHandler(api, 3));
        } else {
            defaultDisplayRotationChannel.setMessageHandler(null);
        }
        // The handler index 4 here must stay in step with the index used inside
        // DeviceOrientationManagerHandler for this query.
        MessageChannel uiOrientationChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.getUiOrientation", codec, null, 15, false);
        if (api != null) {
            uiOrientationChannel.setMessageHandler(new DeviceOrientationManagerHandler(api, 4));
        } else {
            uiOrientationChannel.setMessageHandler(null);
        }
    }
}
