/*
 * Home screen. It fills a list with every row of the bundled categories table, links a button to
 * the favourites screen, shows a banner and loads an interstitial. It then starts a review
 * request, whose completion is handled by MultiTask.
 */
package com.elytelabs.statusquotes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bradelin.QuotesDatabaseHelper;
import app.common.ExitFragment;
import app.quotes.CategoryAdapter;
import app.quotes2.AdConfig;
import app.quotes2.AdManager;
import app.quotes2.MultiTask;

import com.elytelabs.statusquotes.activities.FavouritesActivity;
import com.google.android.play.core.review.ReviewManager;

/**
 * Lists the categories of the bundled database and asks for a review; leaving it asks through the
 * exit dialog.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        CategoryAdapter adapter = new CategoryAdapter(this);
        // The adapter reads the cursor straight from its field, so the cursor must be set before
        // the adapter is attached to the list.
        adapter.cursor = new QuotesDatabaseHelper(this).database.rawQuery("SELECT * FROM categories", null);
        RecyclerView recyclerView = findViewById(R.id.categories_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.main_favourites_button).setOnClickListener(
                view -> startActivity(new Intent(this, FavouritesActivity.class)));
        // The banner is given both the ad container and the main content view.
        AdManager.showBanner(this, findViewById(R.id.ad_view_container), findViewById(R.id.main_content));
        // The interstitial is only loaded here; QuotesActivity and QuoteDetailActivity show it
        // later.
        AdManager.loadInterstitial(this);

        ReviewManager reviewManager = new ReviewManager(this);
        // MultiTask receives the ad settings, this activity and the same ReviewManager that made
        // the request, so it can handle the completed request with all three.
        reviewManager.requestReviewFlow().addOnCompleteListener(new MultiTask(new AdConfig(this), this, reviewManager));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so pressing back no longer finishes the activity;
        // only the exit dialog can end it.
        new ExitFragment().show(getFragmentManager(), "exit");
    }
}
