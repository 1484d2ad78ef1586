/*
 * Binds a list of logo paths to a horizontal RecyclerView, one image per row, loaded by Glide from
 * the server. updateImageData copies the paths into the adapter's own list and redraws everything,
 * so later changes to the caller's list are not seen.
 */
package com.nornerix.microbanking.qr.qrpayment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.network.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of logos of a QR merchant and its payment partners; each url is a path under the server.
 */
public class QrMerchantListAdapter extends RecyclerView.Adapter<QrMerchantListAdapter.ViewHolder> {

    private final Context context;
    private final List<String> imageUrls = new ArrayList<>();

    public QrMerchantListAdapter(Context context) {
        this.context = context;
    }

    public void updateImageData(List<String> urls) {
        imageUrls.clear();
        imageUrls.addAll(urls);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_qr_merchant_logo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The URL is a plain join of BASE_URL, read at bind time, and the path. A base ".../api/"
        // and a path "logo/a.png" give ".../api/logo/a.png". The bank logo shows while loading and
        // when a load fails.
        Glide.with(context)
                .load(NetworkUtil.BASE_URL + imageUrls.get(position))
                .apply(new RequestOptions().centerInside())
                .error(R.drawable.mbank_logo)
                .placeholder(R.drawable.mbank_logo)
                .into(holder.logo);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView logo;

        ViewHolder(View itemView) {
            super(itemView);
            // Looks up the image view once per holder, so binding only loads the image.
            logo = itemView.findViewById(R.id.iv_merchant_logo);
        }
    }
}
