package unnamed;

/**
 * Copy B's name for the helper texts of Texts. Adds copy B's other names for the same texts, and
 * the texts of copy B whose names in Texts mean something else (optionsTitle, menuLabels,
 * progressPrefix).
 */
public class Texts2 extends Texts {
    // Same texts as Texts, under copy B's names
    public static String progressPrefix = Texts.treatProgressPrefix;
    public static String fedFoodText = firstTreatmentDone;
    public static String noFoodText = firstTreatmentMissing;
    public static String fedDrinkText = secondTreatmentDone;
    public static String noDrinkText = secondTreatmentMissing;
    public static String feedDoneMessage = treatmentsApplied;
    public static String feedNoneMessage = noTreatmentApplied;
    public static String feedAllMessage = feedingInProgress;
    public static String noFoodMessage = firstFoodMissing;
    public static String noDrinkMessage = secondFoodMissing;
    public static String feedAllDoneMessage = feedingDone;
    public static String feedAllNoneMessage = nothingToFeed;
    public static String healthyMessage = restockNothingNeeded;
    public static String noToolText = soldierInactive;
    public static String toolUsedText = itemApplied;
    public static String noToolsLeftText = itemMissing;
    public static String cannotUseText = noItemForType;
    public static String noUseMessage = noItemApplied;
    public static String promptTitle = partiallyApplied;
    public static String promptPrefix = missingPrefix;
    public static String toolsUsedMessage = allItemsApplied;
    public static String title = inputTitle;
    public static String tickerText = inputTicker;
    public static String startMessage = watchStarted;
    public static String stopMessage = watchStopped;
    public static String[] mainTexts = mainMenuLabels;
    public static String[] optionTexts = settingsLabels;
    public static String[] settingTexts = Texts.menuLabels;
    public static String[] toolTexts = moreMenuLabels;
    public static String[] buttonTexts = itemDescriptions;
    public static String[] buttonIcons = itemTitles;
    public static String[] filterTexts = filterDescriptions;
    public static String[] timeTexts = greetings;
    public static String[] menuLabels = collectMenuLabels;
    public static String[] emptyListTexts = dialogButtons;

    // Auto-chat submenu title
    public static String optionsTitle = "Tự động gửi tin";
}
