/*
 * Parses the server's JSON reply as an object whose "status" string picks one of four modes,
 * matched without regard to case. Two modes only switch the Adad SDK on or off. The other two
 * disable it and prepare the Poost screen's own popup, storing imgurl and a button label chosen
 * from adstype on Poost. The popup bitmap comes from poost.cache when present. Otherwise a Volley
 * ImageRequest fetches it, and its listener shows and caches it.
 */
package net.elvotro.poost;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

import ir.adad.Adad;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server reply to the ad check sent on start. The "status" field decides whether
 * Adad ads stay on or the app's own popup ad is shown instead.
 */
class ServerResponseListener implements Response.Listener<String> {

    final Poost poost;

    ServerResponseListener(Poost poost) {
        this.poost = poost;
    }
    @Override
    public void onResponse(String response) {
        Logger.log("respons for like is :" + response);
        try {
            JSONObject json = new JSONObject(response);
            // getString throws JSONException when "status" is missing, so the catch below only
            // logs and nothing changes; an unknown status value falls through every branch and
            // does nothing.
            String status = json.getString("status");
            if (status.equalsIgnoreCase("noads")) {
                Adad.setDisabled(true);
            }
            else if (status.equalsIgnoreCase("showadad")) {
                Adad.setDisabled(false);
            }
            else if (status.equalsIgnoreCase("showmine")) {
                Adad.setDisabled(true);
                final String adsUrl = json.getString("adsurl");
                poost.imageUrl = json.getString("imgurl");
                String typ = json.getString("adstype");
                // The generic label is the default. adstype "app" or "buy" replaces it, and any
                // other value keeps it; for example "APP" matches because the comparison ignores
                // case.
                poost.label = "مشاهده پیشنهاد";
                if (typ.equalsIgnoreCase("app"))
                    poost.label = "نصب برنامه";
                else if (typ.equalsIgnoreCase("buy"))
                    poost.label = "خرید محصول";
                poost.prefs = poost.getPreferences(Context.MODE_PRIVATE);
                // the popup is shown at most once per day
                String lastdate = poost.prefs.getString("lastdateads", "not set");
                // With no stored date the default "not set" never equals today, so the first run
                // shows the popup. No date is written here, so the popup keeps showing until
                // something else stores today under "lastdateads".
                if(!lastdate.equalsIgnoreCase(poost.today)) {
                    Logger.log("getting the image to show popup");
                    Bitmap bitmap = poost.cache.get(poost.imageUrl);
                    if(bitmap != null) {
                        poost.showAd(bitmap, adsUrl, poost.label);
                    }
                    else {
                        // maxWidth and maxHeight of 0 tell Volley not to scale the image down. The
                        // request runs asynchronously, so showAd is called later from
                        // ShowMineImageListener.
                        ImageRequest imageRequest = new ImageRequest(poost.imageUrl,
                                new ShowMineImageListener(this, adsUrl), 0, 0, Bitmap.Config.ARGB_8888,
                                new ShowMineErrorListener(this));
                        poost.requestQueue.add(imageRequest);
                    }
                }
            }
            else if (status.equalsIgnoreCase("showalways")) {
                Adad.setDisabled(true);
                final String adsUrl = json.getString("adsurl");
                poost.imageUrl = json.getString("imgurl");
                String typ = json.getString("adstype");
                poost.label = "مشاهده پیشنهاد";
                if (typ.equalsIgnoreCase("app"))
                    poost.label = "نصب برنامه";
                else if (typ.equalsIgnoreCase("buy"))
                    poost.label = "خرید محصول";
                Logger.log("getting the image to show popup");
                Bitmap bitmap = poost.cache.get(poost.imageUrl);
                if(bitmap != null){
                    poost.showAd(bitmap, adsUrl, poost.label);
                }else {
                    ImageRequest imageRequest = new ImageRequest(poost.imageUrl,
                            new ShowAlwaysImageListener(this, adsUrl), 0, 0, Bitmap.Config.ARGB_8888,
                            new ShowAlwaysErrorListener(this));
                    poost.requestQueue.add(imageRequest);
                }
            }
        } catch (JSONException e) {
            Logger.log("error on parsing login json: " + e);
        }
    }
}
