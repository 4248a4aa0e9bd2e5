package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import main.GameCore;
import main.GameMidlet;

import multime.FakeDisplay;
import multime.MultiME;

/**
 * Entries persist as one record under storageKey in the form "name password name password ", a
 * space inside either stored as '\0'.
 */
final class AccountSwitcher implements Action, CommandListener {
  private TextField nameField;
  private TextField passwordField;
  private Command selectCommand = new Command(Texts.accountListTexts[0], Command.OK, 1);
  private Command backCommand = new Command(Texts.accountListTexts[1], Command.BACK, 2);
  private Command cancelCommand = new Command(Texts.accountListTexts[2], Command.SCREEN, 2);
  private Command saveNewCommand = new Command(Texts.accountListTexts[3], Command.SCREEN, 2);
  private Command saveEditCommand = new Command(Texts.accountListTexts[3], Command.SCREEN, 2);
  private Command deleteCommand = new Command(Texts.accountListTexts[4], Command.SCREEN, 2);
  private Command editCommand = new Command(Texts.accountListTexts[5], Command.SCREEN, 2);
  private Command newCommand = new Command(Texts.accountListTexts[6], Command.SCREEN, 2);
  private String[] names = new String[0];
  private String[] passwords = new String[0];
  private List accountList;
  private String rawData = "";
  private String storageKey = new String(new byte[] {(byte) 108,
                                          (byte) 105, (byte) 115,
                                          (byte) 116, (byte) 73, (byte) 68});

  final public void execute() {
    if (MathUtil.loadRecord(storageKey) != null) {
      rawData =  (new String(MathUtil.loadRecord(storageKey)));
      String[] tokens = splitTokens(rawData, " ");
      // The trailing space yields an empty last token. For example, "a b " splits to [a, b, ""],
      // which gives one pair, and any odd leftover token is ignored. A space inside a name or an
      // password is stored as '\0'. If the record is missing, the previous arrays are kept.
      names = new String[tokens.length / 2];
      passwords = new String[tokens.length / 2];
      for (int i = 0; i < tokens.length - 1; i = i + 2) {
        names[i / 2] = tokens[i].replace('\0', ' ');
        passwords[i / 2] = tokens[i + 1].replace('\0', ' ');
      }
    }
    // An IMPLICIT list: choosing an item fires List.SELECT_COMMAND as well as
    // selectCommand.
    accountList = new List(Texts.accountListTexts[7], List.IMPLICIT, names, null);
    accountList.addCommand(selectCommand);
    accountList.addCommand(backCommand);
    accountList.addCommand(newCommand);
    accountList.addCommand(editCommand);
    accountList.addCommand(deleteCommand);
    accountList.setCommandListener(this);
    showScreen(accountList);
    return;
  }

  final public void commandAction(Command command, Displayable displayable) {
    // The preview hook can consume the command before any handling here.
    if (MultiME.previewCommandAction(this, command, displayable)) {
      return;
    }
    // Select, edit and delete index the arrays with this value. On an empty List it is -1, and
    // they do nothing.
    int selected = accountList.getSelectedIndex();
    if (selected < 0 && (command == selectCommand || command == List.SELECT_COMMAND
      || command == editCommand || command == deleteCommand)) {
      return;
    }
    if (command == selectCommand
      || command == List.SELECT_COMMAND) {
      // The stored pair becomes the account's login and password. The login is lowercased when saved
      // and when connecting.
      String login = names[selected];
      String password = passwords[selected];
      if (GameMidlet.player.pendingItems != null) {
        GameMidlet.player.pendingItems.removeAllElements();
      }
      // The old connection and per-account state are torn down before the new credentials are
      // applied and connect is called.
      SocketManager.getInstance().disconnect();
      Account.getInstance().login
        .set(login.toLowerCase());
      Account.getInstance().password
        .set(password);
      Account.getInstance().save();
      Account.getInstance().reload();
      SessionState.connected = false;
      SessionState.retries = 0;
      PendingRequest.current = null;
      Config.entries.removeAllElements();
      GameMidlet.player = new UnitCard();
      GameMidlet.stats = new Stats();
      GameCore.sprites.removeAllElements();
      MessageCenter.getInstance().selected = null;
      ScreenHistory.current = null;
      HintPanel.instance = null;
      Scheduler.queue.clear();
      if (LobbyScreen.getInstance().dialog.onClose != null) {
        LobbyScreen.getInstance().dialog.onClose.execute();
      }
      Drawing.reset();
      Account.getInstance().apply();
      GameCore.resetState();
      Network.getInstance().connect(login.toLowerCase(), password, "2.2.0");
      GameCore.setStatus(Texts.accountListTexts[12]);
      showScreen(GameCore.canvas);
      return;
    }
    if (command == newCommand) {
      showScreen(buildEditForm("", "", 0));
      return;
    }
    if (command == editCommand) {
      showScreen(buildEditForm(names[selected],
                               passwords[selected], 1));
      return;
    }
    if (command == deleteCommand) {
      // The slot is nulled, and only non-null pairs are written back. execute then reloads the
      // arrays from the record, so the gap disappears.
      names[selected] = null;
      passwords[selected] = null;
      String data = "";
      for (int p = 0; p < names.length; p++) {
        if (names[p] != null) {
          data = data + names[p].replace(' ', '\0') + " "
            + passwords[p].replace(' ', '\0') + " ";
        }
      }
      MathUtil.saveRecord(storageKey, data.getBytes());
      execute();
      return;
    }
    if (command == saveNewCommand) {
      // Appends to rawData as of the last execute, keeping the trailing-space format.
      String data = rawData + nameField.getString().replace(' ', '\0') + " "
        + passwordField.getString().replace(' ', '\0') + " ";
      MathUtil.saveRecord(storageKey, data.getBytes());
      execute();
      return;
    }
    if (command == saveEditCommand) {
      // saveNewCommand and saveEditCommand share a label and are told apart only by identity.
      names[selected] = nameField.getString();
      passwords[selected] = passwordField.getString();
      String data = "";
      for (int p = 0; p < names.length; p++) {
        data = data + names[p].replace(' ', '\0') + " "
          + passwords[p].replace(' ', '\0') + " ";
      }
      MathUtil.saveRecord(storageKey, data.getBytes());
      execute();
      return;
    }
    if (command == cancelCommand) {
      showScreen(accountList);
      return;
    }
    if (command == backCommand) {
      showScreen(GameCore.canvas);
    }
    return;
  }

  private Displayable buildEditForm(String name, String password, int mode) {
    Form form =  (new Form(Texts.accountListTexts[8]));
    form.append(nameField = new TextField(Texts.accountListTexts[9], name, 20, TextField.ANY));
    // The password field is limited to 20 chars and masks its input.
    form.append(passwordField = new TextField(Texts.accountListTexts[10], password, 20, TextField.PASSWORD));
    if (mode == 0) {
      form.addCommand(saveNewCommand);
    } else {
      form.addCommand(saveEditCommand);
    }
    form.addCommand(cancelCommand);
    form.setCommandListener(this);
    return form;
  }

  private static void showScreen(Displayable dis) {
    FakeDisplay.getDisplay(GameMidlet.instance).setCurrent(dis);
  }

  private static String[] splitTokens(String str, String delim) {
    Vector tokens =  (new Vector());
    // Example: "a b " gives [a, b, ""] and "" gives [""], so the result always has at least one
    // element.
    for (int p = str.indexOf(delim); p >= 0; str = str.substring(p + delim.length()), p = str.indexOf(delim)) {
      tokens.addElement(str.substring(0, p));
    }
    tokens.addElement(str);
    String[] result = new String[tokens.size()];
    if (tokens.size() > 0) {
      for (int i = 0; i < tokens.size(); i++) {
        result[i] = (String) tokens.elementAt(i);
      }
    }
    return result;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("gx");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("gx");
  }

}
