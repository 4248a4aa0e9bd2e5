/*
 * Menu action that builds and shows the options menu: a text input entry, a scrolling toggle, an
 * info entry with its title and text, and the shared back item.
 */
package unnamed;

import java.util.Vector;

import main.StatusReporterAlt;
import multime.MultiME;

final class OptionsMenuAction3 implements Action2 {
	static {
		MultiME.classLoaded("qi");
	}

	public final void show() {
		Vector entries = new Vector();
		entries.addElement((new MenuItem3(Texts2.inputLabel,
				new TextInputScreen())));
		// Label and the flag given to the new TipRotator follow the current running state: on
		// while stopped, off while running.
		if (!TipRotator.running) entries.addElement(new MenuItem3(Texts2.scrollOnLabel,
				(new TipRotator(true))));
		else entries.addElement(new MenuItem3(Texts2.scrollOffLabel,
				(new TipRotator(false))));

		entries.addElement(new MenuItem3(Texts2.infoLabel,
				new StringPairAction(Texts2.infoTitle,
						Texts2.infoText)));
		entries.addElement(StatusReporterAlt.backItem);
		StatusReporterAlt.showMenu(Texts2.optionsTitle, entries);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("qi");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
