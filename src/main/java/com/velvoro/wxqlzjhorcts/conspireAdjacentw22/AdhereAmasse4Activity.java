/*
 * Displays R.layout.i9 as the whole screen after super.onCreate; the class adds no fields or other
 * callbacks.
 */
package com.velvoro.wxqlzjhorcts.conspireAdjacentw22;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.wxqlzjhorcts.R;

public class AdhereAmasse4Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i9);
    }
}
