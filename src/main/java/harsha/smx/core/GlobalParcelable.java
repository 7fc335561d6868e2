package harsha.smx.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.GlobalParcelableCreator;
import unnamed.MemberComparator;

/**
 * Parcelable base that writes its class name and then every non-static field, by reflection, in
 * MemberComparator's order. Subclasses need a no-argument constructor.
 */
public abstract class GlobalParcelable implements Parcelable {

	public static final Parcelable.Creator CREATOR = new GlobalParcelableCreator();

	/** {@inheritDoc} */
	@Override
	public int describeContents() {
		return 0;
	}

	/** {@inheritDoc} */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getClass().getName());
		try {
			for (Object f : fields(getClass())) {
				dest.writeValue(((Field) f).get(this));
			}
		} catch (final IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fills the fields of gp from the parcel, in the order writeToParcel wrote them.
	 */
	public static void readFields(GlobalParcelable gp, Parcel in) throws IllegalAccessException {
		for (Object f : fields(gp.getClass())) {
			((Field) f).set(gp, in.readValue(gp.getClass().getClassLoader()));
		}
	}

	public static String methodSignature(Method m) {
		return signature(m.getParameterTypes());
	}

	public static String constructorSignature(Constructor c) {
		return signature(c.getParameterTypes());
	}

	private static String signature(Class[] types) {
		final StringBuilder sb = new StringBuilder("(");
		for (int i = 0; i < types.length; i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append(types[i].getName());
		}
		return sb.append(')').toString();
	}

	/**
	 * The non-static fields of c and its superclasses below GlobalParcelable, made accessible and
	 * sorted by MemberComparator.
	 */
	private static ArrayList fields(Class c) {
		final ArrayList list = new ArrayList();
		for (Class k = c; k != GlobalParcelable.class; k = k.getSuperclass()) {
			for (Field f : k.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers())) {
					f.setAccessible(true);
					list.add(f);
				}
			}
		}
		Collections.sort(list, new MemberComparator());
		return list;
	}
}
