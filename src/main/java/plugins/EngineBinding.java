package plugins;

import messaging.Messenger;

/**
 * What a plug-in gets from the engine it is added to: the engine's messenger.
 */
public final class EngineBinding {

    public final Messenger messenger;

    public EngineBinding(Messenger messenger) {
        this.messenger = messenger;
    }
}
