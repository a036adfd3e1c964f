package com.syvetro;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.ListAdapter;

/**
 * Grid that registers itself as its own scroll listener and fires a load-more callback once each
 * time a scroll reaches the last item, until onLoadMoreComplete re-arms it.
 */
public class HeaderLoadMoreGridView extends HeaderGridView implements AbsListView.OnScrollListener {

	private static final String TAG = "LoadMoreGridView";

	private boolean mIsLoadingMore = false;

	private OnScrollListener mOnScrollListener;
	private LoadMoreGridView.OnLoadMoreListener mOnLoadMoreListener;
	private int mCurrentScrollState;

	public static interface OnLoadMoreListener {
		/**
		 * Triggered when the scroll listener detects that it has scrolled to the
		 * end of the grid. An app can use the OnLoadMoreListener to load more
		 * data.
		 */
		void onLoadMore();
	}

	public HeaderLoadMoreGridView(Context context) {
		super(context);
		init(context);

	}

	public HeaderLoadMoreGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HeaderLoadMoreGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// Calls the superclass setter because this class's override only stores the app's
		// listener; going through the override would never register this view.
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
		// The app's listener gets every scroll event forwarded to it before the load-more check
		// runs.
		mOnScrollListener = l;
	}

	/**
	 * Set the {@link LoadMoreGridView.OnLoadMoreListener} to be notified on scroll events that
	 * take the grid to the end.
	 * 
	 * @param loadMoreListener
	 */
	public void setOnLoadMoreListener(LoadMoreGridView.OnLoadMoreListener loadMoreListener) {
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
			// Skipped when every item fits on screen, since there is nothing further to scroll to.
			if (visibleItemCount != totalItemCount) {
				// Example: first 10 + visible 6 = 16 >= total 16, so the last item is showing.
				boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;

				// mCurrentScrollState starts at SCROLL_STATE_IDLE (0), so layout passes before the
				// user first scrolls never trigger a load.
				if (!mIsLoadingMore && loadMore && mCurrentScrollState != SCROLL_STATE_IDLE) {
					// Set before the callback so further onScroll calls in the same scroll do not
					// fire it again.
					mIsLoadingMore = true;

					onLoadMore();
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			view.invalidateViews();
		}

		// Stored before forwarding so the next onScroll sees the current state.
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
	 * Must be called when each load finishes; until then no further onLoadMore is fired.
	 */
	public void onLoadMoreComplete() {
		this.mIsLoadingMore = false;        
	}
}
