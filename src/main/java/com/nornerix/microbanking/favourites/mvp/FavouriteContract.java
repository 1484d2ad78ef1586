/*
 * Declares one callback through which a view holder requests a drag.
 */
package com.nornerix.microbanking.favourites.mvp;

import androidx.recyclerview.widget.RecyclerView;

public interface FavouriteContract {

    void requestDrag(RecyclerView.ViewHolder viewHolder);
}
