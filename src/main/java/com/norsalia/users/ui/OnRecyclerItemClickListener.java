/*
 * Turns raw RecyclerView touches into item tap and long-press callbacks through a gesture
 * detector. Subclasses implement the two abstract methods. Every touch event is fed to the
 * detector while the touch is still allowed to reach the children. The inner gesture listener
 * finds the child view under the event and hands its ViewHolder to the matching abstract method.
 */
package com.norsalia.users.ui;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetectorCompat mGestureDetector;
    /**
     * Hit testing uses this view, so it must be the same RecyclerView the listener is attached to.
     */
    private RecyclerView recyclerView;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Returning false means the RecyclerView never claims the gesture, so scrolling and child
        // click handling keep working while the detector watches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public OnRecyclerItemClickListener(RecyclerView rv) {
        this.recyclerView = rv;
        // The detector is created with the RecyclerView's context and the inner gesture listener.
        this.mGestureDetector = new GestureDetectorCompat(rv.getContext(), new ItemTouchHelperGestureListener());
    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);


    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Coordinates come from the event relative to the RecyclerView. A tap over empty space
            // or padding finds no child and is ignored.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                OnRecyclerItemClickListener.this.onItemClick(vh);
            }
            // The tap is reported as handled whether or not a child was hit.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                OnRecyclerItemClickListener.this.onItemLongClick(vh);
            }
        }
    }
}
