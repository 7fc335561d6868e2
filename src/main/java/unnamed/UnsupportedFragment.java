/*
 * Shows only the fragment_unsupported layout, inflated without attaching to the container since
 * the fragment manager adds the returned view.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import harsha.smx.R;

public class UnsupportedFragment extends Fragment {

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_unsupported, container,
				false);
	}

}
