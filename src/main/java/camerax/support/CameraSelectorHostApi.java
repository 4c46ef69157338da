/*
 * Binds four CameraSelector message channels on the given messenger to handlers over one
 * SelectionProxyApi, or detaches them when the api is null. Every channel shares one codec, taken
 * from the api's registrar when an api is supplied and otherwise a fresh DefaultCodec. Each
 * handler wraps the same api and is told apart only by the integer passed beside it, 0 through 3
 * in channel order.
 */
package camerax.support;

import kotlin.jvm.internal.Intrinsics;
import messaging.Codec;
import messaging.Messenger;
import pigeon.CameraSelectorHandler;
import pigeon.DefaultCodec;
import pigeon.SelectionProxyApi;
import shared.MessageChannel;

public abstract class CameraSelectorHostApi {
    public static void setUp(Messenger binaryMessenger, SelectionProxyApi api) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // When an api is given, its registrar must be non-null, because getCodec is called on it
        // with no fallback.
        Codec codec = api != null ? api.registrar.getCodec() : new DefaultCodec();
        MessageChannel defaultConstructorChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraSelector.pigeon_defaultConstructor", codec, null, 15, false);
        if (api != null) {
            defaultConstructorChannel.setMessageHandler(new CameraSelectorHandler(api, 0));
        } else {
            // A null api installs a null handler on every channel name that a non-null api would
            // otherwise serve.
            defaultConstructorChannel.setMessageHandler(null);
        }
        MessageChannel defaultBackCameraChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraSelector.defaultBackCamera", codec, null, 15, false);
        if (api != null) {
            defaultBackCameraChannel.setMessageHandler(new CameraSelectorHandler(api, 1));
        } else {
            defaultBackCameraChannel.setMessageHandler(null);
        }
        MessageChannel defaultFrontCameraChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraSelector.defaultFrontCamera", codec, null, 15, false);
        if (api != null) {
            defaultFrontCameraChannel.setMessageHandler(new CameraSelectorHandler(api, 2));
        } else {
            defaultFrontCameraChannel.setMessageHandler(null);
        }
        MessageChannel filterChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraSelector.filter", codec, null, 15, false);
        if (api != null) {
            filterChannel.setMessageHandler(new CameraSelectorHandler(api, 3));
        } else {
            filterChannel.setMessageHandler(null);
        }
    }
}
