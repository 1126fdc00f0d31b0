/*
 * Presents R.layout.id as the full content view once the base Activity finishes its own setup in
 * super.onCreate.
 */
package com.velvoro.wxqlzjhorcts.conspireAdjacentw22;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.wxqlzjhorcts.R;

public class SpotlightConsoleg6Activity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.id);
    }
}
