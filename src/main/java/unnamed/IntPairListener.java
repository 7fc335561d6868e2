package unnamed;

/**
 * Receives a picked value together with the reference it was picked for.
 */
public interface IntPairListener {
    void onValueChange(int reference, int value);
}
