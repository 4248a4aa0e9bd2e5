package multime;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/**
 * Stand-in for the multi-instance runtime that hosted both copies of the game in one jar. Each
 * MIDlet runs on its own here, so this only loads resources for it and lets every command reach
 * its listener.
 */
public final class MultiME {
    private MultiME() {
    }

    /** The runtime kept a list of loaded classes; one program per JVM needs none. */
    public static void classLoaded(String name) {
    }

    public static Image createImage(String path, String owner) throws IOException {
        return Image.createImage(path);
    }

    /** The whole resource, buffered, so that available() is its size. */
    public static InputStream getResourceAsStream(Class caller, String path, String owner) throws IOException {
        InputStream in = caller.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("no resource " + path);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
            return new ByteArrayInputStream(out.toByteArray());
        } finally {
            in.close();
        }
    }

    /** Never consumes a command: each goes on to its listener. */
    public static boolean previewCommandAction(CommandListener listener, Command command, Displayable displayable) {
        return false;
    }
}
