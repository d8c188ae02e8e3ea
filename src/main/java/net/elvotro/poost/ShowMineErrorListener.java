/*
 * Volley error callback for the popup image fetched in the "showmine" mode. It only logs the
 * error, so no popup appears and nothing is cached.
 */
package net.elvotro.poost;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShowMineErrorListener implements Response.ErrorListener {

    final ServerResponseListener serverResponseListener;

    ShowMineErrorListener(ServerResponseListener serverResponseListener) {
        this.serverResponseListener = serverResponseListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.log(""+error);
    }
}
