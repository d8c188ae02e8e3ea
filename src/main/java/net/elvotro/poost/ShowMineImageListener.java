package net.elvotro.poost;

import android.graphics.Bitmap;

import com.android.volley.Response;

/**
 * Shows the fetched popup image with the current label, then caches it under poost.message.
 */
class ShowMineImageListener implements Response.Listener<Bitmap> {

    final String adsUrl;
    final LikeResponseListener likeResponseListener;

    ShowMineImageListener(LikeResponseListener likeResponseListener, String adsUrl) {
        this.likeResponseListener = likeResponseListener;
        this.adsUrl = adsUrl;
    }
    @Override
    public void onResponse(Bitmap image) {
        likeResponseListener.poost.showAd(image, adsUrl, likeResponseListener.poost.label);
        likeResponseListener.poost.cache.put(likeResponseListener.poost.message, image);
    }
}
