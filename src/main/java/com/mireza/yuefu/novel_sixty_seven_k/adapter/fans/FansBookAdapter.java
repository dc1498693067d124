/*
 * Shows FanBook entries in a RecyclerView, with an optional header row and footer row whose views
 * are handed in from outside. Row count and row type both depend on which of mHeaderView and
 * mFootView are non-null, and onCreateViewHolder turns each type into a holder. Binding puts up to
 * three entries from a separate header list into the header's fixed slots. Each ordinary row shows
 * a nickname, a whole-number coin count and a round-cropped head picture, taken from list at the
 * row's position less any header. The header view, the footer view and the header list are set
 * independently and must be ready before rows bind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.fans;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.FanBook;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideCircleTransform;

import java.util.List;

public class FansBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 100;
    public static final int TYPE_FOOT = 101;
    private View mHeaderView;
    private View mFootView;
    
    Activity context;
    private List<FanBook> list;
    /**
     * Stays null until setHeaderList is called; header binding calls size() on it, so it has to be
     * set before a header row appears.
     */
    private List<FanBook> listHeader;
    LayoutInflater inflater;
    int width, height;

    public FansBookAdapter(Activity context, List<FanBook> list) {

        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

   

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    	
    	 switch (viewType) {
    	 
    	 case 1:
    		 // Normal rows (type 1) inflate item_fans with attachToRoot false; RecyclerView adds
    		 // the returned view to parent itself.
    		 View view = inflater.inflate(R.layout.item_fans, parent, false);
            BookHolderModel.HolderFans holderFans = new BookHolderModel.HolderFans(view);
    		return holderFans;
    	 case TYPE_HEADER:
    		 // The same externally supplied header or footer view backs its holder, so
    		 // addHeaderView or addFootView must come first.
    		 return new BookHolderModel.HolderFansHeader(mHeaderView);
         case  TYPE_FOOT:
         	return new BookHolderModel.HolderBookCateRightFoot(mFootView);
    	 default:
    		 break;
    	 }
    	 return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    	if(getItemViewType(position) == TYPE_HEADER) {
			BookHolderModel.HolderFansHeader h = (BookHolderModel.HolderFansHeader)holder;
			
			// Count drives the visible slots: 1 shows only slot one, 2 shows slots one and two,
			// and 0 or 3 and more show all three; INVISIBLE slots still take their space.
			int size = listHeader.size();
			if(size == 1){
				h.ll_fans1.setVisibility(View.VISIBLE);
				h.ll_fans2.setVisibility(View.INVISIBLE);
				h.ll_fans3.setVisibility(View.INVISIBLE);
			}else if(size == 2) {
				h.ll_fans1.setVisibility(View.VISIBLE);
				h.ll_fans2.setVisibility(View.VISIBLE);
				h.ll_fans3.setVisibility(View.INVISIBLE);
			}else {
				h.ll_fans1.setVisibility(View.VISIBLE);
				h.ll_fans2.setVisibility(View.VISIBLE);
				h.ll_fans3.setVisibility(View.VISIBLE);
			}
			
			
			// Index picks the slot; a header list longer than three leaves the extra entries
			// unshown.
			for(int i = 0; i < size; i++) {
				FanBook a = listHeader.get(i);
				switch(i) {
				case 0:
					// The black placeholder shows while loading and stays if the load fails; the
					// result goes through GlideCircleTransform after centerCrop.
					Glide.with(context).load(a.getHeadpic())
					.dontAnimate()
					.placeholder(R.drawable.me_user_header_black)
					.error(R.drawable.me_user_header_black)
					.centerCrop()
					.transform(new GlideCircleTransform(context))
					.into(h.iv_fans1);
					h.tv_fans_name1.setText(a.getNickname());
					break;
				case 1:
					Glide.with(context).load(a.getHeadpic())
					.dontAnimate()
					.placeholder(R.drawable.me_user_header_black)
					.error(R.drawable.me_user_header_black)
					.centerCrop()
					.transform(new GlideCircleTransform(context))
					.into(h.iv_fans2);
					h.tv_fans_name2.setText(a.getNickname());
					break;
				case 2:
					Glide.with(context).load(a.getHeadpic())
					.dontAnimate()
					.placeholder(R.drawable.me_user_header_black)
					.error(R.drawable.me_user_header_black)
					.centerCrop()
					.transform(new GlideCircleTransform(context))
					.into(h.iv_fans3);
					h.tv_fans_name3.setText(a.getNickname());
					break;
				}
			}
			
			return;
		}else if (getItemViewType(position) == TYPE_FOOT) {
			// The footer view is shown as supplied, with no data bound.
			return;
		}
    	
        // Layout position minus the header offset: with a header, layout position 1 is list index
        // 0.
        int pos = getRealPosition(holder);
        FanBook a = list.get(pos); 
    
        if (holder instanceof BookHolderModel.HolderFans) {
        	BookHolderModel.HolderFans h = (BookHolderModel.HolderFans)holder;
        	
        	h.tv_fans_bottom_name.setText(a.getNickname());
        	
        	String money = a.getCoin();
			// Null, empty or literal "null" coin text becomes zero; other non-numeric text makes
			// parseDouble throw.
			if(money == null || "".equals(money) || "null".equals(money)){
				money = "0";
			}
        	// Parsed as a double, then cast to long, which drops the fraction, so "7.9" shows 7
        	// and "-2.5" shows -2.
        	h.tv_fans_bottom_count.setText((long) Double.parseDouble(money) + "");
        	
        	Glide.with(context).load(a.getHeadpic())
			.dontAnimate()
			.placeholder(R.drawable.me_user_header_black)
			.error(R.drawable.me_user_header_black)
			.centerCrop()
			.transform(new GlideCircleTransform(context))
			.into(h.iv_fans_bottom_header);
        	
        }
        
        
    	
    }

    @Override
    public int getItemCount() {
    	 // Total rows are the entries plus one each for a set header and a set footer; an empty
    	 // list with both gives 2.
    	 if(mHeaderView == null && mFootView == null){
             return list.size();
         }else if(mHeaderView == null && mFootView != null ||
                 mHeaderView != null && mFootView == null){
             return list.size() + 1;
         }else{
             return list.size() + 2;
         }
    }

    // 加入一段代码，在返回值类型的时候判断类型，然后在onCreateViewHolder中创建ViewHolder的过程中再判断一次
	@Override
	public int getItemViewType(int position) {
		// Header is tested first, so it holds position 0 even when the list is empty.
		if(mHeaderView != null && position == 0){
            return TYPE_HEADER;
        }
        if(mFootView != null){
            // A footer alone sits at list.size(); with a header too, it sits at list.size() + 1,
            // e.g. an empty list with both puts it at 1.
            if(mHeaderView == null && position == list.size()){
                return TYPE_FOOT;
            }
            if(position == list.size() + 1){
                return TYPE_FOOT;
            }
        }
        
        return 1;
	}
	
	// 有头布局时，数据下标比布局位置少一
	public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position-1;
    }
	

	/**
	 * Overwrites any earlier header; the RecyclerView is not notified, so the change shows only
	 * after its next refresh.
	 */
	public void addHeaderView(View headerView){
        this.mHeaderView = headerView;
    }
    public void addFootView(View footerView){
        this.mFootView = footerView;
    }
    
    /**
     * Only the first three entries are ever read during binding.
     */
    public void setHeaderList(List<FanBook> listHeader) {
    	this.listHeader = listHeader;
    }
    
    public View getHeaderView(){
        return mHeaderView;
    }
    public View getFootView(){
        return mFootView;
    }

    // 声明回调接口
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int pos);
    }

    // 声明一个接口对象
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    
    
}
