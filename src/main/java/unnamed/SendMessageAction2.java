/*
 * An action holding a recipient and a body fixed at construction. Each show sends them through
 * GameApp.sendMessage, with the body passed as a new string built through a StringBuffer.
 */
package unnamed;

import main.GameApp;
import multime.MultiME;

final class SendMessageAction2 implements Action2
{

    static {
        MultiME.classLoaded("rn");
    }

    SendMessageAction2(String recipient, String body)
    {
        this.recipient = recipient;
        this.body = body;
    }

    public final void show()
    {
        GameApp.sendMessage(recipient, (new StringBuffer()).append(body).toString());
    }

    private final String recipient;
    private final String body;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("rn");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
