package unnamed;

import main.StatusReporterAlt;

/** Copy B's removal of a piece of the home (twin of copy A's RemoveItemAction): PIECE_REMOVE, then the menu closes. */
final class RemovePieceAction implements Action2 {
	private final MapObject2 target;

	RemovePieceAction(MapObject2 target) {
		this.target = target;
	}

	public final void show() {
		HomeBoard.select(null);
		MarkService.getInstance().remove(target);
		StatusReporterAlt.closeMenu();
	}
}
