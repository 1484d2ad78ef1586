/*
 * Builds the favourites list: it loads the services flagged favourite, arranges them in the saved
 * order, and wires up tap and drag handling. onCreateView wires the adapter, its click and drag
 * listeners, and an ItemTouchHelper to the RecyclerView before any data is added. Then
 * inSavedOrder merges the greenDAO query result with the JSON order kept in TmkSharedPreferences,
 * and the adapter receives the merged list. requestDrag relies on the touchHelper created in
 * onCreateView.
 */
package com.nornerix.microbanking.favourites;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.favourites.adapter.RecyclerViewAdapter;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.ServiceDetailDao;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.topupAll.TopUpActivity;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's favourite services (greenDAO rows marked favourite), in the order the customer last
 * dragged them into (kept by RecyclerViewAdapter in preferences). A tap opens the service as the home does.
 */
public class FavouritesFragment extends Fragment implements RecyclerViewAdapter.StartDragListener {

    /**
     * These fields are assigned in onCreateView, so they are null before the view exists.
     */
    RecyclerView rvFavourites;
    RecyclerViewAdapter adapter;
    /**
     * Kept as a field so requestDrag can start drags on the same helper that is attached to the
     * list.
     */
    ItemTouchHelper touchHelper;

    public FavouritesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourites, container, false);
        rvFavourites = view.findViewById(R.id.rvFavourites);
        // Assumes the host activity's Application is a MoboScanApplication; a different
        // Application class fails this cast.
        ServiceDetailDao serviceDetailDao = ((MoboScanApplication) getActivity().getApplication()).getDaoSession().getServiceDetailDao();
        TmkSharedPreferences preferences = new TmkSharedPreferences(getContext());

        // The adapter receives the same DAO and preferences this fragment reads from.
        adapter = new RecyclerViewAdapter(getContext(), serviceDetailDao, preferences);
        // Registers this fragment so the adapter can call requestDrag when a row's drag should
        // begin.
        adapter.setItemTouchListener(this);
        adapter.setItemClickListener(new RecyclerViewAdapter.OnItemClick() {
            @Override
            public void onItemClicked(int position, ServiceDetail serviceDetail) {
                Intent intent = new Intent(getContext(), TopUpActivity.class);
                // The ServiceDetail is wrapped with Parceler under the "service" extra key.
                intent.putExtra("service", Parcels.wrap(serviceDetail));
                startActivity(intent);
            }
        });
        // ItemMoveCallback drives moves on the adapter, and attaching the helper is what enables
        // dragging on this list.
        touchHelper = new ItemTouchHelper(new ItemMoveCallback(adapter));
        touchHelper.attachToRecyclerView(rvFavourites);
        rvFavourites.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFavourites.setAdapter(adapter);

        // Rows come back in the table's default order, which inSavedOrder falls back to.
        List<ServiceDetail> favourites = serviceDetailDao.queryBuilder()
                .where(ServiceDetailDao.Properties.Favourite.eq(true)).list();
        // Adds the data only after adapter, helper and layout manager are in place.
        adapter.addAll(inSavedOrder(favourites, preferences.getIsaddFavriouteTransaction()));
        return view;
    }

    /**
     * The saved order is the adapter's "[<json array>]"; favourites it doesn't name follow in table order.
     */
    private static List<ServiceDetail> inSavedOrder(List<ServiceDetail> favourites, String saved) {
        // With nothing saved, the table order is used as it is.
        if (saved == null) {
            return favourites;
        }
        // The saved value is an outer list whose first element is the order, so only
        // wrapped.get(0) is read.
        List<List<ServiceDetail>> wrapped = new Gson().fromJson(saved, new TypeToken<List<List<ServiceDetail>>>() {
        }.getType());
        List<ServiceDetail> ordered = new ArrayList<>();
        // The result follows the saved entries and matches by id. For example, with favourites
        // A(1), B(2), C(3) and saved ids [3, 1], the order becomes C, A, and then B is appended.
        // Saved ids that are no longer favourites match nothing and drop out.
        for (ServiceDetail savedService : wrapped.get(0)) {
            for (ServiceDetail favourite : favourites) {
                // The contains check stops a service from being added twice when the saved list
                // names the same id more than once.
                if (favourite.getId().equals(savedService.getId()) && !ordered.contains(favourite)) {
                    ordered.add(favourite);
                }
            }
        }
        // Appends favourites the saved order does not mention, in their query order, so none are
        // lost.
        for (ServiceDetail favourite : favourites) {
            if (!ordered.contains(favourite)) {
                ordered.add(favourite);
            }
        }
        return ordered;
    }

    @Override
    public void requestDrag(RecyclerView.ViewHolder viewHolder) {
        // Starts the drag on the helper attached in onCreateView; before that, touchHelper is
        // null.
        touchHelper.startDrag(viewHolder);
    }
}
