/*
 * Builds one cell per PicSend bitmap, with a delete icon on every cell except the last. getView
 * binds the bitmap and attaches a click handler to the delete icon. The handler forwards the
 * PicSend and its position to the listener registered through setOnItemOprationClickListener, and
 * with no listener registered delete taps do nothing. Cells are recycled through a holder kept in
 * the view tag.
 */
package com.valvolia.boya.recorder.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valvolia.boya.recorder.R;
import com.valvolia.libraryjiayzsdk.beans.PicSend;
import com.valvolia.libraryjiayzsdk.views.SquareImageView;

import java.util.ArrayList;

public class SendPicAdapter extends BaseAdapter {

	private Context mContext;
	
	private ArrayList<PicSend> mPicSends = null;
	private OnItemOprationClickListener mOnItemOprationClickListener = null;
	
	public SendPicAdapter(Context context, ArrayList<PicSend> picSends) {
		this.mContext = context;
		this.mPicSends = picSends;
	}
	
	@Override
	public int getCount() {
		return mPicSends.size();
	}

	@Override
	public Object getItem(int position) {
		return mPicSends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The bitmap is read before the recycle branch because both outcomes of the visibility
		// check below set it the same way; only the delete icon's visibility differs.
		Bitmap bitmap = mPicSends.get(position).getBitmap();
		ViewHolder holder = null;
		View view = null;
		if (convertView == null) {
			
			holder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			view = inflater.inflate(R.layout.item_send_list, null);

			holder.iv_pic = (SquareImageView)view.findViewById(R.id.qiv_pic);
			holder.iv_delete = (ImageView)view.findViewById(R.id.iv_delete);
			view.setTag(holder);
			
		} else {
			view = convertView;
			holder = (ViewHolder)view.getTag();
		}
		
		// Only the final entry hides the delete icon; with 4 entries, positions 0 to 2 show it and
		// position 3 does not, and a single entry never shows it.
		if (position < mPicSends.size() - 1) {
			holder.iv_delete.setVisibility(View.VISIBLE);
			holder.iv_pic.setImageBitmap(bitmap);
		} else {
			holder.iv_delete.setVisibility(View.GONE);
			holder.iv_pic.setImageBitmap(bitmap);
		}
		// A new listener is set on every bind, so a recycled cell reports the position it is bound
		// to now, not the one it was created for. The PicSend is looked up in the list at click
		// time using that bound position.
		holder.iv_delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (mOnItemOprationClickListener != null) {
					mOnItemOprationClickListener.onItemDeletClick(v, mPicSends.get(position), position);
				}
			}
		});
		
		return view;
	}
	
	/**
	 * getView reads the field at click time, so calling this later also changes where taps on
	 * already bound cells go.
	 */
	public void setOnItemOprationClickListener(
			OnItemOprationClickListener onItemOprationClickListener) {
		
		this.mOnItemOprationClickListener = onItemOprationClickListener;
	}
	
	/**
	 * ViewHolder用于对ListView中的项的组件的引用
	 */
	private class ViewHolder {
		
		SquareImageView iv_pic;
		
		ImageView iv_delete;
	}

	public interface OnItemOprationClickListener {
		
		public void onItemDeletClick(View view, PicSend picSend, int position);
	}

	
}
