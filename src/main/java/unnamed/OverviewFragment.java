/*
 * Shows a list of overview count items loaded off the main thread. onActivityCreated builds the
 * layout, binds the list and its empty view, then starts loader 0 with this fragment as callbacks.
 * onCreateLoader hides the content and returns an OverviewLoader, onLoadFinished shows it again
 * and sets the adapter, and onLoaderReset clears the adapter.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.widget.ListView;
import android.widget.TextView;

import harsha.smx.R;

import java.util.ArrayList;

public class OverviewFragment extends BaseFragment implements LoaderManager.LoaderCallbacks {


    @Override
    public void onLoadFinished(Loader loader, Object data) {
        ArrayList items = (ArrayList) data;
        super.setContentShown(true);
        // A null result leaves the list with no adapter, so the empty view set in
        // onActivityCreated is what shows.
        if (list != null && items != null) {
            list.setAdapter(new ItemListAdapter(getActivity(), items, true));
        }
    }

    ListView list;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentLayout(R.layout.fragment_overview);
        prepareContent();
        list = (ListView) contentView.findViewById(R.id.fragmentList);
        TextView emptyView = (TextView) getView().findViewById(android.R.id.empty);
        list.setEmptyView(emptyView);
        // forceLoad starts the background work right away instead of waiting for the loader's own
        // start.
        getLoaderManager().initLoader(0, null, this).forceLoad();
        // send screen view hit
        sendScreenView("Fragment_Overview");
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        super.setContentShown(false);
        return new OverviewLoader(getActivity());
    }

    @Override
    public void onLoaderReset(Loader loader) {
        if (list != null) {
            list.setAdapter(null);
        }
        loader.reset();
    }
}
