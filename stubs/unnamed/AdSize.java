package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's ad size: a width and height in dp, turned into pixels by the display
 * density.
 */
public final class AdSize {
	private final int widthDp;
	private final int heightDp;

	public AdSize(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}

	/** The height in pixels. */
	public final int getHeightInPixels(Context context) {
		return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
	}

	/** The width in pixels. */
	public final int getWidthInPixels(Context context) {
		return Math.round(widthDp * context.getResources().getDisplayMetrics().density);
	}
}
