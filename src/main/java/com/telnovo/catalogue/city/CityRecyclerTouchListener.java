/*
 * Turns single taps on RecyclerView rows into OnItemClickListener callbacks, passing the tapped
 * row view and its adapter position. For each event, onInterceptTouchEvent finds the child under
 * the touch point and feeds the event to a GestureDetector, which returns true only when a tap
 * completes. Interception is always declined, so scrolling and the rows' own touch handling carry
 * on as usual.
 */
package com.telnovo.catalogue.city;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CityRecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener listener;
    GestureDetector gestureDetector;


    public CityRecyclerTouchListener(Context context, final OnItemClickListener listener){
        this.listener = listener;
        // reports a single tap so that only taps count as item clicks
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });

    }
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());

        // Because of short-circuit evaluation, the detector only sees events that land on a row
        // while a listener is set.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)){
            listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));

        }
        return false;
    }

    /**
     * RecyclerView calls this only after an interception, and interception is always declined
     * here.
     */
    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    public interface OnItemClickListener{
        public void onItemClick(View view, int position);
    }
}
