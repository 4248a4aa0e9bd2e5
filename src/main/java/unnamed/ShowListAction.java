/*
 * Menu action that shows the player's items. An empty list gets a 200 ms pause and a menu with one
 * flush entry plus back; otherwise each item becomes a control labelled name(count) that applies
 * the item, opened in the shared list view.
 */
package unnamed;

import java.util.Vector;

import main.StatusReporterAlt;
import multime.MultiME;

final class ShowListAction implements Action2 {
	static {
		MultiME.classLoaded("pw");
	}

	public final void show() {
		Vector items;
		if ((items = GameData.getItems()).size() == 0) {
			Utils.sleep(200);
			Vector entries = new Vector();
			entries.addElement(new MenuItem3(Texts2.emptyListTexts[0], new FlushAction()));
			entries.addElement(StatusReporterAlt.backItem);
			StatusReporterAlt.showMenu(new StringBuffer().append(Texts2.emptyListTitle).append("\n")
					.append(Texts2.emptyListTexts[2]).toString(), entries);
		} else {
			Vector entries = new Vector();
			int index = 0;

			for (int size = items.size(); index < size; ++index) {
				EntityRecord itemView;
				itemView = (EntityRecord) items.elementAt(index);
				GameData.getInstance();
				entries.addElement(new Control(new StringBuffer().append(itemView.label)
						.append("(").append(itemView.count).append(")").toString(),
						new ApplyItemTask(itemView),
						itemView));
			}

			// Entry size is one scaled tile, a third larger in wide layout, e.g. tile 16 at scale
			// 2 gives 32, widened to 42.
			int maxItemWidth = World.tileSize * UiConstants.scale;
			if (StatusReporterAlt.wideLayout) {
				maxItemWidth += maxItemWidth / 3;
			}

			StatusReporterAlt.listView.open(entries, StatusReporterAlt.margin, maxItemWidth,
					maxItemWidth);
		}

	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("pw");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
