/*
 * Lists the posts saved as favorites. loadFavorites asks FavDao for the saved posts and binds them
 * through a new PostListAdapter. A tap opens the detail screen through FavItemClickListener with
 * request code 1. When that screen returns, onActivityResult reloads the list so changes made
 * there appear. favItems is package-visible because the click listener reads the tapped post from
 * it by position.
 */
package net.elvotro.poost;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class FavActivity extends AppCompatActivity {
    private FavDao favDao;
    private  ListView listView;
    private PostListAdapter adapter;

    /**
     * Holds PostBone objects. Each reload replaces it with a new list rather than changing it, so
     * the click listener must read it at click time.
     */
    List favItems=new ArrayList<>();

    /**
     * Builds a new adapter instead of notifying the old one, because favItems now points to a
     * different list object.
     */
    private void loadFavorites(){
         favItems=favDao.getFavorites();

        adapter=new PostListAdapter(FavActivity.this ,R.layout.item_list,favItems);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one FavItemClickListener uses; resultCode is not checked, so
        // any return reloads the list.
        if(requestCode ==1){
            loadFavorites();
            Logger.log("update anjam bu sizi jadid listaka :"+favItems.size());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


         // favDao and listView must be set before loadFavorites, which uses both.
         favDao=new FavDao(FavActivity.this);
          listView=findViewById(R.id.listView);
        loadFavorites();
        Logger.log("sizi listeskin:"+favItems.size());

        // On listview item click
        listView.setOnItemClickListener(new FavItemClickListener(this));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_fav, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
