/*
 * Shows one category's quotes as a vertical list in the shared list layout, with a banner ad. It
 * then shows the interstitial loaded by MainActivity. The title and the query both come from
 * intent extras set by whoever starts this screen.
 */
package com.elytelabs.statusquotes.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bradelin.QuotesDatabaseHelper;
import app.quotes.QuotesAdapter;
import app.quotes2.AdManager;

import com.elytelabs.statusquotes.R;

/**
 * Lists the quotes of the category whose name ("author") and category id ("author_id") it is sent.
 */
public class QuotesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The "author" extra is used only as the window title.
        setTitle(getIntent().getStringExtra("author"));

        RecyclerView recyclerView = findViewById(R.id.list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The category id extra passes unchecked to getQuotesByCategory; the adapter gets the
        // resulting cursor when it is built.
        recyclerView.setAdapter(new QuotesAdapter(this,
                new QuotesDatabaseHelper(this).getQuotesByCategory(getIntent().getStringExtra("author_id"))));
        AdManager.showBanner(this, findViewById(R.id.ad_view_container), findViewById(R.id.list_recycler));
        // The interstitial is shown on every create, as in QuoteDetailActivity.
        AdManager.showInterstitial(this);
    }
}
