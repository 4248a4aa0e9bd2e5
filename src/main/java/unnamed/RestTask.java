package unnamed;

import multime.MultiME;

final class RestTask implements Action2 {

    public final void show() {
        // Every run sends the same rest time, 10000, with 0 as the second argument.
        ServerClient.getInstance().rest(restTime, 0);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("po");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("po");
    }

    public RestTask() {
    }
    private int restTime = 10000;
}

/*
RestTask - Sends a rest request with a time of 10000 to the server.
*/
