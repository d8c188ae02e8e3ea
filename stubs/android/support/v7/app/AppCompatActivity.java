// Stand-in for the support library's AppCompatActivity, which Maven Central does not serve:
// a plain framework Activity whose support action bar is the framework action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * Returns the framework ActionBar, while the support library returns its own ActionBar type.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
