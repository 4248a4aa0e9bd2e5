package unnamed;

/**
 * Copy A's animal that the heal pass leaves out (twin of copy B's Boss). selectedItem holds the id
 * of an entry chosen in the settings (SettingAction).
 */
public class Hero extends Soldier {
	public static int selectedItem;
}
