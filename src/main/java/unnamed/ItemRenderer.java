package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * An interface that could be implemented for item renderer per item
 */
public interface ItemRenderer {

	/**
	 * Renders an item
	 * 
	 * @param item item instance
	 * @param context the Activity context
	 * @param page page index
	 * @return the rendered item
	 */
	Object renderItem (Object item, Activity context, int page);

	/**
	 * render item with icon
	 * 
	 * @param item item instance
	 * @param context the Activity context
	 * @param icon drawable that contains icon will be rendered
	 * @param page page index
	 * @return the rendered item
	 */
	Object renderItemWithIcon (Object item, Activity context, Drawable icon, int page);

	/**
	 * get icon for the item
	 * 
	 * @param context the Activity context
	 * @return icon as drawable
	 */
	Drawable getIcon (Activity context);
}
