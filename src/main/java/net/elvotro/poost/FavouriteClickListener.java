/*
 * Toggles whether the post shown on a Tozihat screen is a favourite. It reads and writes through
 * that screen's favDao, keyed by tozihat.position, and switches favIcon to match.
 */
package net.elvotro.poost;

import android.view.View;

class FavouriteClickListener implements View.OnClickListener {

    final Tozihat tozihat;

    FavouriteClickListener(Tozihat tozihat) {
        this.tozihat = tozihat;
    }
    // toggles the favourite state of the current post
    @Override
    public void onClick(View v) {
        if (tozihat.favDao.isFavorite(tozihat.position)) {
            // The icon only switches back when removeFavorite reports true, so a failed removal
            // leaves the filled icon in place.
            if (tozihat.favDao.removeFavorite(tozihat.position)) {
                tozihat.favIcon.setImageResource(R.drawable.favourite_not);
            }
        } else {
            long postId = tozihat.favDao.addFavorite(tozihat.position);
            // A result of -1 counts as failure: no toast is shown and the icon stays as it was.
            if (postId != -1) {
                Logger.showToast(tozihat, "پست با موفقیت به علاقه مندی ها اضافه شد");
                tozihat.favIcon.setImageResource(R.drawable.favourite512);
            }
        }
    }
}
