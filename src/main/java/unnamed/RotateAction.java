/*
 * Menu action that moves GameState3's phase, a value from 0 to 7, by a fixed table for each of
 * keys 8, 2, 6 and 4, and writes the result back to the shared state.
 */
package unnamed;

import main.StatusReporterAlt;
import multime.MultiME;

final class RotateAction implements Action2
{
    static
    {
        MultiME.classLoaded("xx");
    }

    // Keys 8, 2, 6 and 4 move the index; it is stored back only when marked as changed.
    public final void show()
    {
        int dir = GameState3.getInstance().phase;

        // The keys are tested as an else-if chain in the order 8, 2, 6, 4, so only the first
        // pressed key in that order counts for a call.
        if (StatusReporterAlt.isKeyPressed(8))
        {
            // Key 8 maps 0 to 5, 1 to 4, 2 to 7, 3 to 6 and 4 to 7; 5, 6 and 7 stay as they are.
            if (dir == 0)
                dir = 5;
            else
                if (dir == 1)
                    dir = 4;
                else
                    if (dir == 3)
                        dir = 6;
                    else
                        if (dir == 2)
                            dir = 7;
                        else
                            if (dir == 4)
                                dir = 7;
            GameState3.getInstance().changed = true;
        }
        else
            if (StatusReporterAlt.isKeyPressed(2))
            {
                // Key 2 maps 3 to 0, 4 to 1, 5 to 0, 6 to 3 and 7 to 4; 0, 1 and 2 stay.
                if (dir == 4)
                    dir = 1;
                else
                    if (dir == 5)
                        dir = 0;
                    else
                        if (dir == 6)
                            dir = 3;
                        else
                            if (dir == 7)
                                dir = 4;
                            else
                                if (dir == 3)
                                    dir = 0;
                GameState3.getInstance().changed = true;
            }
            else
                if (StatusReporterAlt.isKeyPressed(6))
                {
                    // Key 6 maps 0 to 3, 1 to 2, 3 to 4, 4 to 2, 5 to 3 and 6 to 7; 2 and 7 stay.
                    if (dir == 0)
                        dir = 3;
                    else
                        if (dir == 1)
                            dir = 2;
                        else
                            if (dir == 3)
                                dir = 4;
                            else
                                if (dir == 4)
                                    dir = 2;
                                else
                                    if (dir == 6)
                                        dir = 7;
                                    else
                                        if (dir == 5)
                                            dir = 3;
                    GameState3.getInstance().changed = true;
                }
                else
                    if (StatusReporterAlt.isKeyPressed(4))
                    {
                        // Key 4 maps 1 to 3, 2 to 1, 3 to 0, 4 to 3, 6 to 5 and 7 to 6; 0 and 5
                        // stay. For example, phase 0 goes to 3 with key 6 and back to 0 with key
                        // 4.
                        if (dir == 1)
                            dir = 3;
                        else
                            if (dir == 2)
                                dir = 1;
                            else
                                if (dir == 3)
                                    dir = 0;
                                else
                                    if (dir == 6)
                                        dir = 5;
                                    else
                                        if (dir == 7)
                                            dir = 6;
                                        else
                                            if (dir == 4)
                                                dir = 3;
                        GameState3.getInstance().changed = true;
                    }

        // changed is set even when the table leaves dir alone and is not cleared here, so once
        // true the phase is written on every later call.
        if (GameState3.getInstance().changed)
            GameState3.getInstance().phase = dir;
    }

    public static void staticSuperCleaningRoutine()
    {}

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("xx");
    }
}
