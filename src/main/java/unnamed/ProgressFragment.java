/*
 * Shows only the fragment_progress layout, inflated without attaching to the container because the
 * fragment manager adds the returned view itself.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import harsha.smx.R;

public class ProgressFragment extends Fragment {
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_progress, container, false);
	}
}
