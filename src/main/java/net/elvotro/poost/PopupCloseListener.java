/*
 * Closes the popup ad on the Poost screen, clears its adsShown flag and then calls saveAdDate.
 */
package net.elvotro.poost;

import android.view.View;

class PopupCloseListener implements View.OnClickListener {

    final Poost poost;

    PopupCloseListener(Poost poost){
        this.poost = poost;
    }

    @Override
    public void onClick(View view) {
        poost.popup.dismiss();
        poost.adsShown = false;
        poost.saveAdDate();
    }
}
