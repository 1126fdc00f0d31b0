package com.tbu.lib.permission.ui;

import app.lib.permission.core.guide.BaseGuideActivity;

/** The guide screen used for every permission type the config maps to no screen of its own. */
public class PermissionGuideActivity extends BaseGuideActivity {
}
