package unnamed;

/** Copy A's option chosen for target 2 by SettingAction (twin of Settings.value). */
public final class Preferences {
	public static int selectedItem;
}
