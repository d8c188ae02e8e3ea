/*
 * Robolectric test of the share dialog. Its link row wraps a text intent in a chooser whose text
 * ends with the app's download link. Its file row wraps an intent whose stream is a file URI for
 * the installed APK.
 */
package net.elvotro.poost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void dialogRowsShareTheLinkAndThePackageFile() {
        Poost poost = Robolectric.buildActivity(Poost.class).setup().get();
        poost.findViewById(R.id.button_share).performClick();
        // Runs the pending fragment commit so that MyDialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        MyDialog dialog = (MyDialog) poost.getFragmentManager().findFragmentByTag("mydialog");

        dialog.getDialog().findViewById(R.id.action_link).performClick();
        Intent chooser = shadowOf(poost).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser carries the real intent as its EXTRA_INTENT extra.
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://www.appsite.example/razezibaii.apk"));

        dialog.getDialog().findViewById(R.id.action_file).performClick();
        chooser = shadowOf(poost).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent file = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // sourceDir is the installed APK's path, so the shared file is the app itself.
        assertEquals(Uri.parse("file://" + poost.getApplicationInfo().sourceDir), file.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
