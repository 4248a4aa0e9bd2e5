/*
 * Runs forever on its own thread. Each pass reads a bundled resource through readVerifiedResource
 * and puts the text in a Sprite4 whose x is the negated pixel width of the text and whose yPos is
 * StatusReporterAlt.tick + 10. It adds the sprite to the shared sprite list and then sleeps 700000
 * ms, also after an IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import multime.MultiME;

final class PollingFetcher implements Runnable
{

    static boolean verified;

    static
    {
        MultiME.classLoaded("tb");
        verified = true;
    }

    @Override
	public void run()
    {
        while (true)
        {
            try
            {
                String xmlData = this.readVerifiedResource(new String(new byte[]
                        {
                            47, 102
                        }));
                Sprite4 flyEntity;
                (flyEntity = new Sprite4(xmlData, -main.StatusReporterAlt.font.stringWidth(xmlData))).yPos = main.StatusReporterAlt.tick + 10;
                main.StatusReporterAlt.sprites.addElement(flyEntity);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            Utils.sleep(700000);
        }
    }

    private String readVerifiedResource(String path) throws IOException
    {
        InputStream is = MultiME.getResourceAsStream(this.getClass(), path, "tb");
        int total = 0;
        // The buffer is sized from available() and filled by a single read call.
        byte[] buf = new byte[is.available()];
        is.read(buf, 0, buf.length);
        // Every byte but the last is stored negated; the last one holds the checksum.
        for (int i = 0; i < buf.length - 1; i++)
        {
            buf[i] = (byte) (-buf[i]);
            total += buf[i];
        }
        // Example: stored bytes -4, -6, x restore to 4 and 6, giving a total of 10, and 10 % 3 =
        // 1, so x must be -1; on a mismatch the midlet is destroyed.
        if (total % buf.length != (-buf[buf.length - 1]))
        {
            main.GameApp.midlet.destroyApp(true);
            return null;
        }
        verified = false;
        return new String(buf, new String(new byte[]
                {
                    85, 84, 70, 45, 56
                }));
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("tb");
        verified = true;
    }

    public static void staticSuperCleaningRoutine()
    {
        verified = false;
    }
}
