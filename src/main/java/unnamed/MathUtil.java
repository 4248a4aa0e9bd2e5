package unnamed;

/**
 * Copy A's name for RandomUtil, which serves both copies: random, abs, distance, sin, cos and the
 * Random field come from there; these are copy A's names for its other operations.
 */
final class MathUtil extends RandomUtil {
	static int randomInt(int n) {
		return nextInt(n);
	}

	static int randomRange(int a, int b) {
		return randomBetween(a, b);
	}

	static int angleIndex(int angle) {
		return toIndex(angle);
	}

	static byte[] loadRecord(String name) {
		return load(name);
	}

	static void saveRecord(String name, byte[] data) {
		save(name, data);
	}
}
