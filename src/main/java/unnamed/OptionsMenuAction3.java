package unnamed;

import java.util.Vector;

import main.StatusReporterAlt;
import multime.MultiME;

final class OptionsMenuAction3 implements Action2 {
	static {
		MultiME.classLoaded("qi");
	}

	public final void show() {
		Vector v = new Vector();
		v.addElement((new MenuItem3(Texts2.inputLabel,
				new TextInputScreen())));
		// The entry offers the opposite of the current scrolling state: turning it on when off,
		// and off when on.
		if (!TipRotator.running) v.addElement(new MenuItem3(Texts2.scrollOnLabel,
				(new TipRotator(true))));
		else v.addElement(new MenuItem3(Texts2.scrollOffLabel,
				(new TipRotator(false))));

		v.addElement(new MenuItem3(Texts2.infoLabel,
				new StringPairAction(Texts2.infoTitle,
						Texts2.infoText)));
		// The back item is always the last entry.
		v.addElement(StatusReporterAlt.backItem);
		StatusReporterAlt.showMenu(Texts2.optionsTitle, v);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("qi");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
