/*
 * Robolectric tests of the startup ad flow. Each test writes a JSON reply into a local server's
 * folder, launches Poost, and runs the main looper until the popup shows or a given log line
 * appears. The reply's status picks the outcome: showmine shows the popup once per day, showalways
 * shows it on every launch, and noads and showadad switch Adad off and on. A reply that lacks
 * fields, or that names a missing image, must show no popup.
 */
package net.elvotro.poost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import ir.adad.Adad;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * Shared tail of a reply, appended after a status field to form one JSON object. It gives the
     * install link, the image location and the ad type.
     */
    private static final String AD = "\"adsurl\": \"http://www.appsite.example/app.apk\", "
            + "\"imgurl\": \"http://www.appsite.example/ad.png\", \"adstype\": \"app\"}";

    private AdServerSupport server;

    /**
     * The server sets JVM-wide proxy properties, so it is stopped after every test. Stopping also
     * clears those properties for the next test.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * await also returns when its roughly 10 s run out, so callers still assert that the popup is
     * showing.
     */
    private Poost launchUntilPopup() throws InterruptedException {
        Poost poost = Robolectric.buildActivity(Poost.class).setup().get();
        AdServerSupport.await(() -> AdServerSupport.popupShowing(poost));
        return poost;
    }

    @Test
    public void showmineShowsThePopupOncePerDay() throws Exception {
        server = AdServerSupport.serving("{\"status\": \"showmine\", " + AD);
        Poost poost = launchUntilPopup();

        assertTrue(AdServerSupport.popupShowing(poost));
        // The popup image is the decoded file served by the local server, so its width shows that
        // the image download went through.
        assertEquals(200, ((BitmapDrawable) poost.popupImage.getDrawable()).getBitmap().getWidth());
        assertEquals("نصب برنامه", poost.installButton.getText().toString());
        poost.closeButton.performClick();
        assertFalse(poost.popup.isShowing());
        // Closing the popup stores today's date under lastdateads, and the next launch compares
        // against it.
        assertEquals(poost.today, poost.getPreferences(Context.MODE_PRIVATE).getString("lastdateads", null));

        Poost again = Robolectric.buildActivity(Poost.class).setup().get();
        // There is no popup event to wait for, so the test waits for the second reply log, the
        // first launch's one included, before asserting.
        AdServerSupport.awaitLogs("respons for like is", 2);
        assertFalse(AdServerSupport.popupShowing(again));
    }

    @Test
    public void showalwaysShowsAgainAndInstallOpensTheLink() throws Exception {
        server = AdServerSupport.serving("{\"status\": \"showalways\", " + AD);
        // The first launch's close writes today's date, yet showalways must show the popup again.
        launchUntilPopup().closeButton.performClick();
        Poost poost = launchUntilPopup();

        assertTrue(AdServerSupport.popupShowing(poost));
        poost.installButton.performClick();
        Intent opened = shadowOf(poost).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://www.appsite.example/app.apk", opened.getDataString());
        assertFalse(poost.popup.isShowing());
    }

    @Test
    public void brokenReplyOrMissingImageShowsNoPopup() throws Exception {
        // This reply has no adsurl. The reply log still appears, but no popup may show.
        server = AdServerSupport.serving("{\"status\": \"showmine\", \"imgurl\": \"http://www.appsite.example/ad.png\"}");
        Poost poost = Robolectric.buildActivity(Poost.class).setup().get();
        AdServerSupport.awaitLogs("respons for like is", 1);
        assertFalse(AdServerSupport.popupShowing(poost));

        // Same folder with a new reply: the image path now names a file the server answers with
        // 404.
        Files.write(server.dir.resolve("poostjson.php"),
                ("{\"status\": \"showalways\", " + AD.replace("ad.png", "missing.png")).getBytes(StandardCharsets.UTF_8));
        Poost second = Robolectric.buildActivity(Poost.class).setup().get();
        // The failed image request is logged under a message starting with Volley's package name.
        AdServerSupport.awaitLogs("com.android.volley.", 1);
        assertFalse(AdServerSupport.popupShowing(second));
    }

    @Test
    public void noadsAndShowadadSwitchAdadOffAndOn() throws Exception {
        // Adad.disabled is static and outlives each test, so it is reset first.
        Adad.disabled = false;
        server = AdServerSupport.serving("{\"status\": \"noads\"}");
        Robolectric.buildActivity(Poost.class).setup();
        // await gives up quietly on timeout, so it is the assert below that fails if the status is
        // ignored.
        AdServerSupport.await(() -> Adad.disabled);
        assertTrue(Adad.disabled);

        Files.write(server.dir.resolve("poostjson.php"), "{\"status\": \"showadad\"}".getBytes(StandardCharsets.UTF_8));
        Robolectric.buildActivity(Poost.class).setup();
        AdServerSupport.await(() -> !Adad.disabled);
        assertFalse(Adad.disabled);
    }
}
