/*
 * Each page is inflated in two steps: onCreateView inflates the shared frame, then
 * setContentLayout inflates the page's own layout into that frame's content container.
 * setContentShown switches between the progress view and the content. sendScreenView reports a
 * screen name through the app's tracker.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import harsha.smx.R;
import harsha.smx.SMSCounterApp;

import java.util.HashMap;

/**
 * Page base: a frame with a progress view and a container the page's layout is inflated into.
 * The content stays hidden until setContentShown(true).
 */
public class BaseFragment extends Fragment {
    protected View contentView, rootView;
    private View progressContainer;
    private ViewGroup contentContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    /**
     * Needs the frame from onCreateView, since getView() is null before then; PlanFragment calls
     * it from onActivityCreated.
     */
    public void setContentLayout(int layoutId) {
        rootView = getView();
        progressContainer = rootView.findViewById(R.id.progressContainer);
        contentContainer = (ViewGroup) rootView.findViewById(R.id.contentContainer);
        contentView = LayoutInflater.from(getActivity()).inflate(layoutId, contentContainer, false);
        contentContainer.addView(contentView);
        setContentShown(false);
    }

    public void prepareContent() {
        setContentShown(false);
    }

    /**
     * Both containers are looked up in setContentLayout, so calling this earlier finds them null.
     */
    public void setContentShown(boolean shown) {
        progressContainer.setVisibility(shown ? View.GONE : View.VISIBLE);
        contentContainer.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void sendScreenView(String name) {
        Tracker tracker = ((SMSCounterApp) getActivity().getApplication()).getTracker();
        tracker.setScreenName(name);
        tracker.send(new HashMap<String, String>());
    }
}
