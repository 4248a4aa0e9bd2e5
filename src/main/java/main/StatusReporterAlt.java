package main;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.Action2;
import unnamed.AvatarBoard2;
import unnamed.Backdrop2;
import unnamed.BaseScreen;
import unnamed.Entity;
import unnamed.InfoPage2;
import unnamed.Dialog2;
import unnamed.FrameRenderer;
import unnamed.IconGrid;
import unnamed.ItemListPopup;
import unnamed.ListMenu;
import unnamed.LobbyPainter;
import unnamed.MenuBase;
import unnamed.MenuItem3;
import unnamed.ScreenStack;
import unnamed.ScrollState;
import unnamed.Sprite4;
import unnamed.StartMenu2;
import unnamed.Strings2;
import unnamed.TextFont;
import unnamed.TextInput;
import unnamed.UiConstants;

/**
 * Copy B's game canvas: the frame loop, the screen metrics, key and pointer state, the current
 * screen and the popup over it, and the message, prompt and menu popups.
 */
public class StatusReporterAlt extends Canvas implements Runnable {
     public static StatusReporterAlt mainScreen;
     public static int screenWidth;
     public static int height;
     public static int screenCenterX;
     public static int centerY;
     /** Height of the soft-key bar at the bottom. */
     public static int bottomBarHeight;
     public static int tick;
     /** Height of the screen above the soft-key bar, where the map takes taps. */
     public static int contentHeight;
     /** Sideways offset of the view (twin of GameCore.viewOffset); choosing a target clears it. */
     public static int viewOffset;
     /** While not 0 the banner sits shakeOffset lower; nothing sets them yet. */
     public static int shaking;
     public static int shakeOffset;
     /** The player asked for the tutorials at the avatar's creation; the banner then shows an area's tutorial dialog. */
     public static boolean showTutorial;
     /** Set while the game runs; a game reset clears it and the frame loop starts the game over. */
     public static boolean running;
     /** 0 plays by keypad and soft keys, 1 by pointer. */
     public static int mode;
     /** The device has a pointer (mode 1). */
     public static boolean hasPointer;
     /** What the canvas shows: 1 once a lobby room screen has opened. */
     public static int renderState;
     /** 0 at scale 1, 1 at scale 2: sizes grow by scaleLevel + 1. */
     public static int scaleLevel;
     /** Big screens get a third more room for icons and labels. */
     public static boolean wideLayout;
     /** Gap between the cells of the icon grid, and room beside the screen's edges. */
     public static int margin;
     /** 0 until the level map has been shown once, then 1. */
     public static int launchState;
     /** The save slot played; only slot 0 offers the map's back entry and selects from the map. */
     public static int saveSlot;
     /** The level being played. */
     public static int currentLevel;
     /** The level map opens with the tutorial dialog. */
     public static boolean dialogPending;
     public static Object touchHandler;
     public static boolean touchEnabled;
     /** Pressed keys by digit: 2, 4, 6, 8 are up, left, right, down, 5 is fire; see the soft keys. */
     public static boolean[] flags = new boolean[10];
     public static final int LEFT_SOFT_KEY = 1;
     public static final int RIGHT_SOFT_KEY = 3;
     public static int pointerX;
     public static int pointerY;
     public static boolean tapped;
     public static boolean selectReleased;
     /** The pointer is down: from its press to its release. */
     public static boolean touched;
     private static int pressX;
     private static int pressY;
     public static BaseScreen activeScreen;
     public static MenuBase popup;
     /** The text popup that shows messages, prompts and menus. */
     public static ItemListPopup popupMenu;
     /** The tutorial dialog while it is open. */
     public static Dialog2 dialog;
     /** The icon grid popup. */
     public static IconGrid listView;
     /** The text prompt screen. */
     public static TextInput textInput;
     /** The information page last opened. */
     public static InfoPage2 infoPage;
     /** The entry that menus end with: it only closes the menu. */
     public static MenuItem3 backItem = new MenuItem3(Strings2.BACK, -1);
     /** Texts that scroll once across the top of the screen, one after the other (Sprite4). */
     public static Vector sprites = new Vector();
     public static TextFont font = new TextFont(Font.getDefaultFont(), 0x000000);
     public static TextFont itemFont = new TextFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0x1E4A14);
     /** Amounts the player has in stock; missing ones are drawn in font. */
     public static TextFont countFont = new TextFont(Font.getDefaultFont(), 0x1E4A14);
     /** The small font of the labels on the map. */
     public static TextFont smallFont = new TextFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0x000000);
     public static FrameRenderer frameRenderer = new FrameRenderer(font);
     /** Painter and scroller of the lobby screens. */
     public static LobbyPainter drawer = new LobbyPainter();
     public static ScrollState scroller = new ScrollState();
     /** The avatar screen's preview and its backdrop. */
     public static AvatarBoard2 board = new AvatarBoard2();
     public static Backdrop2 backdrop = new Backdrop2();

     public StatusReporterAlt() {
          setFullScreenMode(true);
          screenWidth = getWidth();
          height = getHeight();
          screenCenterX = screenWidth / 2;
          centerY = height / 2;
          hasPointer = hasPointerEvents();
          mode = hasPointer ? 1 : 0;
          UiConstants.setup(screenWidth, height);
          // The entities loaded with the MIDlet's player, before the metrics: their scale is set again.
          Entity.scale = UiConstants.scale;
          scaleLevel = UiConstants.scale - 1;
          wideLayout = screenWidth >= 240;
          ListMenu.palette = new int[] {0xD7F4CB, 0x579147, 0x2E5A24};
          bottomBarHeight = UiConstants.lineHeight + 6;
          contentHeight = height - bottomBarHeight;
          BaseScreen.titleBarHeight = UiConstants.lineHeight + 6;
          BaseScreen.margin = 8;
          margin = 8;
          popupMenu = new ItemListPopup();
          listView = new IconGrid();
          textInput = new TextInput();
          running = true;
     }

     public final void run() {
          while (true) {
               tick++;
               synchronized (flags) {
                    if (!running) {
                         // A game reset (ResetGameAction2) stopped the game: it starts over.
                         running = true;
                         enterGame();
                    }
                    if (activeScreen != null) {
                         activeScreen.update();
                    }
                    if (popup != null && !popup.visible) {
                         popup = null;
                    }
                    if (popup != null) {
                         popup.update();
                    } else if (activeScreen != null) {
                         activeScreen.handleInput();
                    }
                    for (int i = 0; i < flags.length; i++) {
                         flags[i] = false;
                    }
                    tapped = false;
                    selectReleased = false;
               }
               repaint();
               serviceRepaints();
               try {
                    Thread.sleep(50);
               } catch (InterruptedException e) {
                    return;
               }
          }
     }

     protected final void paint(Graphics g) {
          if (popup != null) {
               popup.paint(g);
          } else {
               drawBackground(g);
          }
          paintTicker(g);
     }

     /**
      * Each ticker whose frame has come runs from the right edge to the left, a pixel a frame, over
      * the top of the screen, and is dropped once it has left it.
      */
     private static void paintTicker(Graphics g) {
          for (int i = sprites.size() - 1; i >= 0; i--) {
               Sprite4 ticker = (Sprite4) sprites.elementAt(i);
               int x = screenWidth - (tick - ticker.yPos);
               if (x < -ticker.width) {
                    sprites.removeElementAt(i);
               } else if (x <= screenWidth) {
                    resetGraphics(g);
                    g.setColor(0xFFFFFF);
                    g.fillRect(0, 0, screenWidth, UiConstants.lineHeight + 2);
                    font.drawString(g, ticker.text, x, 1, 0);
               }
          }
     }

     /** Undoes any translation and clip, so that drawing starts again from the whole screen. */
     public static void resetGraphics(Graphics g) {
          g.translate(-g.getTranslateX(), -g.getTranslateY());
          g.setClip(0, 0, screenWidth, height);
     }

     /** Paints the current screen, as under a popup. */
     public static void drawBackground(Graphics g) {
          g.setClip(0, 0, screenWidth, height);
          g.setColor(0xFFFFFF);
          g.fillRect(0, 0, screenWidth, height);
          if (activeScreen != null) {
               activeScreen.drawContents(g);
          }
     }

     protected final void keyPressed(int keyCode) {
          int key;
          switch (keyCode) {
               case -6:
                    key = LEFT_SOFT_KEY;
                    break;
               case -7:
                    key = RIGHT_SOFT_KEY;
                    break;
               default:
                    switch (getGameAction(keyCode)) {
                         case UP:
                              key = 2;
                              break;
                         case LEFT:
                              key = 4;
                              break;
                         case RIGHT:
                              key = 6;
                              break;
                         case DOWN:
                              key = 8;
                              break;
                         case FIRE:
                              key = 5;
                              break;
                         default:
                              return;
                    }
          }
          synchronized (flags) {
               flags[key] = true;
               if (popup != null) {
                    popup.handleInput(key);
               }
          }
     }

     protected final void pointerPressed(int x, int y) {
          synchronized (flags) {
               pointerX = x;
               pointerY = y;
               pressX = x;
               pressY = y;
               touched = true;
               tapped = true;
          }
     }

     protected final void pointerDragged(int x, int y) {
          synchronized (flags) {
               pointerX = x;
               pointerY = y;
          }
     }

     protected final void pointerReleased(int x, int y) {
          synchronized (flags) {
               pointerX = x;
               pointerY = y;
               touched = false;
               selectReleased = true;
          }
     }

     /** How far the pointer has moved left since its press. */
     public static int touchX() {
          return pressX - pointerX;
     }

     /** How far the pointer has moved up since its press. */
     public static int touchY() {
          return pressY - pointerY;
     }

     /** Whether the key was pressed in this frame; reading it uses it up. */
     public static boolean isKeyPressed(int key) {
          boolean pressed = flags[key];
          flags[key] = false;
          return pressed;
     }

     /** Whether the pointer is inside the rectangle. */
     public static boolean hitTest(int x, int y, int w, int h) {
          return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
     }

     /** Paints what lies over every screen: nothing yet. */
     public static void paintOverlay(Graphics g) {
     }

     public static void closePopup() {
          tapped = false;
          selectReleased = false;
     }

     public static long nowMillis() {
          return System.currentTimeMillis();
     }

     /** An amount of money with its thousands set apart by dots: 1500 gives 1.500. */
     public static String formatMoney(int amount) {
          String digits = String.valueOf(Math.abs(amount));
          StringBuffer text = new StringBuffer();
          for (int i = 0; i < digits.length(); i++) {
               if (i > 0 && (digits.length() - i) % 3 == 0) {
                    text.append('.');
               }
               text.append(digits.charAt(i));
          }
          return amount < 0 ? "-" + text : text.toString();
     }

     /** Two prices as a range, "low - high", or one where both are the same; money groups them. */
     public static String formatPrice(int low, int high, boolean money) {
          String text = money ? formatMoney(low) : String.valueOf(low);
          if (high != low) {
               text += " - " + (money ? formatMoney(high) : String.valueOf(high));
          }
          return text;
     }

     /** An item's pair of numbers: the first alone, or with full both, "first - second". */
     public static String describePoints(int first, int second, boolean full) {
          return full ? first + " - " + second : String.valueOf(first);
     }

     /** Soft keys of a screen or panel: by key, or by a tap on their third of the bottom bar. */
     public static void handleSoftKeys(MenuItem3 left, MenuItem3 center, MenuItem3 right) {
          MenuItem3 pressed = null;
          if (isKeyPressed(LEFT_SOFT_KEY)) {
               pressed = left;
          } else if (isKeyPressed(RIGHT_SOFT_KEY)) {
               pressed = right;
          } else if (tapped && pointerY >= height - bottomBarHeight) {
               int third = pointerX * 3 / screenWidth;
               pressed = third == 0 ? left : third == 1 ? center : right;
               if (pressed != null) {
                    tapped = false;
               }
          }
          if (pressed != null) {
               pressed.invoke();
          }
     }

     public static void drawSoftKeys(Graphics g, MenuItem3 left, MenuItem3 center, MenuItem3 right) {
          int y = height - bottomBarHeight;
          g.setColor(0x579147);
          g.fillRect(0, y, screenWidth, bottomBarHeight);
          y += 3;
          if (left != null) {
               font.drawString(g, left.name, 3, y, 0);
          }
          if (center != null) {
               font.drawString(g, center.name, screenCenterX, y, 2);
          }
          if (right != null) {
               font.drawString(g, right.name, screenWidth - 3 - font.stringWidth(right.name), y, 0);
          }
     }

     private static void openPopup(String text, MenuItem3 item, Vector items) {
          popupMenu.visible = true;
          popupMenu.open(text, item, items);
     }

     /** A message that its OK entry closes. */
     public static void showMessage(String text) {
          showPrompt(text, -1, null);
     }

     /** A message whose OK entry runs the action, or hands on the kind where there is none. */
     public static void showPrompt(String text, int kind, Action2 action) {
          openPopup(text, action != null ? new MenuItem3(Strings2.OK, action) : new MenuItem3(Strings2.OK, kind), null);
     }

     /** A titled list of entries to choose from. */
     public static void showMenu(String title, Vector items) {
          openPopup(title, null, items);
     }

     /** Asks the question; yes runs the action. */
     public static void showDialog(String question, Action2 action) {
          Vector items = new Vector();
          items.addElement(new MenuItem3(Strings2.YES, action));
          items.addElement(new MenuItem3(Strings2.NO, -1));
          openPopup(question, null, items);
     }

     /** A busy text without an entry, until the next popup replaces it. */
     public static void showProgress(String text) {
          openPopup(text, null, null);
     }

     /** Shows the settings menu again, after one of its entries changed a setting. */
     public static void refreshOptions() {
          StartMenu2.showSettings();
     }

     /** After the login: the first in-game screen, which holds the game's main menu. */
     public static void enterGame() {
          new StartMenu2(true).activate();
     }

     public static void closeMenu() {
          popup = null;
     }

     /** Back to the screen that the current one covers. */
     public static void popScreen() {
          ScreenStack.getInstance().back();
     }

     /** Back to the start menu. */
     public static void reset() {
          new StartMenu2().activate();
     }

     /**
      * Drops what the last account or level left on the screen: its popup, its dialog and any tap
      * not yet read.
      */
     public static void refresh() {
          popup = null;
          dialog = null;
          closePopup();
     }
}
