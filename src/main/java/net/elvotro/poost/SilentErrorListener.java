/*
 * Volley error callback that discards every error, without logging and without touching the Poost
 * screen.
 */
package net.elvotro.poost;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SilentErrorListener implements Response.ErrorListener {

    final Poost poost;

    SilentErrorListener(Poost poost) {
        this.poost = poost;
    }

    // errors are ignored
    @Override
    public void onErrorResponse(VolleyError error){
    }
}
