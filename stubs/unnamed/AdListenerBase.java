package unnamed;

/**
 * Stand-in for the ad SDK's ad listener; the stand-in manager serves no ad, so nothing calls it.
 */
public abstract class AdListenerBase {
}
