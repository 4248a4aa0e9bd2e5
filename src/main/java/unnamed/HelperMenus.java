/*
 * Inserts fixed menu entries into Vectors the caller supplies, builds and shows the utilities menu
 * and three icon grids, and wraps a few GameCore dialog and info helpers. addMainMenu calls
 * startWorker, which launches one ResourceVerifier thread and then blocks repeats through the
 * initialized flag. At class load and in staticClinitSuperClone, seedByte is derived from an
 * eight-character string unpacked from a long constant, and buildUtilitiesMenu passes 1 - seedByte
 * as the menu mode. staticSuperCleaningRoutine clears initialized, seedByte and seedCache so the
 * class can be set up again.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import main.GameCore;

import multime.MultiME;

public final class HelperMenus {
  /**
   * Each call inserts a new account-switcher entry at the head, so calling it twice on one Vector
   * leaves two such entries.
   */
  public static void addServerEntry(Vector items) {
    items.insertElementAt(new MenuItem(Texts.mainMenuLabels[7], new AccountSwitcher()), 0);
  }

  public static void addMainMenu(Vector items) {
    // startWorker runs before any entry is inserted, so the verifier thread starts the first time
    // the main menu is built.
    startWorker();
    // Inserting at indices 0 to 7 in this order keeps these eight entries first and in this order,
    // with the caller's items pushed down after them.
    items.insertElementAt(new MenuItem(Texts.mainMenuLabels[8], new BatchActionTask(false)), 0);
    items.insertElementAt(new MenuItem(Texts.mainMenuLabels[0], new BatchActionTask(true)), 1);
    items.insertElementAt(new MenuItem(Texts.mainMenuLabels[1], new OpenCropsGridAction()), 2);
    items.insertElementAt(new MenuItem(Texts.mainMenuLabels[2], new OpenLivestockGridAction()), 3);
    items.insertElementAt(new MenuItem(Texts.mainMenuLabels[3], new SupplyRestockAction()), 4);
    items.insertElementAt(new MenuItem(Texts.mainMenuLabels[4], new DismissAction()), 5);
    items.insertElementAt(new MenuItem(Texts.mainMenuLabels[5], new RestAction()), 6);
    items.insertElementAt(new MenuItem(Texts.mainMenuLabels[6], new ResetGameAction()), 7);
    // Index 12 is only valid if the Vector holds at least 12 elements after the eight inserts,
    // which means at least four caller items; with fewer, insertElementAt throws
    // ArrayIndexOutOfBoundsException.
    items.insertElementAt(new MenuItem(Texts.mainMenuLabels[7], new AccountSwitcher()), 12);
  }
  /**
   * Stays true after the first startWorker call until staticClinitSuperClone or
   * staticSuperCleaningRoutine resets it, so later calls start no second thread.
   */
  private static boolean initialized = false;

  public static void startWorker() {
    if (initialized) {
      return;
    }
    new Thread(new ResourceVerifier()).start();
    initialized = true;
  }

  public static void addSettingsMenu(Vector items) {
    // The same rule as the main menu applies: these six entries take indices 0 to 5 in order,
    // ahead of the caller's items.
    items.insertElementAt(new MenuItem(Texts.settingsLabels[0], new OpenUtilitiesAction()), 0);
    items.insertElementAt(new MenuItem(Texts.menuLabels[1], new AutoChatMenuAction()), 1);
    items.insertElementAt(new MenuItem(Texts.menuLabels[2], new WatchMenuAction()), 2);
    items.insertElementAt(new MenuItem(Texts.settingsLabels[2], new OpenInfoAction()), 3);
    items.insertElementAt(new MenuItem(Texts.settingsLabels[3], new ResetGameAction()), 4);
    items.insertElementAt(new MenuItem(Texts.mainMenuLabels[7], new AccountSwitcher()), 5);
  }

  public static void buildUtilitiesMenu() {
    Vector items = new Vector();
    items.addElement(new MenuItem(Texts.menuLabels[8], new CopyModeAction()));
    items.addElement(new MenuItem(Texts.menuLabels[0], new ShowTimeAction()));
    items.addElement(new MenuItem(Texts.menuLabels[9], new RepeatTask(false)));
    items.addElement(new MenuItem(Texts.moreMenuLabels[1], new AddFoodAction(4)));
    items.addElement(new MenuItem(Texts.moreMenuLabels[2], new AddFoodAction(5)));
    items.addElement(new MenuItem(Texts.moreMenuLabels[0], new ReturnToMainAction()));
    // The mode depends on seedByte, which is computed when the class is loaded.
    GameCore.menu.show(items, 1 - seedByte);
  }

  public static void buildCropsGrid() {
    Vector list = new Vector();
    list.addElement(new HeaderItem(Texts.itemDescriptions[0], new ResetPlotsAction()));
    list.addElement(new IconItem(Texts.itemTitles[0], Texts.itemDescriptions[1], new FeedAllAction()));
    list.addElement(new IconItem(Texts.itemTitles[1], Texts.itemDescriptions[2], new AttackTask(-1)));
    list.addElement(new IconItem(Texts.itemTitles[2], Texts.itemDescriptions[3], new DefendAction()));
    list.addElement(new IconItem(Texts.itemTitles[3], Texts.itemDescriptions[4], new RetreatAction()));
    // layoutItems gets the header followed by the four icon items, in the order they were added.
    IconItem.layoutItems(list);
  }

  public static void buildLivestockGrid() {
    Vector list = new Vector();
    list.addElement(new IconItem(Texts.itemTitles[12], Texts.itemDescriptions[9], new InventoryAction()));
    list.addElement(new IconItem(Texts.itemTitles[4], Texts.itemDescriptions[5], new ItemUseAllAction()));
    list.addElement(new IconItem(Texts.itemTitles[5], Texts.itemDescriptions[6], new ItemProcessor()));
    list.addElement(new IconItem(Texts.itemTitles[6], Texts.itemDescriptions[7], new CraftAction()));
    list.addElement(new IconItem(Texts.itemTitles[7], Texts.itemDescriptions[8], new ApplyAllAction()));
    IconItem.layoutItems(list);
  }

  public static void buildFilterMenu() {
    int has52 = 0;
    int has50 = 0;
    int has56 = 0;
    int has54 = 0;
    // Only whether each of the four type ids occurs is recorded, and other ids are ignored. For
    // example, soldiers of types 52, 52 and 54 set has52 and has54 once each, giving two typed
    // entries plus the final catch-all.
    for (int i = 0; i < GameState.soldiers.size(); i++) {
      switch (((Soldier) GameState.soldiers.elementAt(i)).typeId) {
        case 50:
          has50 = 1;
          break;
        case 52:
          has52 = 1;
          break;
        case 54:
          has54 = 1;
          break;
        case 56:
          has56 = 1;
          break;
      }
    }
    Vector fList = new Vector();
    if (has52 != 0) {
      fList.addElement(new IconItem(Texts.itemTitles[8], Texts.filterDescriptions[0], new HealTask(52)));
    }
    if (has50 != 0) {
      fList.addElement(new IconItem(Texts.itemTitles[9], Texts.filterDescriptions[1], new HealTask(50)));
    }
    if (has56 != 0) {
      fList.addElement(new IconItem(Texts.itemTitles[10], Texts.filterDescriptions[2], new HealTask(56)));
    }
    if (has54 != 0) {
      fList.addElement(new IconItem(Texts.itemTitles[11], Texts.filterDescriptions[3], new HealTask(54)));
    }
    // The HealTask(-1) entry is added unconditionally, so the grid has at least one item even when
    // there are no soldiers.
    fList.addElement(new IconItem(Texts.itemTitles[7], Texts.filterDescriptions[4], new HealTask(-1)));
    IconItem.layoutItems(fList);
  }
  private static String seedCache;

  /**
   * The result is cached. The first call unpacks the long's eight bytes into chars from most to
   * least significant (i = 0 shifts by 56), and later calls return seedCache until
   * staticSuperCleaningRoutine clears it.
   */
  private static String buildSeedString() {
    if (seedCache != null) {
      return seedCache;
    }
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < 8; i++) {
      buf.append((char) ((3635642310209794663L >> 8 * (7 - i)) & 0xFF));
    }
    seedCache = buf.toString();
    try {
      return buf.toString();
    } catch (RuntimeException e) {
      return buf.toString();
    }
  }

  public static void logLine(String line) {
    BattleService.getInstance().log(line);
  }

  public static void showInput(String text, Action action) {
    // The dialog is shown and also made the current screen; inputText reads back whatever was
    // typed into its input.
    GameCore.inputDialog.show(text, action, 1);
    GameCore.currentScreen = GameCore.inputDialog;
  }

  public static String inputText() {
    return GameCore.inputDialog.input.getText();
  }

  /**
   * Clears the shared info page before fetching it, then records the opened instance in
   * GameCore.
   */
  public static void openInfo(String title, String text) {
    InfoPage.instance = null;
    InfoPage.getInstance().open(new Hashtable(), title, text, (byte) -1);
    GameCore.infoPage = InfoPage.getInstance();
  }
  public static byte seedByte;

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("gu");
    initialized = false;
    // buildSeedString always appends exactly eight chars, so the first branch is the one taken:
    // seedByte is -2 times char 0 plus char 2, truncated to a byte.
    if (buildSeedString().length() <= 8) {
      seedByte = (byte) (- 2 * buildSeedString().charAt(0)
                         + buildSeedString().charAt(2));
    } else {
      seedByte = (byte) (buildSeedString().charAt(0)
                         - 2 * buildSeedString().charAt(2));
    }
  }

  public static void staticSuperCleaningRoutine() {
    // Clearing seedCache makes the next buildSeedString call rebuild the string instead of
    // returning the old one.
    seedByte = (byte) 0;
    initialized = false;
    seedCache = null;
  }
  static {
    // Performs the same initialisation as staticClinitSuperClone, so a first load and a
    // re-initialisation end in the same state.
    MultiME.classLoaded("gu");
    initialized = false;
    if (buildSeedString().length() <= 8) {
      seedByte = (byte) (- 2 * buildSeedString().charAt(0)
                         + buildSeedString().charAt(2));
    } else {
      seedByte = (byte) (buildSeedString().charAt(0)
                         - 2 * buildSeedString().charAt(2));
    }
  }
}
