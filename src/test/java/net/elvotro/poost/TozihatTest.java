/*
 * Robolectric tests of the post screen Tozihat. Its menu zooms the title and body text together,
 * the sizes carry over to the next post opened, and zooming out stops at a floor. The star toggles
 * the post in favourites and switches to the matching icon and toast. Other tests reuse open to
 * start Tozihat for a 1-based post number.
 */
package net.elvotro.poost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TozihatTest {

    /**
     * shomare is the post's 1-based id, passed as an intent extra the way the list screens send
     * it.
     */
    static Tozihat open(int shomare) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Tozihat.class).putExtra("shomare", shomare);
        return Robolectric.buildActivity(Tozihat.class, intent).setup().get();
    }

    private static float size(Tozihat tozihat, int id) {
        return ((TextView) tozihat.findViewById(id)).getTextSize();
    }

    @Test
    public void zoomChangesBothSizesKeepsThemAndStopsAtTen() {
        Tozihat tozihat = open(1);
        shadowOf(tozihat).clickMenuItem(R.id.action_zoomin);
        // One zoom-in gives 27 for the title and 22 for the body, keeping the body 5 below the
        // title.
        assertEquals(27f, size(tozihat, R.id.textTitle), 0);
        assertEquals(22f, size(tozihat, R.id.textTozih), 0);

        // A new activity starts at the zoomed sizes, so the sizes are kept beyond a single
        // activity.
        Tozihat next = open(2);
        assertEquals(27f, size(next, R.id.textTitle), 0);
        assertEquals(22f, size(next, R.id.textTozih), 0);
        // Eight zoom-outs push past the floor: the body stops at 10 and the title stays 5 above it
        // at 15.
        for (int i = 0; i < 8; i++) {
            shadowOf(next).clickMenuItem(R.id.action_zoomout);
        }
        assertEquals(15f, size(next, R.id.textTitle), 0);
        assertEquals(10f, size(next, R.id.textTozih), 0);
    }

    @Test
    public void starTogglesTheFavourite() {
        Tozihat tozihat = open(3);
        ImageView star = tozihat.findViewById(R.id.addToFav);
        assertEquals(R.drawable.favourite_not, shadowOf(star.getDrawable()).getCreatedFromResId());

        star.performClick();
        assertEquals(R.drawable.favourite512, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals("پست با موفقیت به علاقه مندی ها اضافه شد", ShadowToast.getTextOfLatestToast());
        // Post 3 is stored under its zero-based position, 2, which is what isFavorite is asked
        // here.
        assertTrue(tozihat.favDao.isFavorite(2));

        // A second click removes the favourite and brings back the empty star.
        star.performClick();
        assertEquals(R.drawable.favourite_not, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertFalse(tozihat.favDao.isFavorite(2));
    }
}
