/*
 * Binds VideoLink entries to custom_row_video_list rows through VideoViewHolder. Each row gets its
 * description and view count as text and a thumbnail loaded by Glide. The adapter itself sets no
 * click listeners.
 */
package com.telnovo.catalogue.event;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telnovo.catalogue.R;

import java.util.List;

/**
 * Video rows: thumbnail, description and view count. Taps are handled by VideoListActivity.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {

    private List<VideoLink> videos;
    private Activity activity;

    public VideoAdapter(List<VideoLink> videos, Activity activity) {
        this.videos = videos;
        this.activity = activity;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_row_video_list, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        VideoLink video = videos.get(position);
        holder.videoDescription.setText(video.getDescription());
        // Concatenation turns the count into a String before setText, so the int is not taken as a
        // resource id. For example, 12 shows as "12 views".
        holder.viewCount.setText(video.getViewCount() + " views");
        Glide.with(activity).load(video.getImageUrl()).into(holder.attachmentImage);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
