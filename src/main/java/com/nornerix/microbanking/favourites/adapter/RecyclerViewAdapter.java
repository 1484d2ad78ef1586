/*
 * Shows favourite services as draggable rows, each with a circular icon fetched from the server
 * and a capitalised name. Two lists back it: data keeps the full list in user order and sets the
 * item count, while filterData is what rows are bound from. A touch on a row asks the
 * StartDragListener to begin a drag. ItemMoveCallback reports the move back through onRowMoved,
 * which reorders both lists in step and writes data to preferences and to the DAO. Clicks go to
 * the OnItemClick listener, and ServiceFilter rebuilds filterData by a case-insensitive substring
 * match on the service name.
 */
package com.nornerix.microbanking.favourites.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.favourites.ItemMoveCallback;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.ServiceDetailDao;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> implements ItemMoveCallback.ItemTouchHelperContract {
    /**
     * Full favourites list in display order; its size is the item count, and it is the list saved
     * after every move.
     */
    private final List<ServiceDetail> data;
    /**
     * Rows are bound from this list, and ServiceFilter's results replace its contents.
     */
    private final List<ServiceDetail> filterData;
    private final Context context;
    private final ServiceDetailDao serviceDetailDao;
    private final TmkSharedPreferences preferences;
    private OnItemClick listener;
    private ServiceFilter serviceFilter;
    private StartDragListener mDragListener;

    public RecyclerViewAdapter(Context context, ServiceDetailDao serviceDetailDao, TmkSharedPreferences preferences) {
        this.data = new ArrayList<>();
        this.filterData = new ArrayList<>();
        this.context = context;
        this.serviceDetailDao = serviceDetailDao;
        this.preferences = preferences;
    }

    /**
     * Appends to both lists rather than replacing them, so passing the same favourites twice shows
     * each service twice.
     */
    public void addAll(List<ServiceDetail> favouriteList) {
        filterData.addAll(favouriteList);
        data.addAll(favouriteList);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_favrioutes, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final int adapterPosition = holder.getAdapterPosition();
        ServiceDetail detail = filterData.get(adapterPosition);
        String serviceName = detail.getService().toLowerCase();
        // For an icon named "a.png" the request goes to NetworkUtil.BASE_URL +
        // "mbank/serviceIcon/a.png".
        Uri uri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + detail.getIcon());

        try {
            // The placeholder drawable shows both while the icon loads and when loading fails, so
            // a row never stays blank.
            Glide.with(context)
                    .load(uri)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.homeIconIv);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Lowercasing first means Utility.capitalize gets the same input whatever casing the
        // server sent.
        holder.homeTitleTv.setText(Utility.capitalize(serviceName));
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read when the click happens, so it reflects any moves since
                    // binding; the detail is the object captured at bind time.
                    listener.onItemClicked(holder.getAdapterPosition(), detail);
                }
            }
        });

        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A drag starts on the first finger-down, with no long press. Returning false
                // leaves the event unconsumed, so normal touch handling still runs afterwards.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mDragListener.requestDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Adjacent swaps carry the item step by step to its new position. For example, moving 0 to 3
     * swaps (0,1), (1,2) and (2,3): the item ends at 3 and the items formerly at 1 to 3 each move
     * up one. filterData, which the rows are bound from, is reordered the same way.
     */
    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
                Collections.swap(filterData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
                Collections.swap(filterData, i, i - 1);
            }
        }
        // ArrayList.toString of this one-element list wraps the JSON in brackets, so the stored
        // value is the JSON array inside an extra "[...]".
        ArrayList<String> savedOrder = new ArrayList<>();
        savedOrder.add(new Gson().toJson(data));
        preferences.setIsaddFavriouteTransaction(savedOrder.toString());
        Log.e("RecyclerViewAdapter", new Gson().toJson(data));
        // Writes every entity in data back through greenDAO in a single transaction, inserting or
        // replacing each one.
        serviceDetailDao.insertOrReplaceInTx(data);

        // Both lists are already reordered here, so the view animates a move that matches the
        // bound data.
        notifyItemMoved(fromPosition, toPosition);

    }

    @Override
    public void onRowSelected(MyViewHolder myViewHolder) {
        // Selection and release both set a transparent background, so a dragged row looks the same
        // as a resting one.
        myViewHolder.rowView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onRowClear(MyViewHolder myViewHolder) {
        myViewHolder.rowView.setBackgroundColor(Color.TRANSPARENT);
    }

    public void setItemTouchListener(StartDragListener mDragListener) {
        this.mDragListener = mDragListener;
    }

    public interface OnItemClick {
        void onItemClicked(int position, ServiceDetail serviceDetail);
    }

    public void setItemClickListener(OnItemClick listener) {
        this.listener = listener;
    }

    public interface StartDragListener {
        void requestDrag(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * performFiltering runs on a Filter worker thread and publishResults runs on the UI thread. An
     * empty constraint returns every item. Otherwise "ele" matches a service named "Electricity"
     * because both sides are lowercased.
     */
    private class ServiceFilter extends Filter {
        private final RecyclerViewAdapter adapter;
        private final List<ServiceDetail> data;
        private final List<ServiceDetail> filterData;

        public ServiceFilter(RecyclerViewAdapter adapter, List<ServiceDetail> data) {
            this.adapter = adapter;
            this.data = data;
            this.filterData = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The filter reuses its own list for every run, and results.values points at that same
            // list until publishResults copies it.
            filterData.clear();
            final FilterResults results = new FilterResults();
            if (constraint.length() == 0) {
                filterData.addAll(data);
            } else {
                final String filterPattern = constraint.toString().toLowerCase();
                for (final ServiceDetail item : data) {
                    String serviceName = item.getService().toLowerCase();
                    if (serviceName.contains(filterPattern))
                        filterData.add(item);
                }
            }
            results.values = filterData;
            results.count = filterData.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The results are copied into the adapter's existing list rather than swapped in, so
            // the list object the rows bind from stays the same.
            adapter.filterData.clear();
            adapter.filterData.addAll((List<ServiceDetail>) results.values);
            adapter.notifyDataSetChanged();
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        protected AppCompatImageView homeIconIv;
        protected AppCompatTextView homeTitleTv;
        public View rowView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Clicks are attached to this inner card view, while the drag-starting touch listener
            // sits on the whole itemView.
            rowView = itemView.findViewById(R.id.card_view_esewa);
            homeIconIv = itemView.findViewById(R.id.homeIconIv);
            homeTitleTv = itemView.findViewById(R.id.homeTitleTv);
        }
    }

}
