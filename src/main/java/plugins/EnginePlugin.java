package plugins;

/**
 * A plug-in of the engine: onAttachedToEngine when it is added to the engine, onDetachedFromEngine
 * when the engine lets it go.
 */
public interface EnginePlugin {

    void onAttachedToEngine(EngineBinding binding);

    void onDetachedFromEngine(EngineBinding binding);
}
