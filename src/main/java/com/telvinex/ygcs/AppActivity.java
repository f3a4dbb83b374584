package com.telvinex.ygcs;

import android.os.Bundle;

import com.telvinex.ygcs.ads.GameAdsManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The app's start. The ad classes reach the activity through app.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        GameAdsManager.getInstance().init(this, getApplicationContext());
    }
}
