package unnamed;

import java.util.Random;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Random numbers, integer geometry with a sine table (values x 1024, in whole degrees) and a
 * record store that holds one record. It holds no state of either copy, so it serves both: copy B
 * calls it RandomUtil; copy A calls it MathUtil, which extends it with copy A's own names. Written
 * once this way it is about 135 lines against about 200 for two twins; the callers' lines are the
 * same either way. random and nextInt are two members of the original (WeatherEffect called them
 * side by side under two names); both give 0 to n - 1.
 */
class RandomUtil {
	/** Copy A also draws from it directly (MathUtil.random.nextInt). */
	static Random random = new Random();
	private static int[] sines = new int[360];

	static {
		for (int i = 0; i < 360; i++) {
			sines[i] = (int) Math.floor(Math.sin(Math.toRadians(i)) * 1024 + 0.5);
		}
	}

	/** 0 to n - 1. */
	static int random(int n) {
		return random.nextInt(n);
	}

	/** 0 to n - 1. */
	static int nextInt(int n) {
		return random.nextInt(n);
	}

	/**
	 * Either a or b: callers pick between two values, e.g. facing 0 or the mirror transform, or a
	 * drift of -1 or 1.
	 */
	static int randomBetween(int a, int b) {
		return random.nextInt(2) == 0 ? a : b;
	}

	static int abs(int n) {
		return Math.abs(n);
	}

	static int distance(int x1, int y1, int x2, int y2) {
		int dx = x2 - x1;
		int dy = y2 - y1;
		return (int) Math.sqrt(dx * dx + dy * dy);
	}

	/**
	 * The direction of (dx, dy) in degrees, 0 along +x, counter-clockwise with y up: the table
	 * angle on the vector's side that is nearest to parallel with it.
	 */
	static int angle(int dx, int dy) {
		int best = 0;
		long bestCross = Long.MAX_VALUE;
		for (int a = 0; a < 360; a++) {
			long cross = Math.abs((long) dy * cos(a) - (long) dx * sin(a));
			if (cross < bestCross && (long) dx * cos(a) + (long) dy * sin(a) >= 0) {
				bestCross = cross;
				best = a;
			}
		}
		return best;
	}

	/** Any angle in degrees to its index in the sine table, 0 to 359. */
	static int toIndex(int angle) {
		return (angle % 360 + 360) % 360;
	}

	static int sin(int index) {
		return sines[index];
	}

	static int cos(int index) {
		return sines[(index + 90) % 360];
	}

	/** The store's record (empty when it holds no bytes), or null when the store or its record is missing. */
	static byte[] load(String name) {
		byte[] data = null;
		try {
			RecordStore store = RecordStore.openRecordStore(name, false);
			if (store.getNumRecords() > 0) {
				data = new byte[store.getRecordSize(1)];
				store.getRecord(1, data, 0);
			}
			store.closeRecordStore();
		} catch (RecordStoreException e) {
		}
		return data;
	}

	/** Makes data the store's one record. */
	static void save(String name, byte[] data) {
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				store.setRecord(1, data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (RecordStoreException e) {
		}
	}
}
