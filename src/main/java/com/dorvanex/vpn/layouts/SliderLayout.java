/*
 * Binds the injected tab list and adapter to the ViewPager and keeps the saved protocol and the
 * selected page in step both ways. Swiping to a page saves that page's protocol. refresh, which
 * MainActivity calls on resume, selects the page of the saved protocol and shows
 * ConnectableManager's display name. The tab list is @Singleton in AppModule, so the adapter's
 * positions index this same list.
 */
package com.dorvanex.vpn.layouts;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.vpn.ConsumerVpnApplication;
import com.dorvanex.vpn.R;
import com.dorvanex.vpn.adapters.EncryptionPagerAdapter;
import com.dorvanex.vpn.holders.EncryptionPagerHolder;
import com.dorvanex.vpn.managers.ConnectableManager;
import com.dorvanex.vpn.managers.SettingsManager;

import java.util.List;

import javax.inject.Inject;

/**
 * Shown while disconnected: the connect target and a protocol slider whose page is the saved
 * protocol.
 */
public class SliderLayout extends LinearLayout {

    @Inject
    List<EncryptionPagerHolder> pagerItems;
    @Inject
    EncryptionPagerAdapter pagerAdapter;
    @Inject
    SettingsManager settingsManager;
    @Inject
    ConnectableManager connectableManager;

    private TextView targetView;
    private ViewPager pager;

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ConsumerVpnApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        targetView = findViewById(R.id.target);
        pager = findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                settingsManager.setProtocol(pagerItems.get(position).getProtocol());
            }
        });
    }

    /**
     * Shows the current target and saved protocol, which other screens may have changed.
     */
    public void refresh() {
        targetView.setText(connectableManager.getDisplayName());
        for (int i = 0; i < pagerItems.size(); i++) {
            if (pagerItems.get(i).getProtocol() == settingsManager.getProtocol()) {
                // Without animation; if the page changes, onPageSelected saves the same protocol
                // again.
                pager.setCurrentItem(i, false);
            }
        }
    }
}
