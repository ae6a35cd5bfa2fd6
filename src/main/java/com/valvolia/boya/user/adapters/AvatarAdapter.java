/*
 * Feeds an AdapterView one ImageView per entry of a list of drawable resource ids, reusing row
 * views through a holder kept in each view's tag.
 */
package com.valvolia.boya.user.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valvolia.boya.user.R;

import java.util.ArrayList;

public class AvatarAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Integer> mPics = null;
    private OnItemOprationClickListener mOnItemOprationClickListener = null;

    public AvatarAdapter(Context context, ArrayList<Integer> list) {
        super();
        mContext = context;
        // The list is held by reference, so changes the caller makes to it appear once the view
        // refreshes.
        mPics = list;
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
        // The position doubles as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; a recycled one already carries
        // its holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.user_item_avatar_list, null);
            holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each list element is used directly as a drawable resource id.
        holder.iv_pic.setImageResource(mPics.get(position));
        return convertView;
    }

    private class ViewHolder {
        ImageView iv_pic;
    }

    public interface OnItemOprationClickListener {
        public void onItemClick(View v, int position);
    }
}
