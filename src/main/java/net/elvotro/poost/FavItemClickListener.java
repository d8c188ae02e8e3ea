/*
 * Opens the detail screen for a tapped favorite, passing the post id as the shomare extra with
 * request code 1 so that FavActivity reloads its list on return.
 */
package net.elvotro.poost;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FavItemClickListener implements AdapterView.OnItemClickListener {
    final FavActivity activity;

    FavItemClickListener(FavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent myIntent = new Intent(activity,Tozihat.class);
        // position indexes favItems, the same list the adapter shows, so it picks the tapped post.
        myIntent.putExtra("shomare", ((PostBone) activity.favItems.get(position)).getId());
        activity.startActivityForResult(myIntent, 1);
    }
}
