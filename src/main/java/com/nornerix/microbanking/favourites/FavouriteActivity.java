/*
 * Hosts the favourites screen: it inflates a data-bound layout and places a FavouritesFragment in
 * its frame container. It then sets up a toolbar whose back arrow closes the activity.
 */
package com.nornerix.microbanking.favourites;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.ActivityFavouriteBinding;

public class FavouriteActivity extends AppCompatActivity {
    Toolbar toolbar;
    ActivityFavouriteBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favourite);
        // commitNow runs the replacement at once rather than queuing it, so the fragment is
        // attached before onCreate goes on to build the toolbar.
        this.getSupportFragmentManager().beginTransaction()
                .replace(binding.frameContainer.getId(), new FavouritesFragment())
                .commitNow();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbartitle = toolbar.findViewById(R.id.toolbar_title);
        toolbartitle.setText("Favourite services");
        // The fixed text goes into the layout's own toolbar_title view, so the action bar's
        // built-in title is hidden to avoid showing two titles.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
}
