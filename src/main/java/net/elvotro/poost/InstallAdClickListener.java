package net.elvotro.poost;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Install button of the popup ad: opens the ad's link, then closes the popup as the close button
 * does.
 */
class InstallAdClickListener implements View.OnClickListener {

    final Poost poost;
    final String link;

    InstallAdClickListener(Poost poost, String link) {
        this.poost = poost;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        // If no app handles the link, startActivity throws and the popup close below never runs.
        poost.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        new PopupCloseListener(poost).onClick(view);
    }
}
