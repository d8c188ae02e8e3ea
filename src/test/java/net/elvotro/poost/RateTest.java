/*
 * Robolectric tests of the rating prompt shown when Poost is exited. Each back press that shows no
 * prompt finishes the activity and adds one exit to the ratenum preferences, and the seventh exit
 * shows the prompt. The neutral button resets the count, while the negative and positive buttons
 * set ratemode to 1. The positive button also opens the market link, or the store web page when
 * only that page resolves.
 */
package net.elvotro.poost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RateTest {

    /**
     * The exit count and ratemode live in a private preferences file named ratenum, and tests
     * preset them to skip exits.
     */
    private static SharedPreferences ratePrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ratenum", Context.MODE_PRIVATE);
    }

    /** Launches Poost, presses back and returns the rating prompt, if one shows. */
    private static AlertDialog exit(Poost poost) {
        poost.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // This returns the latest dialog of the whole test, so an older prompt comes back after an
        // exit that shows none.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a prompt button; the dialog hands the click on through the main looper. */
    private static void press(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Poost launch() {
        return Robolectric.buildActivity(Poost.class).setup().get();
    }

    @Test
    public void sixExitsOnlyCountThenThePromptShows() {
        // Exits 1 to 6 show nothing, and each one raises the stored count to i.
        for (int i = 1; i <= 6; i++) {
            Poost poost = launch();
            assertNull(exit(poost));
            assertTrue(poost.isFinishing());
            assertEquals(i, ratePrefs().getInt("ratenum", 0));
        }
        // The count is 6 going into this seventh exit, so the prompt appears.
        AlertDialog prompt = exit(launch());
        assertTrue(prompt.isShowing());
    }

    @Test
    public void noResetsTheCountAndNeverStopsThePrompt() {
        // Presetting 6 makes the very next exit show the prompt.
        ratePrefs().edit().putInt("ratenum", 6).commit();
        Poost poost = launch();
        press(exit(poost), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(0, ratePrefs().getInt("ratenum", -1));
        assertTrue(poost.isFinishing());

        ratePrefs().edit().putInt("ratenum", 6).commit();
        poost = launch();
        AlertDialog prompt = exit(poost);
        press(prompt, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, ratePrefs().getInt("ratemode", 0));

        poost = launch();
        // With ratemode at 1 no new dialog is built, so the latest dialog is still the old prompt
        // and the activity just finishes.
        assertEquals(prompt, exit(poost));
        assertTrue(poost.isFinishing());
    }

    @Test
    public void okOpensTheMarketOrElseTheStoreWebPage() {
        ratePrefs().edit().putInt("ratenum", 6).commit();
        Poost poost = launch();
        press(exit(poost), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, ratePrefs().getInt("ratemode", 0));
        assertEquals("market://details?id=net.elvotro.poost", shadowOf(poost).getNextStartedActivity().getDataString());

        // ratemode is cleared so that the prompt shows again.
        ratePrefs().edit().putInt("ratemode", 0).putInt("ratenum", 6).commit();
        String web = "https://play.google.com/store/apps/details?id=net.elvotro.poost";
        // Only the web URL gets a handling activity. Once checkActivities is on, starting an
        // intent that nothing resolves throws, so the market intent fails and the web page is
        // opened instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        poost = launch();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        press(exit(poost), AlertDialog.BUTTON_POSITIVE);
        assertEquals(web, shadowOf(poost).getNextStartedActivity().getDataString());
    }
}
