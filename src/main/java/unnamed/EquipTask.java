package unnamed;

/**
 * Copy B's tools-menu entry between the unit care passes and the harvest filter (its label is the
 * "craft" text). Neither copy keeps what it ran, so choosing it does nothing. Twin: CraftAction
 * (copy A).
 */
final class EquipTask implements Action2 {
}
