/*
 * Turns single taps on RecyclerView rows into `onItemClick` calls carrying the tapped child view
 * and its adapter position. A gesture detector decides whether the touch is a tap, and the
 * listener never claims the touch stream, so scrolling and the rows' own handling carry on.
 */
package com.telnovo.catalogue.login;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {

        this.listener = listener;

        // The detector reports true only when a single tap ends, so `onTouchEvent` on it returns
        // true for a completed tap and false for drags and flings.
        gestureDetector =
                new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {

        View childView = view.findChildViewUnder(e.getX(), e.getY());

        // A click fires only when a row lies under the touch point, a listener is set and the
        // detector reports a tap.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // The adapter position can be RecyclerView.NO_POSITION while the adapter has pending
            // changes, so receivers should check it.
            listener.onItemClick(childView, view.getChildAdapterPosition(childView));
        }

        // Returning false leaves every touch with the RecyclerView and its children, so nothing is
        // intercepted.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

}
