package pigeon;

import java.util.List;

/**
 * The camera's side of the CameraSelector and FallbackStrategy channels; each method makes a new
 * instance unless it says otherwise.
 */
public abstract class SelectionProxyApi {
    public final ProxyApiRegistrar registrar;

    public SelectionProxyApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    public abstract Object newCameraSelector(Object requireLensFacing);

    public abstract Object defaultBackCamera();

    public abstract Object defaultFrontCamera();

    /** The camera infos that the selector accepts. */
    public abstract List filter(Object cameraSelector, List cameraInfos);

    public abstract Object higherQualityOrLowerThan(Object quality);

    public abstract Object higherQualityThan(Object quality);

    public abstract Object lowerQualityOrHigherThan(Object quality);

    public abstract Object lowerQualityThan(Object quality);
}
