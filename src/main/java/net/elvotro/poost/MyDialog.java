/*
 * A dialog that offers two share choices, each a clickable layout. onCreateView wires both layouts
 * to this fragment. onClick passes the choice to the hosting activity, which must implement
 * ShareListener.
 */
package net.elvotro.poost;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class  MyDialog extends DialogFragment implements android.view.View.OnClickListener{
    RelativeLayout fileLayout;
    RelativeLayout linkLayout;
    ShareListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // ShareListener.
        listener=(ShareListener)activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id: the link layout calls share and the file layout calls
        // shareFile.
        if(v.getId()==R.id.action_link){
            listener.share();


        }
        if(v.getId()==R.id.action_file){
            listener.shareFile();

        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mydialog, null);
        getDialog().setTitle("به اشتراک گذاری");


        fileLayout = view.findViewById(R.id.action_file);
        linkLayout=view.findViewById(R.id.action_link);
        fileLayout.setOnClickListener(this);
        // Both layouts share this fragment as their listener, so onClick must check the view id.
        linkLayout.setOnClickListener(this);

        return view;
    }
}
