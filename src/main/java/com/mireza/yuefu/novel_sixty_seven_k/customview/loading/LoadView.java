/*
 * Fills a FrameLayout with one status layout at a time: a loading animation, a failure screen with
 * buttons, or an empty screen. Every state method removes all children and inflates its own
 * layout, so only the listener fields outlive a state change. Listeners are passed in only through
 * methods that show the loading layout. The matching failure method later wires its buttons to
 * whatever listener is stored at that moment. The constructors add no children, so the view stays
 * empty until a state method runs.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.loading;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class LoadView extends FrameLayout {

	/**
	 * Callback types for the failure layouts' buttons; each is kept in its own field and
	 * null-checked before it is called.
	 */
	public interface onRefreshOnclick {

		void refreshClick();
	}
	public interface onContinueContentClickListener{
		void onContinueContentClick();
	}
	public interface onReOpenFailClickListener{
		void onReOpenFailClick();
	}
	public interface onSelectorOtherBuyClickListener{
		void onSelectorOtherBuyClick();
	}
	public interface onGoBuyClickListener{
		void onGoBuyClick();
	}
	public interface onSelectorOtherFirstClickListener{
		void onSelectorOtherFirstClick();
	}
	public interface onReOpenFirstClickListener{
		void onReOpenFirstClick();
	}

	/**
	 * Set only by the two-argument setLoading and never cleared, so setLoadFailed and setUpFailed
	 * reuse it on every later retry.
	 */
	onRefreshOnclick onRefreshOnclick;

	public LoadView(Context context) {
		super(context);
	}

	public LoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Shows the spinner and stores the retry callback; the overload without a listener keeps
	 * whatever callback is already stored.
	 */
	public void setLoading(Context context, onRefreshOnclick onRefreshOnclick) {
		this.onRefreshOnclick = onRefreshOnclick;
		this.removeAllViews();
		View view;
		LayoutInflater mInflater = LayoutInflater.from(context);
		view = mInflater.inflate(R.layout.loading, null, true);
		addView(view);
		startLoadingAnim(view);
	}

	/**
	 * The cast requires the iv_normal_loading drawable in the loading layout to be an
	 * AnimationDrawable; any other drawable there throws ClassCastException.
	 */
	private void startLoadingAnim(View view) {
		ImageView iv_normal_loading=(ImageView)view.findViewById(R.id.iv_normal_loading);
		AnimationDrawable animationDrawable = (AnimationDrawable)iv_normal_loading.getDrawable();
		animationDrawable.start();
	}

	public void setLoading(Context context) {
		this.removeAllViews();
		View view;
		LayoutInflater mInflater = LayoutInflater.from(context);
		view = mInflater.inflate(R.layout.loading, null, true);
		addView(view);
		startLoadingAnim(view);
	}

	/**
	 * The retry button first swaps back to the loading layout and then calls refreshClick, so the
	 * callback runs with the spinner showing and can replace it with a result or another failure
	 * state. With no stored callback, a tap does nothing and the failure screen stays.
	 */
	public void setLoadFailed(Context context) {
		this.removeAllViews();
		View view;
		LayoutInflater mInflater = LayoutInflater.from(context);
		view = mInflater.inflate(R.layout.loading_failed, null, true);
		addView(view);
		TextView tv_refresh=(TextView)view.findViewById(R.id.tv_refresh);
		tv_refresh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onRefreshOnclick!=null){
					setLoading(context);
					onRefreshOnclick.refreshClick();
				}
			}
		});
	}

	/**
	 * Same retry flow as setLoadFailed, but with the loading_up_failed layout.
	 */
	public void setUpFailed(Context context) {
		this.removeAllViews();
		View view;
		LayoutInflater mInflater = LayoutInflater.from(context);
		view = mInflater.inflate(R.layout.loading_up_failed, null, true);
		addView(view);
		TextView tv_refresh=(TextView)view.findViewById(R.id.tv_refresh);
		tv_refresh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onRefreshOnclick!=null){
					setLoading(context);
					onRefreshOnclick.refreshClick();
				}
			}
		});
	}

	/**
	 * The screen is the plain loading layout. The stored listener is used later by
	 * setLoadFailContent's continue button.
	 */
	public void setLoadingContinueContentFail(Context context, onContinueContentClickListener continueContentClickListener) {
		this.onContinueContentClickListener = continueContentClickListener;
		this.removeAllViews();
		View view;
		LayoutInflater mInflater = LayoutInflater.from(context);
		view = mInflater.inflate(R.layout.loading, null, true);
		addView(view);
		startLoadingAnim(view);
	}
	onContinueContentClickListener onContinueContentClickListener;

	public void setLoadingReOpenFail(Context context,onReOpenFailClickListener onReOpenClickListener) {
		this.onReOpenClickListener = onReOpenClickListener;
		this.removeAllViews();
		View view;
		LayoutInflater mInflater = LayoutInflater.from(context);
		view = mInflater.inflate(R.layout.loading, null, true);
		addView(view);
		startLoadingAnim(view);
	}
	onReOpenFailClickListener onReOpenClickListener;

	/**
	 * Continue calls its callback and leaves this failure screen in place. ReOpen first returns to
	 * the loading layout, as the retry buttons do. Either button does nothing if no earlier
	 * loading call stored its listener.
	 */
	public void setLoadFailContent(Context context) {
		this.removeAllViews();
		View view;
		LayoutInflater mInflater = LayoutInflater.from(context);
		view = mInflater.inflate(R.layout.loading_failed_content, null, true);
		addView(view);
		TextView tv_continue_reading = view.findViewById(R.id.tv_continue_reading);
		TextView tv_reOpen = view.findViewById(R.id.tv_reOpen);
		tv_continue_reading.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onContinueContentClickListener != null) {
					onContinueContentClickListener.onContinueContentClick();
				}
			}
		});
		tv_reOpen.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onReOpenClickListener!=null){
					setLoading(context);
					onReOpenClickListener.onReOpenFailClick();
				}
			}
		});
	}

	/**
	 * Stores the callback for setLoadFailContentNeedBuy's tv_selector_other button and shows the
	 * loading layout.
	 */
	public void setLoadingSelectorOtherBuy(Context context, onSelectorOtherBuyClickListener selectorOtherClickListener) {
		this.onSelectorOtherClickListener = selectorOtherClickListener;
		this.removeAllViews();
		View view;
		LayoutInflater mInflater = LayoutInflater.from(context);
		view = mInflater.inflate(R.layout.loading, null, true);
		addView(view);
		startLoadingAnim(view);
	}
	onSelectorOtherBuyClickListener onSelectorOtherClickListener;

	public void setLoadingGoBuy(Context context, onGoBuyClickListener onGoBuyClickListener) {
		this.onGoBuyClickListener = onGoBuyClickListener;
		this.removeAllViews();
		View view;
		LayoutInflater mInflater = LayoutInflater.from(context);
		view = mInflater.inflate(R.layout.loading, null, true);
		addView(view);
		startLoadingAnim(view);
	}
	onGoBuyClickListener onGoBuyClickListener;

	/**
	 * Neither button returns to the loading layout before calling back, so the purchase screen
	 * stays until the callback or a later state method replaces it.
	 */
	public void setLoadFailContentNeedBuy(Context context) {
		this.removeAllViews();
		View view;
		LayoutInflater mInflater = LayoutInflater.from(context);
		view = mInflater.inflate(R.layout.loading_failed_content_buy, null, true);
		addView(view);
		TextView tv_selector_other = view.findViewById(R.id.tv_selector_other);
		TextView tv_go_buy = view.findViewById(R.id.tv_go_buy);
		tv_selector_other.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onSelectorOtherClickListener != null) {
					onSelectorOtherClickListener.onSelectorOtherBuyClick();
				}
			}
		});
		tv_go_buy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onGoBuyClickListener!=null){
					onGoBuyClickListener.onGoBuyClick();
				}
			}
		});
	}

	public void setLoadingSelectorOtherFirst(Context context, onSelectorOtherFirstClickListener selectorOtherClickListener) {
		this.onSelectorOtherFirstClickListener = selectorOtherClickListener;
		this.removeAllViews();
		View view;
		LayoutInflater mInflater = LayoutInflater.from(context);
		view = mInflater.inflate(R.layout.loading, null, true);
		addView(view);
		startLoadingAnim(view);
	}
	onSelectorOtherFirstClickListener onSelectorOtherFirstClickListener;

	/**
	 * Although named like a setter, this also clears the view and starts the loading animation,
	 * like the other listener-taking loading methods.
	 */
	public void setOnReOpenFirstClickListener(Context context, onReOpenFirstClickListener onReOpenFirstClickListener) {
		this.onReOpenFirstClickListener = onReOpenFirstClickListener;
		this.removeAllViews();
		View view;
		LayoutInflater mInflater = LayoutInflater.from(context);
		view = mInflater.inflate(R.layout.loading, null, true);
		addView(view);
		startLoadingAnim(view);
	}
	onReOpenFirstClickListener onReOpenFirstClickListener;

	/**
	 * Unlike setLoadFailContent, the reopen button here calls back without switching to the
	 * loading layout first.
	 */
	public void setLoadFailContentFirst(Context context) {
		this.removeAllViews();
		View view;
		LayoutInflater mInflater = LayoutInflater.from(context);
		view = mInflater.inflate(R.layout.loading_failed_content_first, null, true);
		addView(view);
		TextView tv_selector_other_first = view.findViewById(R.id.tv_selector_other_first);
		TextView tv_reOpen_first = view.findViewById(R.id.tv_reOpen_first);
		tv_selector_other_first.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onSelectorOtherFirstClickListener != null) {
					onSelectorOtherFirstClickListener.onSelectorOtherFirstClick();
				}
			}
		});
		tv_reOpen_first.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onReOpenFirstClickListener!=null){
					onReOpenFirstClickListener.onReOpenFirstClick();
				}
			}
		});
	}


	/**
	 * An empty-state screen with no buttons; it leaves the stored listeners in place for later
	 * states.
	 */
	public void setLoadNone(Context context) {
		this.removeAllViews();
		View view;
		LayoutInflater mInflater = LayoutInflater.from(context);
		view = mInflater.inflate(R.layout.loading_none, null, true);
		addView(view);
	}
}
