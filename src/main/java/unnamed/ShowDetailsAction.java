/*
 * Action bound to one item: executing it asks HelpText to show details for that item's spriteType,
 * read at execution time.
 */
package unnamed;

import multime.MultiME;

final class ShowDetailsAction implements Action {

	private final Item target;

	static {
		MultiME.classLoaded("lo");
	}

	ShowDetailsAction(Item target) {
		this.target = target;
	}

	public final void execute() {
		HelpText.showDetails(target.spriteType);
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("lo");
	}

	public static void staticSuperCleaningRoutine() {}

}
