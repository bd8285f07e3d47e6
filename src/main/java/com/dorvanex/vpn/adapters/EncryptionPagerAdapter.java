/*
 * ViewPager adapter that shows each EncryptionPagerHolder as a centered TextView bearing its
 * title. instantiateItem returns the page view itself as the key, so isViewFromObject is an
 * identity test and destroyItem removes that same view. Positions index the same list that
 * SliderLayout maps back to a protocol.
 */
package com.dorvanex.vpn.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvanex.vpn.holders.EncryptionPagerHolder;

import java.util.List;

public class EncryptionPagerAdapter extends PagerAdapter {

    private final List<EncryptionPagerHolder> items;

    public EncryptionPagerAdapter(List<EncryptionPagerHolder> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(container.getContext());
        page.setGravity(Gravity.CENTER);
        page.setText(items.get(position).getTitle());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
