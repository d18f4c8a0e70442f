package com.selviNor.selviNor.application.meet.activity;

import com.selviNor.selviNor.application.common.BaseActivity;

/**
 * The Meet screen that MeetComponent can inject; nothing in the app starts it.
 */
public class MeetActivity extends BaseActivity {
}
