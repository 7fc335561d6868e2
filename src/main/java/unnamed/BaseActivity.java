package unnamed;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's activities.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The activity itself, as the Context dialogs are shown on.
     */
    public Context getActivityContext() {
        return this;
    }
}
