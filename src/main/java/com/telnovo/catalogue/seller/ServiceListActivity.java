/*
 * Shows a live list of every SERVICE record: loadServices attaches a listener whose every callback
 * rebuilds services and sets a new adapter, the click handler indexes into that same list, and
 * onDestroy detaches the listener again. The title comes from the lookupModel extra, with
 * "Services" when it is absent.
 */
package com.telnovo.catalogue.seller;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.dashboard.DashboardActivity;
import com.telnovo.catalogue.dashboard.ServiceListAdapter;
import com.telnovo.catalogue.login.RecyclerItemClickListener;
import com.telnovo.catalogue.lookup.LookupModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The admin's "View Services" list: every SERVICE record. A tap opens that service's dashboard.
 * The extras "lookupModel" and "service" come from the lookup list; the lookup's name titles the
 * screen.
 */
public class ServiceListActivity extends BaseActivity {

    RecyclerView recyclerView;
    /**
     * Shared by the adapter and the tap handler, so a tapped position picks the service shown in
     * that row.
     */
    final List<Service> services = new ArrayList<>();
    LookupModel lookupModel;
    Service service;
    private ValueEventListener servicesListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_list_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lookupModel = getIntent().getParcelableExtra("lookupModel");
        service = getIntent().getParcelableExtra("service");
        getSupportActionBar().setTitle(lookupModel != null ? lookupModel.getName() : "Services");

        recyclerView = findViewById(R.id.note_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadServices();

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ServiceListActivity.this, DashboardActivity.class);
                // Service goes into the Intent as a Parcelable extra, the same way this screen
                // receives its own "service" extra.
                intent.putExtra("service", services.get(position));
                startActivity(intent);
            }
        }));
    }

    /**
     * The listener stays attached until the activity is destroyed, so every change under SERVICE rebuilds the list.
     */
    private void loadServices() {
        servicesListener = FirebaseDatabase.getInstance().getReference("SERVICE").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first makes each snapshot replace the list instead of adding to it.
                services.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    // Each child of SERVICE is mapped to a Service through its setters.
                    services.add(child.getValue(Service.class));
                }
                // A new adapter is built on every change instead of notifying the old one.
                recyclerView.setAdapter(new ServiceListAdapter(services, ServiceListActivity.this));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Only logged; the list keeps whatever it showed before.
                Log.e("dd", "Failed to read services", error.toException());
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (servicesListener != null) {
            // removeEventListener needs the same listener instance that was added, which is why
            // loadServices keeps it in servicesListener.
            FirebaseDatabase.getInstance().getReference("SERVICE").removeEventListener(servicesListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts as back, returning to the screen that opened this one.
        onBackPressed();
        return true;
    }
}
