/*
 * Opens the Tozihat screen for a tapped row of the SkinListActicity list, passing the row's
 * PostBone id as the "shomare" extra.
 */
package net.elvotro.poost;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SkinItemClickListener implements AdapterView.OnItemClickListener {

    final SkinListActicity activity;

    SkinItemClickListener(SkinListActicity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View clickedView, int position, long id) {
        // The adapter item is cast to PostBone, so the adapter must hold PostBone objects; the
        // post is identified by its id, not by its list position.
        int shomare = ((PostBone) activity.adapter.getItem(position)).getId();
        Intent intent = new Intent(activity, Tozihat.class);
        intent.putExtra("shomare", shomare);
        activity.startActivity(intent);
    }
}
