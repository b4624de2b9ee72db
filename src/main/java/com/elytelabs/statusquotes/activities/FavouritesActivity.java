/*
 * Shows the saved favourites as a vertical list in the shared list layout, with a banner ad below.
 * The cursor comes from the helper's getFavourites query and is given to the adapter when it is
 * built.
 */
package com.elytelabs.statusquotes.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bradelin.QuotesDatabaseHelper;
import app.quotes.FavouritesAdapter;
import app.quotes2.AdManager;

import com.elytelabs.statusquotes.R;

/**
 * Lists the favourites, newest first.
 */
public class FavouritesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle(R.string.favourites);

        RecyclerView recyclerView = findViewById(R.id.list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new database helper is made on each create. Its cursor is handed over once, so the
        // list does not refresh on its own when favourites change.
        recyclerView.setAdapter(new FavouritesAdapter(this, new QuotesDatabaseHelper(this).getFavourites()));
        AdManager.showBanner(this, findViewById(R.id.ad_view_container), findViewById(R.id.list_recycler));
    }
}
