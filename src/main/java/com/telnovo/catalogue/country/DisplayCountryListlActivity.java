/*
 * Shows the list from UpdateProfileActivity.countries() in a RecyclerView and narrows it through
 * the adapter's filter as the search text changes. A tap sends the chosen row's fields back with
 * RESULT_OK. Close finishes without calling setResult, so the caller receives RESULT_CANCELED.
 */
package com.telnovo.catalogue.country;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.login.RecyclerItemClickListener;
import com.telnovo.catalogue.registration.UpdateProfileActivity;

/**
 * Country picker, started for result. The search box filters the list by name, dialling code or
 * abbreviation. A tap returns the country's "code" (dialling code), "flag" (mipmap id), "name",
 * "currency" (symbol) and "abv" (ISO abbreviation).
 */
public class DisplayCountryListlActivity extends AppCompatActivity {

    RecyclerView recyclerView;

    CountyListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.country_list_activity);
        // Keeps the keyboard hidden on entry, even though the search box is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ButterKnife.bind(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CountyListAdapter(UpdateProfileActivity.countries(), this);
        recyclerView.setAdapter(adapter);

        TextView close = (TextView) findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        EditText searchCountry = (EditText) findViewById(R.id.search_country);
        searchCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change reruns the filter with the whole current text. When the box is
                // cleared, an empty string is passed as-is.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // NO_POSITION (-1) arrives when the tap did not land on a bound row. It is
                        // ignored instead of being used as an index.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The row is looked up through the adapter, not through the list that was
                        // passed in.
                        CountyModel country = adapter.getItem(position);
                        Intent result = new Intent();
                        result.putExtra("code", country.getCode());
                        result.putExtra("flag", country.getLogo());
                        result.putExtra("name", country.getName());
                        result.putExtra("currency", country.getCurrency());
                        result.putExtra("abv", country.getAbb());
                        // These five extra keys are what the caller reads back from the result.
                        // Renaming any one of them breaks that caller without an error.
                        setResult(RESULT_OK, result);
                        finish();
                    }
                }));
    }
}
