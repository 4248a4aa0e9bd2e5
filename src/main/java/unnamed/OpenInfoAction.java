/*
 * Shows a prompt whose text is Texts.infoPrefix followed by a string that toText builds from a
 * code table, with a new GameUtils as the prompt's action.
 */
package unnamed;

import main.GameCore;

import multime.MultiME;

final class OpenInfoAction implements Action {
	static {
		MultiME.classLoaded("dp");
	}

	public final void execute() {
		GameCore.showPrompt(new StringBuffer().append(Texts.infoPrefix).append(toText(new int[]{54, 64, 79, 38, 64, 76, 68, 13, 40, 77})).toString(),
				new GameUtils());
	}

	// Each value is a character code lowered by 33
	private static String toText(int[] ps) {
		String result = "";
		// Appends one character per entry, so an empty array yields an empty string.
		for (int i = 0; i < ps.length; ++i) {
			result = new StringBuffer().append(result).append((char) (ps[i] + 33)).toString();
		}
		return result;
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("dp");
	}

	public static void staticSuperCleaningRoutine() {}
}
