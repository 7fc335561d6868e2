package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.AdSizeParcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's ad manager: serves no ad. It records the requests and calls, and its
 * frame is a light grey placeholder of the ad's size.
 */
public final class AdManager {
	private final Context context;
	public final String adUnitId;
	public AdSizeParcel adSize;
	public AdListenerWrapper adListener;
	public AppEventListenerWrapper appEventListener;
	public RawListenerWrapper rawListener;
	public final List<AdRequestData> requests = new ArrayList<AdRequestData>();
	public boolean paused, destroyed;

	public AdManager(Context context, AdSizeParcel adSize, String adUnitId) {
		this.context = context;
		this.adSize = adSize;
		this.adUnitId = adUnitId;
	}

	public void destroy() throws RemoteException {
		destroyed = true;
	}

	public void pause() throws RemoteException {
		paused = true;
	}

	public void resume() throws RemoteException {
		paused = false;
	}

	public void setAdListener(AdListenerWrapper listener) throws RemoteException {
		adListener = listener;
	}

	public void setAppEventListener(AppEventListenerWrapper listener) throws RemoteException {
		appEventListener = listener;
	}

	public void setRawListener(RawListenerWrapper listener) throws RemoteException {
		rawListener = listener;
	}

	public void setAdSize(AdSizeParcel size) throws RemoteException {
		adSize = size;
	}

	public RemoteAdFrame getAdFrame() throws RemoteException {
		View placeholder = new View(context);
		placeholder.setBackgroundColor(Color.LTGRAY);
		placeholder.setLayoutParams(new ViewGroup.LayoutParams(adSize.width, adSize.height));
		return new RemoteAdFrame(placeholder);
	}

	/** Records the request; no ad is served, so the answer is false. */
	public boolean loadAd(AdRequestData request) throws RemoteException {
		requests.add(request);
		return false;
	}
}
