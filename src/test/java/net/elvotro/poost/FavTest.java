/*
 * Robolectric tests of favourites. Posts starred on the post screen appear in FavActivity, a tap
 * opens the post for a result, and returning after unstarring reloads the list. A second test
 * checks that an upgrade from schema 1 to 2 leaves an empty table that still accepts rows.
 */
package net.elvotro.poost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FavTest {

    @Test
    public void favouritesListOpensAPostAndReloadsOnReturn() {
        // open takes the 1-based post number, so these lines star the posts with ids 1 and 3.
        TozihatTest.open(1).favIcon.performClick();
        TozihatTest.open(3).favIcon.performClick();

        FavActivity fav = Robolectric.buildActivity(FavActivity.class).setup().get();
        ListView listView = fav.findViewById(R.id.listView);
        assertEquals(2, listView.getCount());
        assertEquals(1, ((PostBone) listView.getItemAtPosition(0)).getId());
        assertEquals(3, ((PostBone) listView.getItemAtPosition(1)).getId());

        shadowOf(listView).performItemClick(1);
        ShadowActivity.IntentForResult opened = shadowOf(fav).getNextStartedActivityForResult();
        assertEquals(1, opened.requestCode);
        assertEquals(3, opened.intent.getIntExtra("shomare", -1));

        // Unstarring in the opened post and then delivering RESULT_OK makes FavActivity rebuild
        // its list, which leaves only id 1.
        Robolectric.buildActivity(Tozihat.class, opened.intent).setup().get().favIcon.performClick();
        shadowOf(fav).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertEquals(1, listView.getCount());
    }

    @Test
    public void upgradeLeavesAWorkingFavTable() {
        // FavDao and this helper use the same database, so the upgrade below wipes the favourite
        // added here.
        FavDao favDao = new FavDao(RuntimeEnvironment.getApplication());
        favDao.addFavorite(1);
        FavDbHelper helper = new FavDbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Calling onUpgrade directly rebuilds the schema without any version change.
        helper.onUpgrade(db, 1, 2);
        db.close();

        assertEquals(0, favDao.getFavorites().size());
        // A result of -1 would mean the insert failed, so this checks that the rebuilt table takes
        // rows.
        assertNotEquals(-1, favDao.addFavorite(1));
        assertEquals(1, favDao.getFavorites().size());
    }
}
