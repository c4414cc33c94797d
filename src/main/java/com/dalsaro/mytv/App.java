package com.dalsaro.mytv;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.SharedPreferences;

import com.tradplus.ads.open.TradPlusSdk;

import settings.PlayerSettings;

public final class App extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // MODE_PRIVATE keeps the "TV" file private to this app. It is read here so the shared settings
        // are ready before any activity asks for them.
        SharedPreferences sharedPreferences = getSharedPreferences("TV", MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(NAME, MODE)");
        // Assigned before any activity starts, so PlayerSettings can read this store from its
        // static members without a Context.
        PlayerSettings.preferences = sharedPreferences;
        // The ad SDK is started once per process, after the settings store is set.
        TradPlusSdk.initSdk(this, "YOUR_TRADPLUS_APP_ID");
    }
}
