package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import harsha.smx.core.GlobalParcelable;

/**
 * Creator for {@link GlobalParcelable} instances.
 */
public final class GlobalParcelableCreator implements Parcelable.Creator {

	/** {@inheritDoc} */
	@Override
	public final Object createFromParcel(Parcel in) {
		// The parcel must begin with the class name string, followed by that class's fields.
		return createInstance(in);
	}

	/** {@inheritDoc} */
	@Override
	public final Object[] newArray(int size) {
		return new GlobalParcelable[size];
	}

	/**
	 * Reads the class name from the parcel, instantiates it and fills it from the parcel.
	 * 
	 * @param in the parcel
	 * @return GlobalParcelable instance, or null on failure
	 */
	private static GlobalParcelable createInstance(Parcel in) {
		try {
			final String creatorClassName = in.readString();
			// Passing false loads the class without initialising it until newInstance runs.
			final Class c = Class.forName(creatorClassName, false, GlobalParcelableCreator.class.getClassLoader());

			// The type is checked before instantiating, so no other class is constructed.
			if (!GlobalParcelable.class.isAssignableFrom(c)) {
				Log.w("GlobalParcelable", "Not a GlobalParcelable: " + c.getName());
				return null;
			}

			Log.i("GlobalParcelable", "Creator: " + c.getSimpleName());

			// This needs an accessible no-argument constructor, or one of the caught exceptions
			// follows.
			final GlobalParcelable gp = (GlobalParcelable) c.newInstance();

			GlobalParcelable.readFields(gp, in);

			return gp;

		} catch (final ClassNotFoundException e) {
			e.printStackTrace();
		} catch (final InstantiationException e) {
			e.printStackTrace();
		} catch (final IllegalAccessException e) {
			e.printStackTrace();
		}

		// Only the three caught exceptions give null. Any other exception propagates.
		return null;
	}

}
