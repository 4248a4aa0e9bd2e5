package unnamed;

/**
 * Copy B's name for the game texts of Strings. Adds copy B's other names for the same texts, some
 * of which hide a Strings field of another meaning (BACK, statLabels), and the texts that only
 * copy B uses.
 */
public class Strings2 extends Strings {
    // Same texts as Strings, under copy B's names
    public static String BACK = close;
    public static String closeLabel = close;
    public static String countPrefix = amountLabel;
    public static String unitNameLabel = nameLabel;
    public static String[] bonusLabels = Strings.statLabels;
    public static String itemMenuLabel = mainMenuLabel;
    public static String confirmTitle = resumeLabel;
    public static String useItemTitle = confirmLabel;
    public static String percentLabel = durabilityLabel;
    public static String kindLabel20 = weaponLabel;
    public static String kindLabel10 = armorLabel;
    public static String kindLabel40 = accessoryLabel;
    public static String kindLabel50 = Strings.itemLabel;
    public static String unitLabel20 = type20Prefix;
    public static String unitLabel10 = type10Prefix;
    public static String unitLabel40 = type40Prefix;
    public static String unitLabel50 = type50Prefix;
    public static String descriptionLabel = detailPrefix;
    public static String[] statLabels = valuePrefixes;
    public static String turnLabel = statusPrefix;
    public static String[] iconNames = titles;
    public static String lineEnd = detailSuffix;
    public static String setValueTitle = useSkillLabel;
    public static String phasePrefix = loadingPrefix;
    public static String[] phaseNames = areaNames;
    public static String loadPrefix = notifyPrefix;
    public static String loadSuffix = notifySeparator;

    // Weather sprites pack (folder name)
    public static String effectsPack = GROUP_EFFECTS;

    // Reset prompt
    public static String resetPrompt = "Bạn có muốn chơi lại từ đầu?";
}
