/*
 * Static helpers: log writes a debug line under the tag payam, and showToast shows a long toast.
 */
package net.elvotro.poost;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class Logger {

    public static void showToast(Context context, String text) {

        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void log(String text) {

        Log.d("payam", text);
    }


}
