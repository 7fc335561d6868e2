package unnamed;

/**
 * One row of the exclusion list: its id, the contact name and the excluded number.
 */
public final class ExcludedNumber {
    final int id;
    final String name;
    final String number;

    public ExcludedNumber(int id, String name, String number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }
}
