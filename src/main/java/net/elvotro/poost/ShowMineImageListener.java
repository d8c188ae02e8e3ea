/*
 * Volley success callback for the "showmine" image request. ServerResponseListener builds it with
 * the adsUrl from the same reply, and it reaches Poost through that listener's poost field.
 */
package net.elvotro.poost;

import android.graphics.Bitmap;

import com.android.volley.Response;

/**
 * Shows the fetched popup image with the current label, then caches it under poost.imageUrl.
 */
class ShowMineImageListener implements Response.Listener<Bitmap> {

    final String adsUrl;
    final ServerResponseListener serverResponseListener;

    ShowMineImageListener(ServerResponseListener serverResponseListener, String adsUrl) {
        this.serverResponseListener = serverResponseListener;
        this.adsUrl = adsUrl;
    }
    @Override
    public void onResponse(Bitmap image) {
        serverResponseListener.poost.showAd(image, adsUrl, serverResponseListener.poost.label);
        // The cache key is read from poost.imageUrl now rather than captured with the request.
        // ServerResponseListener looks up the same key before fetching again.
        serverResponseListener.poost.cache.put(serverResponseListener.poost.imageUrl, image);
    }
}
