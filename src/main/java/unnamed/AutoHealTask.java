/*
 * Items 13, 12 and 0 of EmptyTask.table are checked on every run. Items 5, 6, 7 and the group 9 to
 * 11 are checked only when units of matching types appear in GameData.animals. Each request asks
 * for the amount that would bring the count to 99. The whole check is skipped while
 * PollingFetcher.verified is set.
 */
package unnamed;

import main.StatusReporterAlt;

import multime.MultiME;

final class AutoHealTask implements Action2 {

    // Tops up every needed item whose count is below 70 to 99, depending on the unit kinds present.
    public final void show() {
        // allOffline becomes 1 as soon as any top-up request is sent, and the six flags record
        // which unit types from 50 to 56 are present.
        int allOffline = 0;
        int hasProxy = 0;
        int hasScanner = 0;
        int hasRemote = 0;
        int hasDrone = 0;
        int hasAntenna = 0;
        int hasLab = 0;

        if (PollingFetcher.verified) {
            return;
        }

        // One scan sets one flag per matching type, while type 53 and any other value set none.
        for (int k = 0; k < GameData.animals.size(); k++) {
            Unit unit = (Unit) GameData.animals.elementAt(k);
            switch (unit.type) {
                case 50:
                    hasDrone = 1;
                    break;
                case 51:
                    hasAntenna = 1;
                    break;
                case 52:
                    hasScanner = 1;
                    break;
                case 54:
                    hasLab = 1;
                    break;
                case 55:
                    hasRemote = 1;
                    break;
                case 56:
                    hasProxy = 1;
                    break;
            }
        }

        // Example: a count of 30 sends a request for 99 - 30 = 69, and a count of 70 or more sends
        // nothing.
        if (Utils.getItemCount(EmptyTask.table[13]) < 70) {
            ServerClient.getInstance().apply((short) EmptyTask.table[13], (byte) (99 - Utils.getItemCount(EmptyTask.table[13])), 1);
            allOffline = 1;
        }

        if (Utils.getItemCount(EmptyTask.table[12]) < 70) {
            ServerClient.getInstance().apply((short) EmptyTask.table[12], (byte) (99 - Utils.getItemCount(EmptyTask.table[12])), 1);
            allOffline = 1;
        }

        if (Utils.getItemCount(EmptyTask.table[0]) < 70) {
            ServerClient.getInstance().apply((short) EmptyTask.table[0], (byte) (99 - Utils.getItemCount(EmptyTask.table[0])), 1);
            allOffline = 1;
        }

        // Item 5 is topped up only when a type 54 unit is present.
        if (hasLab != 0 && Utils.getItemCount(EmptyTask.table[5]) < 70) {
            ServerClient.getInstance().apply((short) EmptyTask.table[5], (byte) (99 - Utils.getItemCount(EmptyTask.table[5])), 1);
            allOffline = 1;
        }

        // Item 6 is needed by type 50 or type 56 units.
        if (hasDrone != 0 || hasProxy != 0) {
            if (Utils.getItemCount(EmptyTask.table[6]) < 70) {
                ServerClient.getInstance().apply((short) EmptyTask.table[6], (byte) (99 - Utils.getItemCount(EmptyTask.table[6])), 1);
                allOffline = 1;
            }
        }

        // Item 7 is needed by type 52, 51 or 55 units.
        if (hasScanner != 0 || hasAntenna != 0 || hasRemote != 0) {
            if (Utils.getItemCount(EmptyTask.table[7]) < 70) {
                ServerClient.getInstance().apply((short) EmptyTask.table[7], (byte) (99 - Utils.getItemCount(EmptyTask.table[7])), 1);
                allOffline = 1;
            }
        }

        // Items 9, 10 and 11 are checked when any of types 50, 51, 52, 55 or 56 is present, so a
        // lone type 54 unit does not trigger them.
        if (hasDrone != 0 || hasProxy != 0 || hasScanner != 0 || hasAntenna != 0 || hasRemote != 0) {
            if (Utils.getItemCount(EmptyTask.table[9]) < 70) {
                ServerClient.getInstance().apply((short) EmptyTask.table[9], (byte) (99 - Utils.getItemCount(EmptyTask.table[9])), 1);
                allOffline = 1;
            }

            if (Utils.getItemCount(EmptyTask.table[10]) < 70) {
                ServerClient.getInstance().apply((short) EmptyTask.table[10], (byte) (99 - Utils.getItemCount(EmptyTask.table[10])), 1);
                allOffline = 1;
            }

            if (Utils.getItemCount(EmptyTask.table[11]) < 70) {
                ServerClient.getInstance().apply((short) EmptyTask.table[11], (byte) (99 - Utils.getItemCount(EmptyTask.table[11])), 1);
                allOffline = 1;
            }
        }

        // The healthy message appears only when not one request was sent.
        if (allOffline == 0) {
            StatusReporterAlt.showMessage(Texts2.healthyMessage);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("oy");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("oy");
    }
}
