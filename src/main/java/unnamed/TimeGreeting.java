/*
 * Shows the current time together with a text from Texts2.timeTexts chosen by the hour, through
 * StatusReporterAlt.showMessage.
 */
package unnamed;

import java.util.Calendar;

import multime.MultiME;

final class TimeGreeting implements Action2
{

    static
    {
        MultiME.classLoaded("th");
    }

    @Override
	public final void show()
    {
        Calendar now = Calendar.getInstance();
        StringBuffer message;
        (message = new StringBuffer()).append(now.get(Calendar.HOUR_OF_DAY)).append(':');
        message.append(now.get(Calendar.MINUTE)).append(':');
        message.append(now.get(Calendar.SECOND)).append('\n');
        int hour;
        // Hours 0-4 pick text 0, 5-8 text 1, 9-12 text 2, 13-16 text 3, 17-21 text 4 and 22-23
        // text 5; for example, hour 13 fails the < 13 test and gets text 3.
        if ((hour = now.get(Calendar.HOUR_OF_DAY)) < 5)
        {
            message.append(Texts2.timeTexts[0]);
        }
        else if (hour < 9)
        {
            message.append(Texts2.timeTexts[1]);
        }
        else if (hour < 13)
        {
            message.append(Texts2.timeTexts[2]);
        }
        else if (hour < 17)
        {
            message.append(Texts2.timeTexts[3]);
        }
        else if (hour < 22)
        {
            message.append(Texts2.timeTexts[4]);
        }
        else
        {
            message.append(Texts2.timeTexts[5]);
        }
        main.StatusReporterAlt.showMessage(message.toString());
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("th");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
