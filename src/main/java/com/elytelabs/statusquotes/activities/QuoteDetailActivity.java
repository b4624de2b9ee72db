/*
 * Opens a swipeable pager of quotes at a chosen start index. Its data source is picked from intent
 * extras: the favourites query or one category's quotes. It then shows a banner and the
 * interstitial that MainActivity loaded earlier.
 */
package com.elytelabs.statusquotes.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.bradelin.QuotesDatabaseHelper;
import app.quotes.PagerCursorAdapter;
import app.quotes2.AdManager;

import com.elytelabs.statusquotes.R;

/**
 * Pages through the favourites ("INCOMING ACTIVITY" = "FAVOURITE") or a category's quotes
 * ("author_id"), starting at "position".
 */
public class QuoteDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_detail);

        Intent intent = getIntent();
        QuotesDatabaseHelper databaseHelper = new QuotesDatabaseHelper(this);
        // Calling equals on the literal keeps this working when the extra is missing. A null or
        // any other value falls through to the category query, which then gets whatever author_id
        // holds, null included.
        Cursor cursor = "FAVOURITE".equals(intent.getStringExtra("INCOMING ACTIVITY"))
                ? databaseHelper.getFavourites()
                : databaseHelper.getQuotesByCategory(intent.getStringExtra("author_id"));
        ViewPager pager = findViewById(R.id.quote_pager);
        pager.setAdapter(new PagerCursorAdapter(this, cursor));
        // A missing position starts the pager at 0, the first quote.
        pager.setCurrentItem(intent.getIntExtra("position", 0));
        AdManager.showBanner(this, findViewById(R.id.ad_view_container), findViewById(R.id.quote_pager));
        // The interstitial is shown every time this screen is created, not only on the first
        // visit.
        AdManager.showInterstitial(this);
    }
}
