/*
 * Caches the title and icon views of one list row, so PostListAdapter can refill a recycled row
 * without looking them up again.
 */
package net.elvotro.poost;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PostViewHolder {
    final PostListAdapter adapter;
	TextView titleView;
	ImageView iconView;
	  public PostViewHolder(PostListAdapter adapter, View view) {
        this.adapter = adapter;
		titleView = view.findViewById(R.id.texttitlelist);
	    iconView = view.findViewById(R.id.imagelist);

	  }
	}
