package unnamed;

/**
 * Copy A's tools-grid entry between the animal care passes and the filter grid (its label is the
 * "craft" text). Neither copy keeps what it ran, so choosing it does nothing. Twin: EquipTask
 * (copy B).
 */
final class CraftAction implements Action {
	public final void execute() {
	}
}
