/*
 * Shows each PicSend as a square bitmap with a delete icon, and reports taps on that icon to the
 * listener set through setOnItemOprationClickListener. getView reuses rows through a ViewHolder
 * tag and shows the icon only for items whose flag is 0.
 */
package com.valvolia.boya.main.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valvolia.boya.main.R;
import com.valvolia.boya.widgets.SquareImageView;
import com.valvolia.common.beans.PicSend;

import java.util.ArrayList;

public class SendPicAdapter extends BaseAdapter {
    private Context mContext = null;
    private ArrayList<PicSend> mPicSends = null;
    /**
     * Stays null until a listener is set, and while it is null delete taps do nothing.
     */
    private OnItemOprationClickListener mOnItemOprationClickListener = null;

    public SendPicAdapter(Context context, ArrayList<PicSend> picSends){
        mContext = context;
        mPicSends = picSends;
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
        ViewHolder holder = null;
        // Read before the recycle branch; both flag branches below set this same bitmap.
        Bitmap bitmap = mPicSends.get(position).getBitmap();
        if (convertView == null){
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_send_list,null);
            holder.iv_pic = (SquareImageView) convertView.findViewById(R.id.qiv_pic);
            holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Flag 0 shows the delete icon; any other value, such as 1, hides it with GONE so it takes
        // no layout space.
        if (mPicSends.get(position).getFlag() == 0){
            holder.iv_delete.setVisibility(View.VISIBLE);
            holder.iv_pic.setImageBitmap(bitmap);


        }else {
            holder.iv_delete.setVisibility(View.GONE);
            holder.iv_pic.setImageBitmap(bitmap);
        }

        // The listener is replaced on every bind so that it captures this call's position; a
        // recycled row would otherwise report the item it showed before.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemOprationClickListener != null){
                    // The item is looked up again at click time, so it is whatever the list holds
                    // at that position when the tap happens.
                    mOnItemOprationClickListener.onItemDeletClick(v,mPicSends.get(position),position);
                }
            }
        });
        return convertView;
    }



    public void setOnItemOprationClickListener(OnItemOprationClickListener onItemOprationClickListener){
        mOnItemOprationClickListener = onItemOprationClickListener;
    }

    private class ViewHolder{
        SquareImageView iv_pic;
        ImageView iv_delete;
    }

    public interface OnItemOprationClickListener{
        void onItemDeletClick(View view, PicSend ps, int pos);
    }
}
