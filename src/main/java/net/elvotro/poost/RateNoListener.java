/*
 * Handles the no button of the rating dialog. It resets the back-press count to 0 and saves it
 * through the editor shared with Poost.onBackPressed, then dismisses the dialog and closes the
 * activity. ratemode stays 0, so counting starts again from zero.
 */
package net.elvotro.poost;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RateNoListener implements DialogInterface.OnClickListener {
    final Poost activity;
    final SharedPreferences.Editor editor;

    RateNoListener(Poost activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        editor.putInt("ratenum",0);
        editor.apply();
        editor.commit();
        dialog.dismiss();
        activity.finish();

    }
}
