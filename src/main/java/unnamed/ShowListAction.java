package unnamed;

import java.util.Vector;

import main.StatusReporterAlt;
import multime.MultiME;

final class ShowListAction implements Action2 {
	static {
		MultiME.classLoaded("pw");
	}

	public final void show() {
		Vector v;
		// With no items, a menu with a flush entry and the back item is shown instead of an empty
		// list.
		if ((v = GameData.getItems()).size() == 0) {
			Utils.sleep(200);
			Vector v2 = new Vector();
			v2.addElement(new MenuItem3(Texts2.emptyListTexts[0], new FlushAction()));
			v2.addElement(StatusReporterAlt.backItem);
			StatusReporterAlt.showMenu(new StringBuffer().append(Texts2.emptyListTitle).append("\n")
					.append(Texts2.emptyListTexts[2]).toString(), v2);
		} else {
			Vector v2 = new Vector();
			int index = 0;

			for (int size = v.size(); index < size; ++index) {
				EntityRecord itemView;
				itemView = (EntityRecord) v.elementAt(index);
				GameData.getInstance();
				v2.addElement(new Control(new StringBuffer().append(itemView.label)
						.append("(").append(itemView.count).append(")").toString(),
						new ApplyItemTask(itemView),
						itemView));
			}

			// Each entry is one scaled tile wide and high, and large screens add a third. For
			// example, 24 becomes 32.
			int maxItemWidth = World.tileSize * UiConstants.scale;
			if (StatusReporterAlt.wideLayout) {
				maxItemWidth += maxItemWidth / 3;
			}

			StatusReporterAlt.listView.open(v2, StatusReporterAlt.margin, maxItemWidth,
					maxItemWidth);
		}

	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("pw");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
