package unnamed;

import java.util.Vector;

import main.StatusReporterAlt;

/** Copy B's offer of the farm shop (twin of copy A's OpenShopAction): buy as kind 14, sell as 15. */
final class OpenShopAction2 implements Action2 {
	public final void show() {
		Vector entries = new Vector();
		entries.addElement(new MenuItem3(Strings2.BUY, 14));
		entries.addElement(new MenuItem3(Strings2.SELL, 15));
		StatusReporterAlt.popupMenu.show(entries, 0);
	}
}
