/*
 * Robolectric tests of the main menu. Three buttons each start their own screen, and the share
 * button shows MyDialog under the tag mydialog. The menu and post screens must also start without
 * error when the target SDK is 24.
 */
package net.elvotro.poost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PoostTest {

    @Test
    public void menuButtonsOpenTheirScreens() {
        Poost poost = Robolectric.buildActivity(Poost.class).setup().get();

        // getNextStartedActivity takes the oldest recorded intent, so each check follows its own
        // click.
        poost.findViewById(R.id.buttonfehrest).performClick();
        assertEquals(SkinListActicity.class.getName(), shadowOf(poost).getNextStartedActivity().getComponent().getClassName());
        poost.findViewById(R.id.buttonalayegh).performClick();
        assertEquals(FavActivity.class.getName(), shadowOf(poost).getNextStartedActivity().getComponent().getClassName());
        poost.findViewById(R.id.buttonabout).performClick();
        assertEquals(AboutUs.class.getName(), shadowOf(poost).getNextStartedActivity().getComponent().getClassName());

        poost.findViewById(R.id.button_share).performClick();
        // The dialog fragment's commit is posted to the main looper, so the looper runs before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        MyDialog dialog = (MyDialog) poost.getFragmentManager().findFragmentByTag("mydialog");
        assertNotNull(dialog.getDialog().findViewById(R.id.action_link));
    }

    @Test
    public void menuAndPostScreenStartOnNewerTargets() {
        // From target 24 on, opening preferences in a world-readable or -writable mode throws.
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 24;
        // There is no assert: the test passes if neither launch throws.
        Robolectric.buildActivity(Poost.class).setup();
        TozihatTest.open(1);
    }
}
