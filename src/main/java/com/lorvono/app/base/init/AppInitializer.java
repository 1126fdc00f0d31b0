package com.lorvono.app.base.init;

import android.app.Application;

public abstract class AppInitializer { public abstract void initialize(Application application); }
