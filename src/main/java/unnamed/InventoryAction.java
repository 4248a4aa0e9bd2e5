package unnamed;

import java.util.Vector;

import main.GameCore;

/**
 * Copy A's tools-grid entry that shows over each animal, for 100 frames, the time left until it
 * is grown (hours, or days and hours); nothing runs until the resource check has passed. Twin:
 * CountdownThread (copy B).
 */
final class InventoryAction implements Action, Runnable {
	/** Set at each run, cleared once an animal was labelled. */
	private static boolean noAnimals = true;

	public final void execute() {
		new Thread(this).start();
	}

	public final void run() {
		if (ResourceVerifier.verified) {
			return;
		}
		noAnimals = true;
		Vector animals = GameState.soldiers;
		for (int i = animals.size() - 1; i >= 0; i--) {
			Soldier animal = (Soldier) animals.elementAt(i);
			int days;
			switch (animal.typeId) {
				case 50:
					days = 7;
					break;
				case 53:
					days = 15;
					break;
				case 52:
					days = 20;
					break;
				case 56:
					days = 7;
					break;
				case 55:
					days = 10;
					break;
				default:
					days = 30;
			}
			int hours = days * 24 - animal.trainTime / 60;
			if (hours <= 24) {
				animal.label = new TextLabel(100, hours + Texts.countdownTexts[1], (byte) 0);
			} else {
				animal.label = new TextLabel(100, hours / 24 + Texts.countdownTexts[2] + hours % 24 + Texts.countdownTexts[1], (byte) 0);
			}
			animal.label.setPosition(animal.x, animal.y - 45);
			noAnimals = false;
		}
		if (noAnimals) {
			GameCore.showMessage(Texts.countdownTexts[0]);
		}
	}
}
