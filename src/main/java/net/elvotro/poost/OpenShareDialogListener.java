/*
 * Click handler that asks the Poost activity to show its share dialog.
 */
package net.elvotro.poost;

import android.view.View;

class OpenShareDialogListener implements View.OnClickListener {
    final Poost activity;

    OpenShareDialogListener(Poost activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.showShareDialog();



    }
}
