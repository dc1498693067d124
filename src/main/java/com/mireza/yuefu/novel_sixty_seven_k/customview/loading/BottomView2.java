/*
 * Drives a list footer from the push_up_2 layout through the same states and setters as
 * BottomView: a load-more row, status text, memo text or empty-state block, each chosen by
 * toggling the visibility of four child views. inti looks those children up by id once, and the
 * setters use them without null checks, so push_up_2 must contain all four ids. Only visibility
 * and text carry state, and a setter does not touch children it does not name.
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

public class BottomView2 extends LinearLayout {

	LinearLayout ll_push_up_load_more;
	TextView tv_bottom,tv_bottom_memo;
	LinearLayout ll_none;
	public BottomView2(Context context) {
		super(context);
		inti(context);
	}
	Context context;
	public BottomView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		inti(context);
	}
	
	public BottomView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inti(context);
	}
	
	/**
	 * Inflating without a parent leaves out the root element's layout_ attributes, and addView
	 * then applies this LinearLayout's default params.
	 */
	private void inti(Context context){
		this.context=context;
		View view;
		LayoutInflater mInflater=LayoutInflater.from(context);
		view=mInflater.inflate(R.layout.push_up_2, null, true);
		ll_push_up_load_more=(LinearLayout)view.findViewById(R.id.ll_push_up_load_more);
		tv_bottom=(TextView)view.findViewById(R.id.tv_bottom);
		tv_bottom_memo=(TextView)view.findViewById(R.id.tv_bottom_memo);
		ll_none=(LinearLayout)view.findViewById(R.id.ll_none);
		addView(view);
	}
	
	/**
	 * Needs the context saved by inti; it only sets the memo background colour and does not make
	 * the memo visible.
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
	
	/**
	 * tv_bottom_memo is not hidden here, so a memo shown earlier stays visible next to the
	 * load-more row.
	 */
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
