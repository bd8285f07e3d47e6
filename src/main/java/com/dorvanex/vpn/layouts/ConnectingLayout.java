/*
 * Shows the SDK's description of the connection in progress; MainActivity passes one on every
 * state change. The text view is bound in onFinishInflate, which has to run before setDescription.
 */
package com.dorvanex.vpn.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.vpn.ConsumerVpnApplication;
import com.dorvanex.vpn.R;

public class ConnectingLayout extends LinearLayout {

    private TextView stateView;

    public ConnectingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ConsumerVpnApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        stateView = findViewById(R.id.connecting_state);
    }

    public void setDescription(String description) {
        stateView.setText(description);
    }
}
