/*
 * Click handler that starts SkinListActicity from Poost; it builds the intent from the activity's
 * context field, which Poost.onCreate sets before attaching it.
 */
package net.elvotro.poost;

import android.content.Intent;
import android.view.View;

class OpenSkinListListener implements View.OnClickListener {
    final Poost activity;

    OpenSkinListListener(Poost activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent myIntent=new Intent(activity.context,SkinListActicity.class);


        activity.startActivity(myIntent);

    }
}
