/*
 * Validates the name, builds an Event with a client-generated key, stamps it with the date and the
 * creator, and writes it. It then replaces itself with a new EventListActivity for the same
 * society.
 */
package com.telnovo.catalogue.event;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;

/**
 * Adds an event for the society given as "societyId": it is stored active ("A") under
 * SOCIETY_EVENT/<eventId>, and the events list opens again.
 */
public class EventAddActivity extends BaseActivity {

    private EditText nameEdit;
    private EditText descriptionEdit;
    private String societyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_add_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Add Event");

        // May be null if the caller passed no extra. In that case null is stored on the event and
        // forwarded to the list as-is.
        societyId = getIntent().getStringExtra("societyId");
        nameEdit = (EditText) findViewById(R.id.txt_name);
        descriptionEdit = (EditText) findViewById(R.id.txt_description);
        Button saveButton = (Button) findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEvent();
            }
        });
    }

    private void saveEvent() {
        String name = nameEdit.getText().toString();
        // Only the name is required. An empty description is saved as an empty string.
        if (TextUtils.isEmpty(name)) {
            nameEdit.setError("Enter Event Name!");
            nameEdit.requestFocus();
            return;
        }
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("SOCIETY_EVENT");
        Event event = new Event();
        // push().getKey() generates the key on the client, so the id is known before anything is
        // written.
        event.setEventId(reference.push().getKey());
        event.setSocietyId(societyId);
        event.setName(name);
        event.setDescription(descriptionEdit.getText().toString());
        event.setStatus("A");
        event.setCreatedDate(currentDate());
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            event.setCreatedBy(FirebaseAuth.getInstance().getCurrentUser().getEmail());
        }
        // The write is not awaited. The toast and the screen change happen whether or not the
        // write later succeeds.
        reference.child(event.getEventId()).setValue(event);
        Toast.makeText(getApplicationContext(), "Event Added", Toast.LENGTH_SHORT).show();

        // finish() takes the form off the back stack, so Back from the new list does not return to
        // the form.
        Intent intent = new Intent(getApplicationContext(), EventListActivity.class);
        intent.putExtra("societyId", societyId);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
