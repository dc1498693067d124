/*
 * Feeds a RecyclerView with FanAuthor rows, optionally framed by one header view and one footer
 * view supplied from outside. getItemCount and getItemViewType work out the row layout from
 * whether mHeaderView and mFootView are set, and onCreateViewHolder wraps the matching view.
 * onBindViewHolder fills the header's three slots from a separate header list, and maps each
 * ordinary row back to a list index through getRealPosition. The header, footer and header list
 * are all set through plain setters, so they need to be in place before the RecyclerView lays out
 * rows.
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
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.FanAuthor;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideCircleTransform;

import java.util.List;

public class FansAuthorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	public static final int TYPE_HEADER = 100;
	public static final int TYPE_FOOT = 101;
	private View mHeaderView;
	private View mFootView;
	
	int width, height;
	Activity context;
	private List<FanAuthor> list;
	/**
	 * Entries for the header's three slots; it stays null until setHeaderList is called, and
	 * binding a header row reads its size, so it must be set first.
	 */
	private List<FanAuthor> listHeader;
	LayoutInflater inflater;
	
	public FansAuthorAdapter(Activity context, List<FanAuthor> list) {
		this.context = context;
		this.list = list;
		this.inflater = LayoutInflater.from(context);
		
	}
	
	
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch(viewType) {
		case 1:
			// Inflated against parent without attaching, so the layout params come from parent
			// while RecyclerView attaches the view itself.
			View view = inflater.inflate(R.layout.item_fans, parent, false);
			BookHolderModel.HolderFans holderFans = new BookHolderModel.HolderFans(view);
			return holderFans;
		case TYPE_HEADER:
			// Header and footer holders wrap the single view given to addHeaderView or
			// addFootView; any view type other than 1, 100 or 101 falls through to null.
			return new BookHolderModel.HolderFansHeader(mHeaderView);	
		case TYPE_FOOT:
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
			
			// Slot visibility follows the entry count: 1 shows slot one, 2 shows slots one and
			// two, and any other size shows all three; INVISIBLE keeps the hidden slots' space so
			// the visible ones don't shift.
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
			
			
			// Entries go to slots by index; entries from index 3 on match no case and are not
			// shown.
			for(int i = 0; i < size; i++) {
				FanAuthor a = listHeader.get(i);
				switch(i) {
				case 0:
					Glide.with(context).load(a.getAuthor_img())
					.dontAnimate()
					.placeholder(R.drawable.me_user_header)
					.error(R.drawable.me_user_header)
					.centerCrop()
					.transform(new GlideCircleTransform(context))
					.into(h.iv_fans1);
					h.tv_fans_name1.setText(a.getAuthor());
					break;
				case 1:
					Glide.with(context).load(a.getAuthor_img())
					.dontAnimate()
					.placeholder(R.drawable.me_user_header)
					.error(R.drawable.me_user_header)
					.centerCrop()
					.transform(new GlideCircleTransform(context))
					.into(h.iv_fans2);
					h.tv_fans_name2.setText(a.getAuthor());
					break;
				case 2:
					Glide.with(context).load(a.getAuthor_img())
					.dontAnimate()
					.placeholder(R.drawable.me_user_header)
					.error(R.drawable.me_user_header)
					.centerCrop()
					.transform(new GlideCircleTransform(context))
					.into(h.iv_fans3);
					h.tv_fans_name3.setText(a.getAuthor());
					break;
				}
			}
			
			return;
		}else if (getItemViewType(position) == TYPE_FOOT) {
			return;
		}
		
		// Uses the holder's layout position rather than the position argument; with a header,
		// layout position 3 maps to list index 2.
		int pos = getRealPosition(holder);
		FanAuthor a = list.get(pos);
		
		if(holder instanceof BookHolderModel.HolderFans) {
			BookHolderModel.HolderFans hCRV = (BookHolderModel.HolderFans) holder;
			
			hCRV.tv_fans_bottom_name.setText(a.getAuthor());
			String money = a.getCoin();
			// Missing coin values, including the literal text null, count as zero; any other text
			// must parse as a number, or parseDouble throws NumberFormatException.
			if(money == null || "".equals(money) || "null".equals(money)){
				money = "0";
			}
			// The parsed value is cut toward zero for display, so 12.7 shows as 12.
			hCRV.tv_fans_bottom_count.setText((long) Double.parseDouble(money) + "");
			
			Glide.with(context).load(a.getAuthor_img())
			.dontAnimate()
			.placeholder(R.drawable.me_user_header)
			.error(R.drawable.me_user_header)
			.centerCrop()
			.transform(new GlideCircleTransform(context))
			.into(hCRV.iv_fans_bottom_header);
		}
		
		
	}

	@Override
	public int getItemCount() {
		// Adds one row for each of the header and footer that is set: a 5-entry list with both
		// gives 7 rows.
		if(mHeaderView == null && mFootView == null){
            return list.size();
        }else if(mHeaderView == null && mFootView != null ||
                mHeaderView != null && mFootView == null){
            return list.size() + 1;
        }else{
            return list.size() + 2;
        }
	}
	
	@Override
	public int getItemViewType(int position) {
		if(mHeaderView != null && position == 0){
            return TYPE_HEADER;
        }
        if(mFootView != null){
            // Without a header, the footer sits right after the last entry at list.size(); with
            // one, it moves one further. For example, a header, a footer and 5 entries put the
            // footer at 6.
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
     * Replaces any earlier header without notifying the RecyclerView, so the row count only
     * changes when it next queries the adapter.
     */
    public void addHeaderView(View headerView){
        this.mHeaderView = headerView;
    }
    public void addFootView(View footerView){
        this.mFootView = footerView;
    }
    
    public void setHeaderList(List<FanAuthor> listHeader) {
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
