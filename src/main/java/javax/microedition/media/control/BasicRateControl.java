/*
 * Implements RateControl with a constructor that throws a RuntimeException, so no instance can be
 * built; each rate method returns zero.
 */
package javax.microedition.media.control;

/**
 * The implementation of the {@link RateControl} interface.
 *
 */
public class BasicRateControl implements RateControl {

	public BasicRateControl() {
		throw new RuntimeException("not implemented");
	}
	
	@Override
	public int getMinRate() {
		return 0;
	}

	@Override
	public int setRate(int millirate) {
		return 0;
	}
	
	@Override
	public int getMaxRate() {
		return 0;
	}
}
