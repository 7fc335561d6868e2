/*
 * Stand-in for the ad SDK's internals: the interface of its round classes.
 */
package unnamed;

/**
 * One round over a shared CipherState.
 */
public interface BlockTransform {
	void transform(byte[] input, byte[] output);
}
