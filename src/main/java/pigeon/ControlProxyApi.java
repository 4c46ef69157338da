package pigeon;

/**
 * The camera's side of the DeviceOrientationManager and FocusMeteringActionBuilder channels.
 */
public abstract class ControlProxyApi {
    public final ProxyApiRegistrar registrar;

    public ControlProxyApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    public abstract Object newDeviceOrientationManager();

    public abstract void startListeningForDeviceOrientationChange(Object manager);

    public abstract void stopListeningForDeviceOrientationChange(Object manager);

    public abstract long getDefaultDisplayRotation(Object manager);

    public abstract String getUiOrientation(Object manager);

    public abstract Object newFocusMeteringActionBuilder(Object point);

    /** A new builder whose first point has the given metering mode. */
    public abstract Object withMode(Object point, Object mode);

    public abstract void addPoint(Object builder, Object point);

    public abstract void addPointWithMode(Object builder, Object point, Object mode);

    public abstract void disableAutoCancel(Object builder);

    /** The FocusMeteringAction built so far. */
    public abstract Object build(Object builder);
}
