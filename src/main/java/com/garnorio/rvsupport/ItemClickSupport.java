/*
 * Gives a RecyclerView item click and long click callbacks that report the row's adapter position.
 * One support object is stored on the RecyclerView as a tag. It installs a pair of shared View
 * listeners on each row as the row is attached, and those forward to whichever item listeners were
 * set last.
 */
package com.garnorio.rvsupport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item click and long click listeners for a RecyclerView. The support object is kept on the
 * RecyclerView under the tag R.id.item_click_support, so addTo returns the same one each time.
 */
public class ItemClickSupport {

    private final RecyclerView mRecyclerView;

    private OnItemClickListener mOnItemClickListener;

    private OnItemLongClickListener mOnItemLongClickListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position is read at click time, so it reflects inserts and removals made
                // since the row was bound.
                mOnItemClickListener.onItemClicked(mRecyclerView, mRecyclerView.getChildAdapterPosition(v), v);
            }
        }
    };

    private final View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // With no long click listener this returns false, leaving the long press unhandled.
            return mOnItemLongClickListener != null
                    && mOnItemLongClickListener.onItemLongClicked(mRecyclerView, mRecyclerView.getChildAdapterPosition(v), v);
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // Stored first so a later addTo on the same view finds this object instead of adding a
        // second attach listener.
        mRecyclerView.setTag(R.id.item_click_support, this);
        // Each row gets the listeners as it is attached, including rows that are recycled.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(mOnClickListener);
                view.setOnLongClickListener(mOnLongClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        // Because of the tag, calling addTo again returns the first object, and its setters
        // replace the earlier listeners.
        return support != null ? support : new ItemClickSupport(view);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        // Setters return this so they can be chained, as in
        // addTo(list).setOnItemClickListener(a).setOnItemLongClickListener(b).
        mOnItemClickListener = listener;
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {

        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {

        boolean onItemLongClicked(RecyclerView recyclerView, int position, View v);
    }
}
