package main;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.Action;
import unnamed.Actor;
import unnamed.AvatarBoard;
import unnamed.Backdrop;
import unnamed.BasePopup;
import unnamed.Dialog;
import unnamed.FrameRenderer;
import unnamed.GameView;
import unnamed.GridPopup;
import unnamed.InfoPage;
import unnamed.InputDialog;
import unnamed.ListScroller;
import unnamed.MenuItem;
import unnamed.Primitives;
import unnamed.RoomPainter;
import unnamed.Screen2;
import unnamed.Sprite;
import unnamed.StartMenu;
import unnamed.Strings;
import unnamed.TextFont;
import unnamed.TextPopup;

/**
 * Copy A's game canvas: the frame loop, the screen metrics, key and pointer state, the current
 * screen and the popup over it, and the message, prompt and menu popups.
 */
public class GameCore extends Canvas implements Runnable {
     public static GameCore canvas;
     public static int width;
     public static int height;
     public static int screenCenterX;
     public static int centerY;
     /** Height of the soft-key bar at the bottom. */
     public static int bottomMargin;
     public static int frameCount;
     /** Height of the screen above the soft-key bar, where the map takes taps. */
     public static int contentHeight;
     /** 0 plays by keypad and soft keys, 1 by pointer. */
     public static int inputMode;
     /** 0 at scale 1, 1 at scale 2: sizes grow by uiScale + 1. */
     public static int uiScale;
     /** Big screens get a third more room for icons and labels. */
     public static boolean largeIcons;
     /** Gap between the cells of the icon grid. */
     public static int iconGap;
     /** Sideways offset of the view, taken off the banner's camera start; nothing sets it yet. */
     public static int viewOffset;
     /** While not 0 the banner sits shakeOffset lower; nothing sets them yet. */
     public static int shaking;
     public static int shakeOffset;
     /** The player asked for the tutorials at the avatar's creation; the banner then shows an area's tutorial dialog. */
     public static boolean showTutorial;
     /** 0 until the level map has been shown once, then 1. */
     public static int launchState;
     /** The save slot played; only slot 0 offers the map's back entry and selects from the map. */
     public static int saveSlot;
     /** The level being played. */
     public static int currentLevel;
     /** The level map opens with the tutorial dialog. */
     public static boolean dialogPending;
     public static Object customFont;
     public static boolean customFontEnabled;
     /** Pressed keys by digit: 2, 4, 6, 8 are up, left, right, down, 5 is fire; see the soft keys. */
     public static boolean[] keyStates = new boolean[10];
     public static final int LEFT_SOFT_KEY = 1;
     public static final int RIGHT_SOFT_KEY = 3;
     public static int pointerX;
     public static int pointerY;
     public static boolean pointerPressed;
     public static boolean pointerReleased;
     /** The pointer is down: from its press to its release. */
     public static boolean touched;
     private static int pressX;
     private static int pressY;
     public static Screen2 currentScreen;
     public static BasePopup activePopup;
     /** The text popup that shows messages, prompts and menus. */
     public static TextPopup menu;
     /** The tutorial dialog while it is open. */
     public static Dialog dialog;
     /** The text prompt screen. */
     public static InputDialog inputDialog;
     /** The icon grid popup. */
     public static GridPopup layoutEngine;
     /** The information page last opened. */
     public static InfoPage infoPage;
     /** The entry that menus end with: it only closes the menu. */
     public static MenuItem backItem = new MenuItem(Strings.BACK, -1);
     /** Texts that scroll once across the top of the screen, one after the other (Sprite). */
     public static Vector sprites = new Vector();
     public static TextFont textRenderer = new TextFont(Font.getDefaultFont(), 0x000000);
     public static TextFont itemDrawer = new TextFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0x1E4A14);
     /** The amounts held in stock (StageCardEntry): the default font in green. */
     public static TextFont countFont = new TextFont(Font.getDefaultFont(), 0x1E4A14);
     public static FrameRenderer panel = new FrameRenderer(textRenderer);
     /** The small font. */
     public static TextFont textFont = new TextFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0x000000);
     /** The avatar screen's preview and its backdrop. */
     public static AvatarBoard board = new AvatarBoard();
     public static Backdrop backdrop = new Backdrop();
     /** The lobby screens' painter and the scroller of their lists. */
     public static RoomPainter drawer = new RoomPainter();
     public static ListScroller scroller = new ListScroller();

     public GameCore() {
          setFullScreenMode(true);
          width = getWidth();
          height = getHeight();
          screenCenterX = width / 2;
          centerY = height / 2;
          inputMode = hasPointerEvents() ? 1 : 0;
          GameView.setup(width, height);
          // The actors loaded with the MIDlet's player, before the metrics: their scale is set again.
          Actor.unitSize = GameView.scale;
          uiScale = GameView.scale - 1;
          largeIcons = width >= 240;
          Primitives.palette = new int[] {0xD7F4CB, 0x579147, 0x2E5A24};
          bottomMargin = GameView.lineHeight + 6;
          contentHeight = height - bottomMargin;
          Screen2.headerHeight = GameView.lineHeight + 6;
          Screen2.borderWidth = 8;
          iconGap = 8;
          menu = new TextPopup();
          inputDialog = new InputDialog();
          layoutEngine = new GridPopup();
     }

     public final void run() {
          while (true) {
               frameCount++;
               synchronized (keyStates) {
                    if (currentScreen != null) {
                         currentScreen.update();
                    }
                    if (activePopup != null && !activePopup.visible) {
                         activePopup = null;
                    }
                    if (activePopup != null) {
                         activePopup.update();
                    } else if (currentScreen != null) {
                         currentScreen.updateInput();
                    }
                    for (int i = 0; i < keyStates.length; i++) {
                         keyStates[i] = false;
                    }
                    pointerPressed = false;
                    pointerReleased = false;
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
          if (activePopup != null) {
               activePopup.paint(g);
          } else {
               draw(g);
          }
          paintTicker(g);
     }

     /**
      * Each ticker whose frame has come runs from the right edge to the left, a pixel a frame, over
      * the top of the screen, and is dropped once it has left it.
      */
     private static void paintTicker(Graphics g) {
          for (int i = sprites.size() - 1; i >= 0; i--) {
               Sprite ticker = (Sprite) sprites.elementAt(i);
               int x = width - (frameCount - ticker.startFrame);
               if (x < -ticker.textWidth) {
                    sprites.removeElementAt(i);
               } else if (x <= width) {
                    drawHud(g);
                    g.setColor(0xFFFFFF);
                    g.fillRect(0, 0, width, GameView.lineHeight + 2);
                    textRenderer.drawText(g, ticker.label, x, 1, 0);
               }
          }
     }

     /** Undoes any translation and clip, so that drawing starts again from the whole screen. */
     public static void drawHud(Graphics g) {
          g.translate(-g.getTranslateX(), -g.getTranslateY());
          g.setClip(0, 0, width, height);
     }

     /** Paints the current screen, as under a popup. */
     public static void draw(Graphics g) {
          g.setClip(0, 0, width, height);
          g.setColor(0xFFFFFF);
          g.fillRect(0, 0, width, height);
          if (currentScreen != null) {
               currentScreen.paint(g);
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
          synchronized (keyStates) {
               keyStates[key] = true;
               if (activePopup != null) {
                    activePopup.onTick(key);
               }
          }
     }

     protected final void pointerPressed(int x, int y) {
          synchronized (keyStates) {
               pointerX = x;
               pointerY = y;
               pressX = x;
               pressY = y;
               touched = true;
               pointerPressed = true;
          }
     }

     protected final void pointerDragged(int x, int y) {
          synchronized (keyStates) {
               pointerX = x;
               pointerY = y;
          }
     }

     protected final void pointerReleased(int x, int y) {
          synchronized (keyStates) {
               pointerX = x;
               pointerY = y;
               touched = false;
               pointerReleased = true;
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
          boolean pressed = keyStates[key];
          keyStates[key] = false;
          return pressed;
     }

     /** Whether the pointer is inside the rectangle. */
     public static boolean hit(int x, int y, int w, int h) {
          return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
     }

     /** Paints what lies over every screen: nothing yet. */
     public static void paintOverlay(Graphics g) {
     }

     public static void clearPointer() {
          pointerPressed = false;
          pointerReleased = false;
     }

     public static long currentTime() {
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
     public static String formatRange(int low, int high, boolean money) {
          String text = money ? formatMoney(low) : String.valueOf(low);
          if (high != low) {
               text += " - " + (money ? formatMoney(high) : String.valueOf(high));
          }
          return text;
     }

     /** An item's pair of numbers: the first alone, or with full both, "first - second". */
     public static String describeCell(int first, int second, boolean full) {
          return full ? first + " - " + second : String.valueOf(first);
     }

     /** Soft keys of a screen or panel: by key, or by a tap on their third of the bottom bar. */
     public static void handleSoftKeys(MenuItem left, MenuItem center, MenuItem right) {
          MenuItem pressed = null;
          if (isKeyPressed(LEFT_SOFT_KEY)) {
               pressed = left;
          } else if (isKeyPressed(RIGHT_SOFT_KEY)) {
               pressed = right;
          } else if (pointerPressed && pointerY >= height - bottomMargin) {
               int third = pointerX * 3 / width;
               pressed = third == 0 ? left : third == 1 ? center : right;
               if (pressed != null) {
                    pointerPressed = false;
               }
          }
          if (pressed != null) {
               pressed.activate();
          }
     }

     public static void drawSoftKeys(Graphics g, MenuItem left, MenuItem center, MenuItem right) {
          int y = height - bottomMargin;
          g.setColor(0x579147);
          g.fillRect(0, y, width, bottomMargin);
          y += 3;
          if (left != null) {
               textRenderer.drawText(g, left.label, 3, y, 0);
          }
          if (center != null) {
               textRenderer.drawText(g, center.label, screenCenterX, y, 2);
          }
          if (right != null) {
               textRenderer.drawText(g, right.label, width - 3 - textRenderer.getWidth(right.label), y, 0);
          }
     }

     private static void openPopup(String text, MenuItem item, Vector items) {
          menu.visible = true;
          menu.open(text, item, items);
     }

     /** A message that its OK entry closes. */
     public static void showMessage(String text) {
          showMessage(text, -1, null);
     }

     /** A message whose OK entry runs the action, or hands on the value where there is none. */
     public static void showMessage(String text, int value, Action action) {
          openPopup(text, action != null ? new MenuItem(Strings.OK, action) : new MenuItem(Strings.OK, value), null);
     }

     public static void showPrompt(String text, Action action) {
          showMessage(text, -1, action);
     }

     /** A titled list of entries to choose from. */
     public static void showMenu(String title, Vector items) {
          openPopup(title, null, items);
     }

     /** Asks the question; yes runs the action. */
     public static void showMenu(String question, Action action) {
          Vector items = new Vector();
          items.addElement(new MenuItem(Strings.YES, action));
          items.addElement(new MenuItem(Strings.NO, -1));
          openPopup(question, null, items);
     }

     /** A busy text without an entry, until the next popup replaces it. */
     public static void setStatus(String text) {
          openPopup(text, null, null);
     }

     /** Shows the settings menu again, after one of its entries changed a setting. */
     public static void refreshSettings() {
          StartMenu.showSettings();
     }

     /** After the login: the first in-game screen, which holds the game's main menu. */
     public static void enterGame() {
          new StartMenu(true).onEnter();
     }

     public static void closeMenu() {
          activePopup = null;
     }

     /**
      * Drops what the last account or level left on the screen: its popup, its dialog and any tap
      * not yet read.
      */
     public static void resetState() {
          activePopup = null;
          dialog = null;
          clearPointer();
     }

     /** Back to the start menu. */
     public static void returnToMenu() {
          new StartMenu().onEnter();
     }
}
