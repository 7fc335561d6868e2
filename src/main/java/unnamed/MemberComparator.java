/*
 * Orders reflected members by name followed by their parameter signature, so overloads that share
 * a name still get a definite order; both arguments must be Member instances.
 */
package unnamed;

import harsha.smx.core.GlobalParcelable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.Comparator;

/**
 * Member comparator that orders members by name followed by their parameter signature.
 */
public final class MemberComparator implements Comparator {

	public MemberComparator() {
	}

	/** {@inheritDoc} */
	@Override
	public final int compare(Object a, Object b) {
		final Member ma = (Member) a;
		final Member mb = (Member) b;
		String sa = ma.getName();
		String sb = mb.getName();

		/* compare name and arguments */
		if (a instanceof Method) {
			// Only a's kind is tested, so b must be the same kind: pairing a Method with a
			// Constructor throws ClassCastException here, while other members compare by name
			// alone.
			sa = sa + GlobalParcelable.methodSignature((Method) a);
			sb = sb + GlobalParcelable.methodSignature((Method) b);
		} else if (a instanceof Constructor) {
			sa = sa + GlobalParcelable.constructorSignature((Constructor) a);
			sb = sb + GlobalParcelable.constructorSignature((Constructor) b);
		}

		return sa.compareTo(sb);
	}
}
