/*
 * An ArrayAdapter that draws each PostBone as a row with a title and an icon. It reuses recycled
 * rows through a PostViewHolder stored in each row's tag.
 */
package net.elvotro.poost;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class PostListAdapter extends ArrayAdapter {
	private Context context;
	/**
	 * rowView, inflater and holder are fields, but each holds a value only for the current getView
	 * call.
	 */
	private View rowView;
	private LayoutInflater inflater;
	private PostViewHolder holder;
	private Typeface typeface;

	private List items;
	  public PostListAdapter (Context theContext, int layoutRes,
	    List objects)
	  {
	    super(theContext, layoutRes, objects);
	    context = theContext;
	    items = objects;



		// Loaded from assets once per adapter and set on every row's title.
		typeface = Typeface.createFromAsset(context.getAssets(), "nassim.ttf");


	  }
	 
	  @Override
	  public View getView(int position,View view,ViewGroup parent)
	  {
		  rowView = view;
	    // A null view means there is no recycled row, so one is inflated with a new holder.
	    // Otherwise the holder is taken from the tag, so findViewById runs only once per row view.
	    if (view == null) {
	      inflater = 
	        (LayoutInflater) context.getSystemService(
	          Context.LAYOUT_INFLATER_SERVICE);
	      rowView = inflater.inflate(
	        R.layout.item_list, null);
	      holder = new PostViewHolder(this,rowView);
	      rowView.setTag(holder);
	    }
	    else {
	      holder = (PostViewHolder) rowView.getTag();
	    }
	 
		  // items is the same list passed to the superclass, so position matches the row the list
		  // asked for.
		  PostBone post = (PostBone) items.get(position);
		  holder.titleView.setText( post.getTitle());  
		holder.titleView.setTypeface(typeface);
	 	  holder.iconView.setImageResource(post.getImageId());
	 	  
	    return rowView;
	  }	
	}
