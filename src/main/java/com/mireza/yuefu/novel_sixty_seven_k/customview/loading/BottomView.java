/*
 * Shows a list footer in one of several states (a load-more row, a one-line text, a memo text or
 * an empty-state block) by switching the visibility of four children of the inflated push_up
 * layout. Every constructor runs inti once, and after that callers only use the setters. A setter
 * leaves alone any child it does not name, so tv_bottom_memo keeps its previous visibility through
 * setCompleted, setCompletedNone and setLoadMore.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;

public class BottomView extends LinearLayout {

	LinearLayout ll_push_up_load_more;
	TextView tv_bottom,tv_bottom_memo;
	LinearLayout ll_none;
	public BottomView(Context context) {
		super(context);
		inti(context);
	}
	Context context;
	public BottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inti(context);
	}
	
	public BottomView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inti(context);
	}
	
	/**
	 * With a null root, the layout's own root layout_ attributes are dropped and the tree gets
	 * this LinearLayout's default params; attachToRoot is ignored when there is no root.
	 */
	private void inti(Context context){
		this.context=context;
		View view;
		LayoutInflater mInflater=LayoutInflater.from(context);
		view=mInflater.inflate(R.layout.push_up, null, true);
		ll_push_up_load_more=(LinearLayout)view.findViewById(R.id.ll_push_up_load_more);
		tv_bottom=(TextView)view.findViewById(R.id.tv_bottom);
		tv_bottom_memo=(TextView)view.findViewById(R.id.tv_bottom_memo);
		ll_none=(LinearLayout)view.findViewById(R.id.ll_none);
		addView(view);
	}
	
	/**
	 * Changes only the memo's background, not its visibility, so the memo still needs
	 * setCompletedWidthMemo to appear.
	 */
	public void setCompletedWidthMemoBg(){
		tv_bottom_memo.setBackgroundColor(context.getResources().getColor(R.color.WhiteSmoke_little_white));
	}
	
	public void setCompletedWidthMemo(String content){
		ll_none.setVisibility(View.GONE);
		ll_push_up_load_more.setVisibility(View.GONE);
		tv_bottom.setVisibility(View.GONE);
		tv_bottom_memo.setText(content);
		tv_bottom_memo.setVisibility(View.VISIBLE);
	}

	public void setCompletedText(String content){
		ll_none.setVisibility(View.GONE);
		ll_push_up_load_more.setVisibility(View.GONE);
		tv_bottom_memo.setVisibility(View.GONE);
		tv_bottom.setVisibility(View.VISIBLE);
		tv_bottom.setText(content);
	}
	
	/**
	 * Differs from setCompletedNone only in taking its text from the push_to_bottom string rather
	 * than from the caller.
	 */
	public void setCompleted(){
		ll_none.setVisibility(View.GONE);
		ll_push_up_load_more.setVisibility(View.GONE);
		tv_bottom.setVisibility(View.VISIBLE);
		tv_bottom.setText(ReaderApplication.app.getResources().getString(R.string.push_to_bottom));
	}
	public void setCompletedNone(String content){
		ll_none.setVisibility(View.GONE);
		ll_push_up_load_more.setVisibility(View.GONE);
		tv_bottom.setVisibility(View.VISIBLE);
		tv_bottom.setText(content);
	}
	
	public void setLoadMore(){
		ll_none.setVisibility(View.GONE);
		ll_push_up_load_more.setVisibility(View.VISIBLE);
		tv_bottom.setVisibility(View.GONE);
	}
	
	public void setNonePic(){
		ll_push_up_load_more.setVisibility(View.GONE);
		tv_bottom.setVisibility(View.GONE);
		tv_bottom_memo.setVisibility(View.GONE);
		ll_none.setVisibility(View.VISIBLE);
	}

}
