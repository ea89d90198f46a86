/*
 * Binds Event objects to custom_row_event_list rows held in NoteViewHolder, with each image loaded
 * by Glide. Two buttons per row start activities through the supplied Activity. The caller must
 * notify the adapter after changing the list.
 */
package com.telnovo.catalogue.event;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telnovo.catalogue.R;

import java.util.List;

/**
 * Event rows: image, name and description. "Photos" opens EventPhotosListActivity and "Videos"
 * opens VideoListActivity, both with the event's id as "eventId".
 */
public class EventAdapter extends RecyclerView.Adapter<NoteViewHolder> {

    /**
     * Kept by reference, not copied. Its size is the row count.
     */
    private List<Event> events;
    private Activity activity;

    public EventAdapter(List<Event> events, Activity activity) {
        this.events = events;
        this.activity = activity;
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_row_event_list, parent, false);
        return new NoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {
        // Declared final so the click listeners below capture this binding's event. A recycled
        // holder gets new listeners on its next bind, which replace the old ones.
        final Event event = events.get(position);
        holder.noteTitle.setText(event.getName());
        holder.noteDesc.setText(event.getDescription());
        // Glide is tied to the Activity's lifecycle, so loads stop when the Activity is destroyed.
        Glide.with(activity).load(event.getImageUrl()).into(holder.attachmentImage);
        holder.imageUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EventPhotosListActivity.class);
                intent.putExtra("eventId", event.getEventId());
                activity.startActivity(intent);
            }
        });
        holder.videoUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, VideoListActivity.class);
                intent.putExtra("eventId", event.getEventId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return events.size();
    }
}
