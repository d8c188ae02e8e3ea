package net.elvotro.poost;

import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric against the server stand-in serving stubs/adserver/www, and
 * prints what shows: the main menu and, once the server's reply is handled, the popup ad.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPoost {

    @Test
    public void start() throws Exception {
        // Serves the checked-in folder itself, whereas AdServerSupport.serving copies into a temp
        // folder.
        AdServerSupport server = new AdServerSupport(Paths.get("stubs/adserver/www"));
        Poost poost = Robolectric.buildActivity(Poost.class).setup().get();
        for (int id : new int[]{R.id.buttonfehrest, R.id.buttonalayegh, R.id.buttonabout, R.id.button_share}) {
            System.out.println("menu button: " + ((Button) poost.findViewById(id)).getText());
        }
        // await gives up after 10 s, so a slow or failing reply prints "no popup ad" rather than
        // failing.
        AdServerSupport.await(() -> AdServerSupport.popupShowing(poost));
        if (AdServerSupport.popupShowing(poost)) {
            BitmapDrawable image = (BitmapDrawable) poost.popupImage.getDrawable();
            System.out.println("popup ad: image " + image.getBitmap().getWidth() + "x" + image.getBitmap().getHeight()
                    + ", buttons: " + poost.installButton.getText() + " / " + poost.closeButton.getText());
        } else {
            System.out.println("no popup ad");
        }
        server.stop();
    }
}
