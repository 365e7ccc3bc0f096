/*
 * Feeds a list view from a string list supplied through setList, which must come before use since
 * getCount reads it. Each row is inflated from list_item3 or taken from the recycled view, its
 * indicator hidden or given icon_right by the doNotshowIcon flag, and its text set from the list.
 */
package com.garberia.nosmoking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ShowAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> list;
    private LayoutInflater mInflater;
    private boolean doNotshowIcon = false;

    public ShowAdapter(Context c) {
        mContext = c;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the given list itself; no change notification is sent here.
     */
    public void setList(ArrayList<String> mList) {
        list = mList;
    }

    public int getCount() {
        return list.size();
    }

    public boolean isDoNotshowIcon() {
        return doNotshowIcon;
    }

    public void setDoNotshowIcon(boolean doNotshowIcon) {
        this.doNotshowIcon = doNotshowIcon;
    }

    /**
     * Rows are built from the list directly, so item lookup and ids return placeholders.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public void setId(int position) {
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout v;
        if (convertView == null) {
            v = (RelativeLayout) mInflater.inflate(R.layout.list_item3, parent, false);
        } else {
            // A recycled row keeps whatever visibility it had before.
            v = (RelativeLayout) convertView;
        }
        // 根据id获得列表项中各个控件实例。
        if (doNotshowIcon) {
            TextView tvindicator = (TextView) v.findViewById(R.id.tv);
            tvindicator.setVisibility(View.GONE);
        } else {
            TextView tvindicator = (TextView) v.findViewById(R.id.tv);
            tvindicator.setBackgroundResource(R.drawable.icon_right);
        }
        TextView tv = (TextView) v.findViewById(R.id.item_code);
        tv.setText(list.get(position));
        return v;
    }

}
