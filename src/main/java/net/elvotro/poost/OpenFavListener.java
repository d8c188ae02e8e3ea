/*
 * Click handler that starts FavActivity from Poost, using the activity's context field, which
 * onCreate sets before attaching this listener.
 */
package net.elvotro.poost;

import android.content.Intent;
import android.view.View;

class OpenFavListener implements View.OnClickListener {
    final Poost activity;

    OpenFavListener(Poost activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent=new Intent(activity.context,FavActivity.class);
        activity.startActivity(myIntent);
    }
}
