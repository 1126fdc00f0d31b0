package com.velvoro.wxqlzjhorcts.conspireAdjacentw22;

import android.app.Activity;
import android.os.Bundle;

public class UnprecedentedPharmacyc2Activity extends Activity {



    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is given as a raw resource id, not an R.layout constant.
        setContentView(2131427681);





    }




}
