/*
 * Fills the game's menus: each builder pairs a text from Texts2 with an Action2 or task in a
 * MenuItem3, Action2Label or ButtonLayout. The entries either go into a caller's Vector at fixed
 * positions or into a new Vector handed to ButtonLayout.layoutButtons or the settings popup.
 * fillMainMenu also starts the single background PollingFetcher thread through startFetcher.
 * Static state is the started flag, the cached key and the seed derived from it;
 * staticSuperCleaningRoutine clears it and staticClinitSuperClone rebuilds it.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import multime.MultiME;

public final class MenuBuilder2
{

    /**
     * buildKey always returns eight characters, so the static initializer takes its first branch:
     * -2 times the char at index 0 plus the char at index 2, cut to a byte.
     */
    public static byte seed;
    /**
     * Keeps startFetcher from starting a second fetcher thread; only the two reset routines clear
     * it.
     */
    private static boolean started;

    private static String keyCache;

    static
    {
        MultiME.classLoaded("tc");
        started = false;
        if (buildKey().length() <= 8)
        {
            // The arithmetic is done in int and the cast keeps the low 8 bits, so seed always lies
            // in -128..127.
            seed = (byte) ((-2) * buildKey().charAt(0) + buildKey().charAt(2));
        }
        else
        {
            seed = (byte) (buildKey().charAt(0) - 2 * buildKey().charAt(2));
        }
    }

    public static void addSavedListItem(Vector menu)
    {
        menu.insertElementAt(new MenuItem3(Texts2.mainTexts[7], new SavedListScreen()), 0);
    }

    /**
     * Positions 0 to 7 are filled in order. The last insert, at 12, needs the Vector to hold at
     * least 4 elements before the call, because after the eight inserts its size is n + 8 and
     * insertElementAt rejects an index above the size.
     */
    public static void fillMainMenu(Vector items)
    {
        // Called on every fill, but it starts a thread only on the first call.
        startFetcher();
        items.insertElementAt(new MenuItem3(Texts2.mainTexts[8], new AutoCollectTask(false)), 0);
        items.insertElementAt(new MenuItem3(Texts2.mainTexts[0], new AutoCollectTask(true)), 1);
        items.insertElementAt(new MenuItem3(Texts2.mainTexts[1], new ClearCacheAction()), 2);
        items.insertElementAt(new MenuItem3(Texts2.mainTexts[2], new RefreshAction3()), 3);
        items.insertElementAt(new MenuItem3(Texts2.mainTexts[3], new AutoHealTask()), 4);
        items.insertElementAt(new MenuItem3(Texts2.mainTexts[4], new FlushAction()), 5);
        items.insertElementAt(new MenuItem3(Texts2.mainTexts[5], new RestTask()), 6);
        items.insertElementAt(new MenuItem3(Texts2.mainTexts[6], new GameResetTask()), 7);
        items.insertElementAt(new MenuItem3(Texts2.mainTexts[7], new SavedListScreen()), 12);
    }

    public static void startFetcher()
    {
        if (started)
        {
            return;
        }
        new Thread(new PollingFetcher()).start();
        started = true;
    }

    /**
     * Inserting at 0 through 5 in order puts these six entries ahead of whatever the Vector held,
     * in this order; an empty Vector works.
     */
    public static void fillSecondaryMenu(Vector buttons)
    {
        buttons.insertElementAt(new MenuItem3(Texts2.optionTexts[0], new ReloadDataTask()), 0);
        buttons.insertElementAt(new MenuItem3(Texts2.settingTexts[1], new OptionsMenuAction3()), 1);
        buttons.insertElementAt(new MenuItem3(Texts2.settingTexts[2], new ToggleMenuAction()), 2);
        buttons.insertElementAt(new MenuItem3(Texts2.optionTexts[2], new ShowInfoTask()), 3);
        buttons.insertElementAt(new MenuItem3(Texts2.optionTexts[3], new GameResetTask()), 4);
        buttons.insertElementAt(new MenuItem3(Texts2.mainTexts[7], new SavedListScreen()), 5);
    }

    public static void buildSettingsMenu()
    {
        Vector settingsItems = new Vector();
        settingsItems.addElement(new MenuItem3(Texts2.settingTexts[8], new CopyStateTask()));
        settingsItems.addElement(new MenuItem3(Texts2.settingTexts[0], new TimeGreeting()));
        settingsItems.addElement(new MenuItem3(Texts2.settingTexts[9], new RepeatActionTask(false)));
        settingsItems.addElement(new MenuItem3(Texts2.toolTexts[1], new FoodAction(4)));
        settingsItems.addElement(new MenuItem3(Texts2.toolTexts[2], new FoodAction(5)));
        settingsItems.addElement(new MenuItem3(Texts2.toolTexts[0], new ReturnToMenuTask()));
        // seed is set when the class loads, so this second argument stays the same until the class
        // state is rebuilt.
        main.StatusReporterAlt.popupMenu.show(settingsItems, 1 - seed);
    }

    public static void buildOptionsMenu()
    {
        Vector optionItems = new Vector();
        optionItems.addElement(new Action2Label(Texts2.buttonTexts[0], new ResetThread()));
        optionItems.addElement(new ButtonLayout(Texts2.buttonIcons[0], Texts2.buttonTexts[1], new FeedAllTask()));
        optionItems.addElement(new ButtonLayout(Texts2.buttonIcons[1], Texts2.buttonTexts[2], new SkillSequenceTask(-1)));
        optionItems.addElement(new ButtonLayout(Texts2.buttonIcons[2], Texts2.buttonTexts[3], new CollectThread()));
        optionItems.addElement(new ButtonLayout(Texts2.buttonIcons[3], Texts2.buttonTexts[4], new ShowListAction()));
        ButtonLayout.layoutButtons(optionItems);
    }

    public static void buildToolsMenu()
    {
        Vector toolItems = new Vector();
        toolItems.addElement(new ButtonLayout(Texts2.buttonIcons[12], Texts2.buttonTexts[9], new CountdownThread()));
        toolItems.addElement(new ButtonLayout(Texts2.buttonIcons[4], Texts2.buttonTexts[5], new UseToolsTask()));
        toolItems.addElement(new ButtonLayout(Texts2.buttonIcons[5], Texts2.buttonTexts[6], new ApplyItemsTask()));
        toolItems.addElement(new ButtonLayout(Texts2.buttonIcons[6], Texts2.buttonTexts[7], new EquipTask()));
        toolItems.addElement(new ButtonLayout(Texts2.buttonIcons[7], Texts2.buttonTexts[8], new ExitAction()));
        ButtonLayout.layoutButtons(toolItems);
    }

    public static void buildFilterMenu()
    {
        // Only unit types actually present in GameData.animals get a filter button.
        boolean found50 = false;
        boolean found52 = false;
        boolean found54 = false;
        boolean found56 = false;
        for (int i = 0; i < GameData.animals.size(); i++)
        {
            // Types other than these four are skipped, and repeats only set the same flag again.
            switch (((Unit) GameData.animals.elementAt(i)).type)
            {
                case 52:
                    found52 = true;
                    break;
                case 50:
                    found50 = true;
                    break;
                case 56:
                    found56 = true;
                    break;
                case 54:
                    found54 = true;
                    break;
            }
        }
        Vector options = new Vector();
        // Buttons follow the fixed order 52, 50, 56, 54, not the order in which the types appear
        // in the list.
        if (found52)
        {
            options.addElement(new ButtonLayout(Texts2.buttonIcons[8], Texts2.filterTexts[0], new HarvestAllTask(52)));
        }
        if (found50)
        {
            options.addElement(new ButtonLayout(Texts2.buttonIcons[9], Texts2.filterTexts[1], new HarvestAllTask(50)));
        }
        if (found56)
        {
            options.addElement(new ButtonLayout(Texts2.buttonIcons[10], Texts2.filterTexts[2], new HarvestAllTask(56)));
        }
        if (found54)
        {
            options.addElement(new ButtonLayout(Texts2.buttonIcons[11], Texts2.filterTexts[3], new HarvestAllTask(54)));
        }
        // Appended in every case, so the menu has at least one button even when no listed animal
        // has one of the four types; it passes -1 rather than a type.
        options.addElement(new ButtonLayout(Texts2.buttonIcons[7], Texts2.filterTexts[4], new HarvestAllTask(-1)));
        ButtonLayout.layoutButtons(options);
    }

    private static String buildKey()
    {
        // Built once; later calls return the cached string until staticSuperCleaningRoutine clears
        // it.
        if (keyCache != null)
        {
            return keyCache;
        }
        long key = 3635642310209794663L;

        StringBuffer keyBuilder = new StringBuffer();

        // Unpack the eight bytes of the key, most significant first.
        int i = 7;
        do
        {
            // i << 3 turns the byte index into a bit shift: i = 7 shifts by 56 and i = 0 by 0. The
            // & 0xFF after the shift keeps each char in 0..255.
            keyBuilder.append((char) (key >> (i << 3) & 0xFF));
        }
        while ((--i) >= 0);
        keyCache = keyBuilder.toString();
        try
        {
            String string = keyBuilder.toString();
            return string;
        }
        catch (RuntimeException e)
        {
            return keyBuilder.toString();
        }
    }

    public static void dispatchCommand(String command)
    {
        GameController.getInstance().execute(command);
    }

    public static void pushScreen(String name, Action2 handler)
    {
        // The prompt shows itself over the current screen, which it shows again when done.
        main.StatusReporterAlt.textInput.prompt(name, handler, 1);
        main.StatusReporterAlt.activeScreen = main.StatusReporterAlt.textInput;
    }

    /**
     * Reads the editor of the same textInput that pushScreen prompts with.
     */
    public static String getActiveName()
    {
        return main.StatusReporterAlt.textInput.editor.getText();
    }

    public static void openInfo(String title, String text)
    {
        // Cleared before getInstance() is called. infoPage then records the instance returned
        // after open().
        InfoPage2.current = null;
        InfoPage2.getInstance().open(new Hashtable(), title, text, (byte) (-1));
        main.StatusReporterAlt.infoPage = InfoPage2.getInstance();
    }

    /**
     * Repeats the static initializer; since staticSuperCleaningRoutine nulls keyCache, buildKey
     * rebuilds the key here before seed is set again.
     */
    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("tc");
        started = false;
        if (buildKey().length() <= 8)
        {
            seed = (byte) ((-2) * buildKey().charAt(0) + buildKey().charAt(2));
            return;
        }
        seed = (byte) (buildKey().charAt(0) - 2 * buildKey().charAt(2));
    }

    /**
     * Puts the static state back to its defaults, so the next startFetcher call starts a new
     * thread.
     */
    public static void staticSuperCleaningRoutine()
    {
        seed = 0;
        started = false;
        keyCache = null;
    }
}
