package evladex.iueb.iueb.ihijisueb;

import android.content.Context;

import bootstrap.AppBootstrap;

import jrmjritjm.tthuebuebti.itptiir.sjirsrsuebM_2;

import app.module.common.service.InitService;
import evladex.iueb.iueb.core.TextCodec;

public final class ContextInitializer implements InitService {
    public static final ContextInitializer INSTANCE = new ContextInitializer();

    @Override
    public void initialize(Context context) {
        sjirsrsuebM_2.rspii(context, TextCodec.decode(""));
        AppBootstrap.Loader.initialize(context);
    }
}
