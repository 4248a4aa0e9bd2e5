package unnamed;

import multime.MultiME;

/**
 * Implements Action rather than Action2. On execute it sends the stored byte under
 * GameState.session.
 */
final class SendByteAction implements Action
{
    private final byte code;

    SendByteAction(final byte code) {
        this.code = code;
    }

    @Override
    public final void execute() {
        Network2.getInstance().send(GameState.session, this.code);
    }

    static {
        MultiME.classLoaded("x");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("x");
    }

    public static void staticSuperCleaningRoutine() {}
}
