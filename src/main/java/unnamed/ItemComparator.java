/*
 * Orders ItemObject values by one field chosen at construction: 1 compares countOut, 2 compares
 * countIn, and any other value compares titles ignoring case. A sortDescending above zero reverses
 * each ordering, and the no-argument constructor gives ascending title order.
 */
package unnamed;

import harsha.smx.view.ItemObject;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    int sortField;
    int sortDescending ;
    
    public final int compare(Object a, Object b) {
        ItemObject one = (ItemObject) a;
        ItemObject another = (ItemObject) b;
        int result = 0;
        switch (sortField) {
            case 1:
                result = compareValues(one.countOut, another.countOut);
                break;
            case 2:
                result = compareValues(one.countIn, another.countIn);
                break;
            default:
                String strOne = one.getTitle();
                String strAnother = another.getTitle();
                result = sortDescending > 0 ? strAnother.compareToIgnoreCase(strOne) : strOne.compareToIgnoreCase(strAnother);
                break;
        }
        return result;
    }
    
    public ItemComparator(int sortField, int sortDescending) {
        this.sortField = sortField;
        this.sortDescending = sortDescending;
    }

    public ItemComparator() {
        this(0, 0);
    }

    /**
     * Returns the sign of i minus j without subtracting, then flips it when descending; for
     * example i=3, j=5 gives -1 ascending and 1 descending.
     */
    private int compareValues(int i, int j) {
        int cmp = 0;
        if (i > j) cmp = 1;
        if (i < j) cmp = -1;
        return sortDescending > 0 ? cmp * -1 : cmp;
    }
}
