package unnamed;

import android.os.Bundle;
import android.view.View;

import harsha.smx.R;

/**
 * Activity showing the details layout, with a progress view in place of the content until it is
 * shown.
 */
public class BaseInfoActivity extends BaseActivity {
    private View progressContainer;
    private View contentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        progressContainer = findViewById(R.id.progressContainer);
        contentContainer = findViewById(R.id.contentContainer);
    }

    public void setContentShown(boolean shown) {
        progressContainer.setVisibility(shown ? View.GONE : View.VISIBLE);
        contentContainer.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
