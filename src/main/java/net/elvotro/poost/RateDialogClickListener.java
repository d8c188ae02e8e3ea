/*
 * Handles the positive choice of a rate dialog on the Poost screen. It stores ratemode 1 in shared
 * preferences, opens the app's store listing, then dismisses the dialog and finishes the activity.
 */
package net.elvotro.poost;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class RateDialogClickListener implements android.content.DialogInterface.OnClickListener {

    final SharedPreferences.Editor editor;
    final Poost poost;
    RateDialogClickListener(Poost poost, SharedPreferences.Editor editor) {
        this.poost = poost;
        this.editor = editor;
    }
    @Override
    public void onClick(android.content.DialogInterface dialogInterface, int i) {
        // The flag is written before any intent starts, so it is saved even if the store launch
        // fails.
        editor.putInt("ratemode", 1);
        editor.apply();
        editor.commit();
        // The market URI has the package id written out, while the web fallback builds its link
        // from getPackageName().
        Uri uri = Uri.parse("market://details?id=net.elvotro.poost");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // The market: scheme needs a store app to resolve it. Without one, startActivity throws
        // ActivityNotFoundException and the store's web page is opened instead.
        try {
            poost.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            poost.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + poost.getPackageName())));
        }
        // Reached only if one of the two startActivity calls returned without throwing; otherwise
        // the exception leaves the dialog open and the activity running.
        dialogInterface.dismiss();
        poost.finish();
    }
}
