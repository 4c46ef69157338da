package embedding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import engine.Engine;

/**
 * An activity that runs a Flutter engine through its ActivityDelegate.
 */
public class EngineActivity extends Activity {

    public ActivityDelegate delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate = new ActivityDelegate(this);
        delegate.onAttach();
    }

    /** Called once the engine exists, before its plug-ins are attached to this activity. */
    public void configureFlutterEngine(Engine flutterEngine) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        delegate.onDetach();
        super.onDestroy();
    }
}
