/*
 * Shows the R.layout.if_layout resource as its content after super.onCreate, with no further
 * behaviour or stored state.
 */
package com.velvoro.wxqlzjhorcts.conspireAdjacentw22;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.wxqlzjhorcts.R;

public class UnprecedentedPharmacyc2Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.if_layout);
    }
}
