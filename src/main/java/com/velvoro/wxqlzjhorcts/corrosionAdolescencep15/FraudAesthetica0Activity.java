/*
 * Displays R.layout.ih after the mandatory super.onCreate call; the layout resource alone
 * determines everything this screen shows.
 */
package com.velvoro.wxqlzjhorcts.corrosionAdolescencep15;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.wxqlzjhorcts.R;

public class FraudAesthetica0Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ih);
    }
}
