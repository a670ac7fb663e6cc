/*
 * Centralizes analytics setup and event submission behind one shared instance. Initialization logs
 * a version banner, sets the shared config's log level and logging flag, then starts BI
 * initialization for the given context. Each event is handed to the reporter twice, once under the
 * operate type and once under the maint type, and reporting is a separate call.
 */
package com.huawei.hms.mlkit.common.ha;

import android.content.Context;
import android.util.Log;

import com.huawei.hianalytics.process.HiAnalyticsInstance;
import com.huawei.hms.mlkit.common.internal.client.SmartLog;
import com.huawei.hms.utils.HMSBIInitializer;

import java.util.LinkedHashMap;
import java.util.List;

import caldator.HaConfigHolder;
import caldator.HaConfig;
import caldator.HaStringUtils;
import caldator.HaBuildFlags;
import caldator.HaEventReporter;
import caldator.HaInitHelper;

public class HianalyticsLogExecutor {
    public static final int MAINT_TYPE = 1;

    public static final int OPERATE_TYPE = 0;

    public static final String TAG = "HaLogExecutor";

    /**
     * Created eagerly at class load, so callers can use it without any lazy-creation check.
     */
    public static volatile HianalyticsLogExecutor INSTANCE = new HianalyticsLogExecutor();

    public volatile HiAnalyticsInstance haInstance;

    /**
     * Always returns true once every step finishes without throwing.
     */
    public boolean executeInitialize(Context context, List<String> classes) {
        HaConfig config = HaConfigHolder.config;
        // print the SDK version banner
        Log.i("HiAnalyticsSDK",
                new StringBuilder().append('\n').append("=======================================\n ")
                .append(HaStringUtils.newBuilder("HiAnalyticsSDK_2.2.0.303")
                        .append(HaBuildFlags.isDev.booleanValue() ? "-dev" : "").toString())
                .append("").append("\n=======================================").toString());
        config.logLevel = 3;
        config.logEnabled = true;
        if (context != null) {
            context.getApplicationContext();
        }
        new HaInitHelper();
        new HaInitHelper();
        // Runs after the config changes above, so BI setup sees logging already enabled.
        HMSBIInitializer.getInstance(context).initBI();
        SmartLog.e(TAG, "HianalyticsLogExecutor.executeInitialize HMSBIInitializer getInstance initBI is done");
        return true;
    }

    public void executeOnEvent(String eventName, LinkedHashMap<String, String> event) {
        // Both calls pass the same map, so its contents are shared between the two submissions.
        HaEventReporter.onEvent(OPERATE_TYPE, eventName, event);
        HaEventReporter.onEvent(MAINT_TYPE, eventName, event);
    }

    public void executeOnReport() {
        HaEventReporter.report();
    }
}
