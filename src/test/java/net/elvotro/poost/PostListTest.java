/*
 * Robolectric test that the post list shows one row per post with matching titles, and that a tap
 * opens Tozihat with the tapped post's title, text and image.
 */
package net.elvotro.poost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostListTest {

    @Test
    public void listShowsEveryPostAndOpensTheTappedOne() {
        SkinListActicity list = Robolectric.buildActivity(SkinListActicity.class).setup().get();
        ListView listView = list.findViewById(R.id.listView);
        List posts = new PostFactory().getPosts();
        assertEquals(posts.size(), listView.getCount());
        for (int i = 0; i < posts.size(); i++) {
            // getView with no recycled view inflates a fresh row for each position, so every title
            // is checked, not just the rows on screen.
            TextView title = listView.getAdapter().getView(i, null, listView).findViewById(R.id.texttitlelist);
            assertEquals(((PostBone) posts.get(i)).getTitle(), title.getText().toString());
        }

        // Position 1 is the second post, so shomare is 2: the extra carries the 1-based id, not
        // the position.
        shadowOf(listView).performItemClick(1);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(2, opened.getIntExtra("shomare", -1));

        Tozihat tozihat = Robolectric.buildActivity(Tozihat.class, opened).setup().get();
        PostBone second = (PostBone) posts.get(1);
        assertEquals(second.getTitle(), ((TextView) tozihat.findViewById(R.id.textTitle)).getText().toString());
        assertEquals(second.getDescription(), ((TextView) tozihat.findViewById(R.id.textTozih)).getText().toString());
        ImageView image = tozihat.findViewById(R.id.imagetozih);
        // getCreatedFromResId tells which drawable resource the image came from; post2 belongs to
        // the second post.
        assertEquals(R.drawable.post2, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
