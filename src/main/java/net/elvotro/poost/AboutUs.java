/*
 * Shows a fixed block of about text with an up arrow in the action bar. onCreate joins the text
 * into one string and puts it in a single TextView, and the up arrow closes the screen.
 */
package net.elvotro.poost;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        // Turns on the home arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String aboutString = "نوشته شده توسط لیلا کریمی" +
                "\n\nمنبع:" +
                "\nhttp://irfamily.com" +
                "\nجهت ارائه پیشنهادات و انتقادات خود می توانید با ایمیل زیر با ما در ارتباط باشید:" +
                "\ncontact@appsite.example";

        TextView textabout=findViewById(R.id.textabout);
        textabout.setText(aboutString);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_about_us, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home arrow finishes the activity, and the call still goes on to the superclass so
        // other items keep their default handling.
        if(id==android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


}
