/*
 * Keeps a list of name and value pairs under one RandomUtil record and lets the user pick, add,
 * edit or delete them through LCDUI screens. show loads and parses the record into the parallel
 * keys and values arrays and shows them in a List. commandAction reacts to the List and to the
 * form from createEditForm, whose text fields it reads back. Every add, save or delete writes the
 * whole record and calls show again, so the arrays mirror what was last saved. Picking an entry
 * resets the game's global state and starts Engine with that pair.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import multime.FakeDisplay;
import multime.MultiME;

final class SavedListScreen implements Action2, CommandListener
{

    /**
     * addCommand and saveCommand share one label but are distinct objects, and commandAction tells
     * all commands apart by identity.
     */
    private Command okCommand = new Command(Texts2.accountListTexts[0], Command.OK, 1);
    private Command backCommand = new Command(Texts2.accountListTexts[1], Command.BACK, 2);
    private Command cancelCommand = new Command(Texts2.accountListTexts[2], Command.SCREEN, 2);
    private Command addCommand = new Command(Texts2.accountListTexts[3], Command.SCREEN, 2);
    private Command saveCommand = new Command(Texts2.accountListTexts[3], Command.SCREEN, 2);
    private Command deleteCommand = new Command(Texts2.accountListTexts[4], Command.SCREEN, 2);
    private Command editCommand = new Command(Texts2.accountListTexts[5], Command.SCREEN, 2);
    private Command newCommand = new Command(Texts2.accountListTexts[6], Command.SCREEN, 2);

    /**
     * Parallel arrays: index i of keys and values is one entry; both stay empty until show finds a
     * record.
     */
    private String[] keys = new String[0];
    private String[] values = new String[0];
    private List entryList;
    private TextField nameField;
    private TextField valueField;

    /**
     * The record text as last loaded; the add command appends to it, so a new pair goes at the
     * end.
     */
    private String rawData = "";

    private String storageKey = new String(new byte[]
            {
                108, 105, 115, 116, 73, 68
            });

    static
    {
        MultiME.classLoaded("tf");
    }

    public final void show()
    {
        // If no record exists, the arrays keep their previous contents.
        if (RandomUtil.load(this.storageKey) != null)
        {
            this.rawData = new String(RandomUtil.load(this.storageKey));
            // Stored as space-separated name/value pairs; a space inside one is stored as '\0'.
            String[] split = splitString(this.rawData, " ");
            // An odd part count drops the last piece. Example: "a b " splits into ["a", "b", ""],
            // and 3 / 2 gives 1 pair.
            this.keys = new String[split.length / 2];
            this.values = new String[split.length / 2];
            // Stepping by two with i < length - 1 guarantees split[i + 1] exists; for "a b c d "
            // (5 parts) the loop runs for i = 0 and 2.
            for (int i = 0; i < split.length - 1; i += 2)
            {
                this.keys[i / 2] = split[i].replace('\0', ' ');
                this.values[i / 2] = split[i + 1].replace('\0', ' ');
            }
        }
        FakeDisplay display = FakeDisplay.getDisplay(main.GameApp.midlet);
        String[] keys = this.keys;
        SavedListScreen self = this;
        this.entryList = new List(Texts2.accountListTexts[7], List.IMPLICIT, keys, null);
        self.entryList.addCommand(this.okCommand);
        self.entryList.addCommand(this.backCommand);
        self.entryList.addCommand(this.newCommand);
        self.entryList.addCommand(this.editCommand);
        self.entryList.addCommand(this.deleteCommand);
        self.entryList.setCommandListener(self);
        display.setCurrent(this.entryList);
    }

    @Override
	public final void commandAction(Command cmd, Displayable displayable)
    {
        if (MultiME.previewCommandAction(this, cmd, displayable))
        {
            return;
        }
        // This is the List's selection even when the command comes from the edit form, so save
        // overwrites the entry that was selected when edit was chosen.
        int selected = this.entryList.getSelectedIndex();
        // Select, edit and delete need a selected entry: on an empty list there is none (-1).
        if (selected < 0 && (cmd == this.okCommand || cmd == List.SELECT_COMMAND
            || cmd == this.editCommand || cmd == this.deleteCommand))
        {
            return;
        }
        if (cmd == this.okCommand || cmd == List.SELECT_COMMAND)
        {
            String name = this.keys[selected];
            String session = this.values[selected];

            if (main.GameApp.player.items != null)
            {
                main.GameApp.player.items.removeAllElements();
            }
            // The old connection is dropped before the new name and value are stored. The session,
            // caches, player, stats and sprites are then rebuilt before Engine starts.
            SocketClient.getInstance().disconnect();
            SessionManager.getInstance().username.set(name.toLowerCase());
            SessionManager.getInstance().serverAddress.set(session);
            SessionManager.getInstance().prepare();
            SessionManager.getInstance().resetState();
            RoomRenderer.ready = false;
            RoomRenderer.selected = 0;
            Settings.cache = null;
            World.entries.removeAllElements();
            main.GameApp.player = new OwnerUnit();
            main.GameApp.stats = new StatBlock();
            main.StatusReporterAlt.sprites.removeAllElements();
            ResourceManager.getInstance().data = null;
            ScreenStack.instance = null;
            SaveSystem.instance = null;
            Persistence.store.flush();
            if (Session.getInstance().ui.task != null)
            {
                Session.getInstance().ui.task.show();
            }
            Monsters.reset();
            SessionManager.getInstance().loadAll();
            main.StatusReporterAlt.refresh();
            // The name is lowercased here just as it was for the stored username, so both use the
            // same form.
            Engine.getInstance().start(name.toLowerCase(), session, "2.2.0");
            main.StatusReporterAlt.showProgress(Texts2.accountListTexts[12]);
            showScreen(main.StatusReporterAlt.mainScreen);
            return;
        }
        if (cmd == this.newCommand)
        {
            // Mode 0 gives the form an add command and empty fields.
            showScreen(createEditForm("", "", 0));
        }
        else if (cmd == this.editCommand)
        {
            showScreen(createEditForm(this.keys[selected], this.values[selected], 1));
        }
        else if (cmd == this.deleteCommand)
        {
            // Deleting nulls the entry, then rewrites the record from the entries that remain; for
            // keys a, b, c with values x, y, z, deleting b writes "a x c z ".
            this.keys[selected] = null;
            this.values[selected] = null;
            String serialized = "";
            for (int i = 0; i < this.keys.length; i++)
            {
                if (this.keys[i] != null)
                {
                    serialized = new StringBuffer().append(serialized).append(this.keys[i].replace(' ', '\0')).append(" ").append(this.values[i].replace(' ', '\0')).append(" ").toString();
                }
            }
            RandomUtil.save(this.storageKey, serialized.getBytes());
            this.show();
        }
        else if (cmd == this.addCommand)
        {
            String newData = new StringBuffer().append(this.rawData).append(this.nameField.getString().replace(' ', '\0')).append(" ").append(this.valueField.getString().replace(' ', '\0')).append(" ").toString();
            RandomUtil.save(this.storageKey, newData.getBytes());
            this.show();
        }
        else if (cmd == this.saveCommand)
        {
            // The field text goes into the arrays as typed; the loop below swaps spaces for '\0'
            // only in the saved record.
            this.keys[selected] = this.nameField.getString();
            this.values[selected] = this.valueField.getString();
            String serialized = "";
            for (int i = 0; i < this.keys.length; i++)
            {
                serialized = new StringBuffer().append(serialized).append(this.keys[i].replace(' ', '\0')).append(" ").append(this.values[i].replace(' ', '\0')).append(" ").toString();
            }
            RandomUtil.save(this.storageKey, serialized.getBytes());
            this.show();
        }
        else if (cmd == this.cancelCommand)
        {
            // Leaves the record unchanged and returns to the List.
            showScreen(this.entryList);
        }
        else if (cmd == this.backCommand)
        {
            showScreen(main.StatusReporterAlt.mainScreen);
        }
    }

    /**
     * Both fields take at most 20 characters and the value field masks its input; mode 0 selects
     * the add command and any other mode the save command.
     */
    private Displayable createEditForm(String player, String session, int mode)
    {
        Form form = new Form(Texts2.accountListTexts[8]);
        this.nameField = new TextField(Texts2.accountListTexts[9], player, 20, TextField.ANY);
        form.append(this.nameField);
        this.valueField = new TextField(Texts2.accountListTexts[10], session, 20, TextField.PASSWORD);
        form.append(this.valueField);
        if (mode == 0)
        {
            form.addCommand(this.addCommand);
        }
        else
        {
            form.addCommand(this.saveCommand);
        }
        form.addCommand(this.cancelCommand);
        form.setCommandListener(this);
        return form;
    }

    /**
     * Switches the midlet's FakeDisplay to the given screen.
     */
    private static void showScreen(Displayable next)
    {
        FakeDisplay.getDisplay(main.GameApp.midlet).setCurrent(next);
    }

    /**
     * Splits on every occurrence of the delimiter and keeps empty pieces: "a  b" with two spaces
     * gives ["a", "", "b"], and an empty source gives one empty string.
     */
    private static String[] splitString(String source, String delimiter)
    {
        Vector parts = new Vector();
        for (int index = source.indexOf(delimiter); index >= 0; index = source.indexOf(delimiter))
        {
            String section = source.substring(0, index);
            source = source.substring(index + delimiter.length());
            parts.addElement(section);
        }
        parts.addElement(source);
        String[] result = new String[parts.size()];
        if (parts.size() > 0)
        {
            for (int i = 0; i < parts.size(); i++)
            {
                result[i] = (String) parts.elementAt(i);
            }
        }
        return result;
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("tf");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
