package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's ad size: a width and height in dp, turned into pixels by the display
 * density.
 */
public final class kn {
	private final int widthDp;
	private final int heightDp;

	public kn(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}

	/** The height in pixels. */
	public final int a(Context context) {
		return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
	}

	/** The width in pixels. */
	public final int b(Context context) {
		return Math.round(widthDp * context.getResources().getDisplayMetrics().density);
	}
}
