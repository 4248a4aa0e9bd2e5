package unnamed;

import main.GameCore;

import multime.MultiME;

final class StartGameAction implements Action {

	static {
		MultiME.classLoaded("lj");
	}

	public final void execute() {
		String msg = Strings.loadingPrefix;
		int selectedIndex = TileMapScreen.getInstance().selectedIndex;
		// The loading message is shown for every index, which must be within Strings.areaNames,
		// before the request: the answer closes it.
		GameCore.showMessage(msg + Strings.areaNames[selectedIndex] + "...");
		// Index 0 sends command 11, 1 to 6 send 9, 7 sends 10; other indices send nothing.
		switch (selectedIndex) {
			case 0:
				Network.getInstance().sendCommand(11);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				Network.getInstance().sendCommand(9);
				break;
			case 7:
				Network.getInstance().sendCommand(10);
				break;
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("lj");
	}

	public static void staticSuperCleaningRoutine() {}

}
