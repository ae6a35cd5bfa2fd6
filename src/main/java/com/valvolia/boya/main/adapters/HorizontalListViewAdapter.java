/*
 * Feeds an AdapterView one row per SettingBean, showing the bean's image resource as the row
 * background and its name as text. getView inflates item_setting_image_txt only when no recycled
 * view is passed in, keeping its two child views in a ViewHolder stored as the view's tag so
 * reused rows are only rebound.
 */
package com.valvolia.boya.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolia.boya.main.R;
import com.valvolia.boya.main.beans.SettingBean;

import java.util.ArrayList;

public class HorizontalListViewAdapter extends  BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Kept by reference from the constructor, so later changes the caller makes to this list
     * change what getCount and getView see.
     */
    private ArrayList<SettingBean> settingBeanList = null;
 
    public HorizontalListViewAdapter(Context context,ArrayList<SettingBean> settingBeans)
    {
        mContext = context;
        settingBeanList = settingBeans;
        mInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
 
    @Override
    public int getCount()
    {
        return settingBeanList.size();
    }
 
    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the SettingBean at that position.
        return position;
    }
 
    @Override
    public long getItemId(int position) {
        return position;
    }
 
 
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder  = null;
        if (convertView == null ) {
            holder  = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_setting_image_txt, null);
            holder.tv_list_item = (TextView)convertView.findViewById(R.id.tv_list_item);
            holder.mImage = (ImageView)convertView.findViewById(R.id.img_list_item);
            convertView.setTag(holder );
        } else {
            holder  = (ViewHolder )convertView.getTag();
        }
        // Both views are set on every call because a recycled row still shows the last item it
        // held.
        holder.mImage.setBackgroundResource(settingBeanList.get(position).getSettingImgRes());
        holder.tv_list_item.setText(settingBeanList.get(position).getSettingName());
        return convertView;
    }
 
    private class ViewHolder {
        private ImageView mImage;
        private TextView tv_list_item;
    }
 
}
