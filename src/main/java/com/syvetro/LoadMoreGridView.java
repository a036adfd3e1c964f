package com.syvetro;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * GridView that takes over its own scroll listener and calls OnLoadMoreListener once when a scroll
 * reaches the end of the data.
 */
public class LoadMoreGridView extends GridView implements AbsListView.OnScrollListener {

	private static final String TAG = "LoadMoreGridView";

	private boolean mIsLoadingMore = false;

	private OnScrollListener mOnScrollListener;
	private OnLoadMoreListener mOnLoadMoreListener;
	private int mCurrentScrollState;

	public static interface OnLoadMoreListener {
		/**
		 * Triggered when the scroll listener detects that it has scrolled to the
		 * end of the grid. An app can use the OnLoadMoreListener to load more
		 * data.
		 */
		void onLoadMore();
	}

	public LoadMoreGridView(Context context) {
		super(context);
		init(context);

	}

	public LoadMoreGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadMoreGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// Uses the superclass setter; the overridden setOnScrollListener below only records the
		// app's listener.
		super.setOnScrollListener(this);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}

	/**
	 * Set the {@link OnScrollListener} for the grid. An app may already be a
	 * scroll listener and registered for scroll events. However, in order for
	 * the {@link LoadMoreGridView} to work properly, it must take over as the
	 * grid's {@link OnScrollListener}. Therefore to be notified of
	 * {@link OnScrollListener} events that are handled by the
	 * {@link LoadMoreGridView}, apps must use this method to register for
	 * notifications.
	 * 
	 * @param l
	 */
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		mOnScrollListener = l;
	}

	/**
	 * Set the {@link OnLoadMoreListener} to be notified on scroll events that
	 * take the grid to the end.
	 * 
	 * @param loadMoreListener
	 */
	public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
		mOnLoadMoreListener = loadMoreListener;
	}

	/**
	 * Scroll listener so that we know when the grid has been scrolled to the
	 * end so that more data can be loaded.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		if (mOnScrollListener != null) {
			mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}

		if (mOnLoadMoreListener != null) {
			// When all items are visible there is nothing more to reveal, so no load is requested.
			if (visibleItemCount != totalItemCount) {
				// Example: firstVisibleItem 20 + visibleItemCount 8 = 28 >= totalItemCount 28
				// triggers a load.
				boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;

				// The non-idle check keeps layout-driven onScroll calls from loading; the initial
				// state is SCROLL_STATE_IDLE (0).
				if (!mIsLoadingMore && loadMore && mCurrentScrollState != SCROLL_STATE_IDLE) {
					// Stays true until onLoadMoreComplete, so one scroll to the end yields one
					// callback.
					mIsLoadingMore = true;
					onLoadMore();
					
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			// Rebinds every visible child once scrolling stops.
			view.invalidateViews();
		}

		mCurrentScrollState = scrollState;

		if (mOnScrollListener != null) {
			mOnScrollListener.onScrollStateChanged(view, scrollState);
		}

	}

	public void onLoadMore() {
		Log.v(TAG, "onLoadMore");

		if (this.mOnLoadMoreListener != null) {
			this.mOnLoadMoreListener.onLoadMore();
		}
	}

	/**
	 * Callers must invoke this after appending data, otherwise loading never fires again.
	 */
	public void onLoadMoreComplete() {
		this.mIsLoadingMore = false;  
		
	}
}
