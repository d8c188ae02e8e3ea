/*
 * Handles the never button of the rating dialog. It writes ratemode 1 through the editor shared
 * with Poost.onBackPressed, which also saves the count reset that method queued. It then closes
 * the dialog and the activity, so later back presses skip the prompt.
 */
package net.elvotro.poost;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RateNeverListener implements DialogInterface.OnClickListener {
    final Poost activity;
    final SharedPreferences.Editor editor;

    RateNeverListener(Poost activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.putInt("ratemode",1);
        editor.apply();
        editor.commit();

        dialog.dismiss();
        activity.finish();

    }
}
