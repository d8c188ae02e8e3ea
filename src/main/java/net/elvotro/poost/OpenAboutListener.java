/*
 * Click handler that starts the AboutUs screen from Poost, using the activity's context field,
 * which onCreate sets before attaching this listener.
 */
package net.elvotro.poost;

import android.content.Intent;
import android.view.View;

class OpenAboutListener implements View.OnClickListener {
    final Poost activity;

    OpenAboutListener(Poost activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent=new Intent(activity.context,AboutUs.class);
        activity.startActivity(myIntent);

    }
}
