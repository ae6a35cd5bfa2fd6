/*
 * Shows each SettingBean of the given list as a cell with an image and a text label, in list
 * order. The inflater is fetched once in the constructor and reused by getView. getView inflates a
 * new cell only when no recycled view arrives; otherwise it reads the cached image and text views
 * back from the view's tag. The list is held by reference, so the caller's later changes to it are
 * what getCount and getView see.
 */
package com.valvolia.boya.recorder.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolia.boya.recorder.R;
import com.valvolia.boya.recorder.beans.SettingBean;

import java.util.ArrayList;

public class HorizontalListViewAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private ArrayList<SettingBean> settingBeanList = null;

	public HorizontalListViewAdapter(Context context,
			ArrayList<SettingBean> list) {
		this.mContext = context;
		this.settingBeanList = list;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return settingBeanList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the bean, so a caller asking for the item gets
		// an Integer index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		View view = null;

		// Without a recycled view the layout is inflated and both child views are cached in a
		// holder stored as the tag.
		if (convertView == null) {

			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.item_setting_image_txt,null);
			holder.tv_list_item = (TextView)view.findViewById(R.id.tv_list_item);
			holder.mImage = (ImageView) view.findViewById(R.id.img_list_item);
			view.setTag(holder);
			
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		// The resource is set as the background, not the image source, so it is scaled to the
		// view's bounds.
		holder.mImage.setBackgroundResource(settingBeanList.get(position).getSettingImgRes());
		holder.tv_list_item.setText(settingBeanList.get(position).getSettingName());

		return view;
	}

	/**
	 * ViewHolder用于对ListView中的项的组件的引用
	 */
	private class ViewHolder {
		private ImageView mImage;
		private TextView tv_list_item;
	}
}
