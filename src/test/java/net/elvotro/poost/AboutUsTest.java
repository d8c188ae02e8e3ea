/*
 * Robolectric test of the AboutUs screen: the about text must begin with the credit line, and
 * choosing the up item must finish the activity.
 */
package net.elvotro.poost;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Test
    public void aboutShowsTheCreditsAndUpCloses() {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        String text = ((TextView) about.findViewById(R.id.textabout)).getText().toString();
        assertTrue(text.startsWith("نوشته شده توسط لیلا کریمی"));

        // android.R.id.home is the item id that the action bar's up button sends.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }
}
