/*
 * Opens a live query on AUDIT_LOG filtered by the service's id and mirrors the result into
 * auditLogs, the same list instance the adapter shows. Each callback rebuilds that list in reverse
 * delivery order, notifies the adapter and shows or hides the empty-state text. Without a service
 * or its id, no query is made and the fields stay null, which is why onDestroy checks both.
 * ActivityAdapter formats each record as a readable type label with an optional menu name, the
 * text, and a line with the sender and time.
 */
package com.telnovo.catalogue.welcome;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.auditlog.AuditLog;
import com.telnovo.catalogue.seller.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity of one service (extra "service"): the AUDIT_LOG records written for it when
 * customers send an order ("O"), call ("C") or open a WhatsApp chat ("W"), newest first, with
 * their text, sender and time.
 */
public class ActivityListActivity extends BaseActivity {

    /**
     * Changed in place and never replaced, because the adapter keeps this same reference.
     */
    private final List<AuditLog> auditLogs = new ArrayList<>();
    private ActivityAdapter adapter;
    private TextView emptyText;
    private Query auditQuery;
    private ValueEventListener auditListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_list);
        setupToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Activity");

        Service service = getIntent().getParcelableExtra("service");
        emptyText = findViewById(R.id.text_no_activity);
        RecyclerView recyclerView = findViewById(R.id.activity_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActivityAdapter(auditLogs);
        recyclerView.setAdapter(adapter);

        // When this returns, the list stays empty and emptyText keeps the visibility set by the
        // layout.
        if (service == null || service.getServiceID() == null) {
            return;
        }
        getSupportActionBar().setSubtitle(service.getServiceName());
        auditQuery = FirebaseDatabase.getInstance().getReference("AUDIT_LOG")
                .orderByChild("serviceId").equalTo(service.getServiceID());
        auditListener = auditQuery
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Each callback carries the full current result, so the list is rebuilt
                        // from scratch.
                        auditLogs.clear();
                        for (DataSnapshot data : dataSnapshot.getChildren()) {
                            // Newest first: records are keyed by push id, which rises with time.
                            auditLogs.add(0, data.getValue(AuditLog.class));
                        }
                        // The whole list may have changed, so the adapter is told to rebind
                        // everything.
                        adapter.notifyDataSetChanged();
                        emptyText.setVisibility(auditLogs.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("ActivityListActivity", "Failed to read activity", databaseError.toException());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Detaching stops callbacks from updating the adapter and views of a destroyed activity.
        if (auditQuery != null && auditListener != null) {
            auditQuery.removeEventListener(auditListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Declared static so it holds no reference to the activity, only to the list it is given.
     */
    static class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.Holder> {
        private final List<AuditLog> items;

        ActivityAdapter(List<AuditLog> items) {
            this.items = items;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_row_activity_list, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            AuditLog log = items.get(position);
            String type = typeLabel(log.getType());
            // A type of "o" with menuFor "Lunch" shows "Order - Lunch"; with menuFor null it shows
            // just "Order".
            holder.type.setText(log.getMenuFor() == null ? type : type + " - " + log.getMenuFor());
            holder.text.setText(log.getOrderText());
            // The sender is followed by two spaces when present; without a sender the line starts
            // with the date, then a space, then the time.
            holder.created.setText((log.getCreatedBy() == null ? "" : log.getCreatedBy() + "  ")
                    + log.getCreatedDate() + " " + log.getCreatedTime());
        }

        private static String typeLabel(String type) {
            // equalsIgnoreCase is called on the literal, so a null type makes no match here
            // instead of throwing.
            if ("O".equalsIgnoreCase(type)) {
                return "Order";
            } else if ("C".equalsIgnoreCase(type)) {
                return "Call";
            } else if ("W".equalsIgnoreCase(type)) {
                return "WhatsApp";
            }
            // Any other code, null included, is shown unchanged.
            return type;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView type;
            final TextView text;
            final TextView created;

            Holder(View itemView) {
                super(itemView);
                type = itemView.findViewById(R.id.text_activity_type);
                text = itemView.findViewById(R.id.text_activity_text);
                created = itemView.findViewById(R.id.text_activity_created);
            }
        }
    }
}
