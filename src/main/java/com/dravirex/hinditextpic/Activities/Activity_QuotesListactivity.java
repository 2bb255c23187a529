/*
 * Shows the quotes of the category whose id arrives in the launching intent's "categoryId" extra,
 * read through QuotesDatabaseHelper, and hands the tapped one back to the caller. The list must be
 * filled before the click listener is set, since onItemClick indexes that same list by the tapped
 * row.
 */
package com.dravirex.hinditextpic.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.dravirex.hinditextpic.R;

import java.util.ArrayList;

import unnamed.BackClickListener;
import unnamed.QuotesDatabaseHelper;

/**
 * The quotes of one category. A tap answers RESULT_OK with the quote in extra "quote".
 */
public class Activity_QuotesListactivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public static final String CATEGORY_ID = "categoryId";
    public ListView quotesList;
    public ImageView backButton;
    public ArrayList<String> quotes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quoteslistactivtiy);
        quotesList = (ListView) findViewById(R.id.quotesList);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackClickListener(this));

        // One list backs both the adapter and onItemClick, so a row position is directly an index
        // into quotes.
        quotes = new QuotesDatabaseHelper(this).getQuotes(getIntent().getStringExtra(CATEGORY_ID));
        quotesList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, quotes));
        quotesList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("quote", quotes.get(position));
        // Finishing right after setting the result closes this screen and delivers the quote to
        // the caller.
        setResult(RESULT_OK, intent);
        finish();
    }
}
