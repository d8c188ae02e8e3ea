/*
 * Screen that shows every post from a fresh PostFactory in a ListView and passes row taps to
 * SkinItemClickListener.
 */
package net.elvotro.poost;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

/**
 * Lists every post and opens one on tap.
 */
public class SkinListActicity extends AppCompatActivity {
    PostListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_list);

        // Each launch builds its own PostFactory, so the rows always follow the factory's
        // constructor order.
        adapter = new PostListAdapter(SkinListActicity.this, R.layout.item_list, new PostFactory().getPosts());
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SkinItemClickListener(this));
    }
}
