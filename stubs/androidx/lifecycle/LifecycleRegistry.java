package androidx.lifecycle;

import java.util.ArrayList;

/**
 * Stand-in for androidx.lifecycle's runtime registry, which is served only as an AAR: a Lifecycle
 * whose owner drives it with handleLifecycleEvent. Each event moves it to the event's state and
 * reaches the observers in place, which may remove themselves meanwhile.
 */
public final class LifecycleRegistry extends Lifecycle {

    private final LifecycleOwner owner;

    private final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            ((LifecycleEventObserver) observer).onStateChanged(owner, event);
        }
    }
}
