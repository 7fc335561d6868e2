package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics tracker: each hit sent is kept in memory with the tracker's params.
 */
public final class Tracker {
	public final Map<String, String> params = new HashMap<String, String>();
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	/** "&cd" is the screen name parameter. */
	public void setScreenName(String name) {
		params.put("&cd", name);
	}

	public void send(Map<String, String> hit) {
		Map<String, String> all = new HashMap<String, String>(params);
		all.putAll(hit);
		hits.add(all);
	}
}
