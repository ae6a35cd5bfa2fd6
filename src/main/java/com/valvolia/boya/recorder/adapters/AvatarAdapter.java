/*
 * Supplies a list or grid with one image cell per drawable resource id in the list it is given.
 * getCount, getItem and getView all read that same list, so changes the caller makes to it show up
 * on the next layout pass. getView inflates a cell only when no recycled view is passed in;
 * otherwise it reuses the holder stored in the recycled view's tag.
 */
package com.valvolia.boya.recorder.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valvolia.boya.recorder.R;

import java.util.ArrayList;

public class AvatarAdapter extends BaseAdapter {

	private Context mContext;
	
	private ArrayList<Integer> mPics = null;
	private OnItemOprationClickListener mOnItemOprationClickListener = null;
	
	/**
	 * The list is kept by reference, not copied, and a null list makes getCount throw.
	 */
	public AvatarAdapter(Context context, ArrayList<Integer> pics) {
		this.mContext = context;
		this.mPics = pics;
	}
	
	@Override
	public int getCount() {
		return mPics.size();
	}

	@Override
	public Object getItem(int position) {
		return mPics.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when entries before it are
		// inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		View view = null;
		// A null convertView means there is nothing to recycle, so a new cell is inflated and its
		// ImageView cached in the tag; recycled cells skip the findViewById lookup.
		if (convertView == null) {
			
			holder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.item_avatar_list, null);

			holder.iv_pic = (ImageView)view.findViewById(R.id.iv_pic);
			view.setTag(holder);
			
		} else {
			view = convertView;
			holder = (ViewHolder)view.getTag();
		}
		
		// Each value in the list must be a valid drawable resource id, since it goes straight to
		// setImageResource.
		holder.iv_pic.setImageResource(mPics.get(position));
		
		return view;
	}
	
	/**
	 * ViewHolder用于对ListView中的项的组件的引用
	 */
	private class ViewHolder {
		
		ImageView iv_pic;
	}

	public interface OnItemOprationClickListener {
		
		public void onItemClick(View view, int position);
	}
}
