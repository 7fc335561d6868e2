/*
 * Orders ExcludedNumber objects by name ignoring case, so "alice" sorts before "Bob"; both names
 * must be non-null.
 */
package unnamed;

import java.util.Comparator;

public final class ExcludedNameComparator implements Comparator {

    public final int compare(Object a, Object b) {
        ExcludedNumber one = (ExcludedNumber) a;
        ExcludedNumber another = (ExcludedNumber) b;
        return one.name.compareToIgnoreCase(another.name);
    }
}
