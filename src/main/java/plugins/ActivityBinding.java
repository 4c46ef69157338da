package plugins;

import embedding.EngineActivity;

import java.util.ArrayList;

/**
 * What a plug-in gets from the activity it is attached to: the activity, and the result listeners
 * that it adds.
 */
public final class ActivityBinding {

    public final EngineActivity activity;

    public final ArrayList<ActivityResultListener> resultListeners = new ArrayList<>();

    public ActivityBinding(EngineActivity activity) {
        this.activity = activity;
    }

    public void addActivityResultListener(ActivityResultListener listener) {
        resultListeners.add(listener);
    }
}
