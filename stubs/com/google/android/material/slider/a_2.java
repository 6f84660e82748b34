package com.google.android.material.slider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.setting.ViewClickKt;
import core.LazyHolder;
import functions.Func0;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import listener.ClickListener;

/**
 * Stand-in for the Kotlin, kotlinx.coroutines and app helpers that the decompiled code calls under
 * this one obfuscated name. Each member hands on to the real function.
 */
public final class a_2 {
    private a_2() {
    }

    /** BuildersKt.launch(scope, context, start, block); mask bit 1 leaves out context, bit 2 start. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job w(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask, Object unused) {
        CoroutineContext given = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart how = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, given, how, block);
    }

    /** The byte read as unsigned, 0 to 255. */
    public static int c(byte value) {
        return value & 255;
    }

    /** LazyKt.lazy(initializer) */
    public static <T> LazyHolder<T> x(Func0<T> initializer) {
        return new LazyHolder<>(LazyKt.lazy(initializer));
    }

    /** The app's click extension; mask bit 2 leaves out the flag. */
    public static void C(View view, ClickListener listener, boolean unused, int mask) {
        ViewClickKt.click(view, listener);
    }

    /** ResultKt.throwOnFailure */
    public static void E(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** ResultKt.createFailure */
    public static Object i(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** The app's details screen in the system settings. */
    public static Intent l(Context context) {
        return forPackage(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, context);
    }

    /** The all-files access screen for the app. */
    public static Intent s(Context context) {
        return forPackage(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, context);
    }

    /** The install-unknown-apps screen for the app. */
    public static Intent m(Context context) {
        return forPackage(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, context);
    }

    /** The draw-over-other-apps screen for the app. */
    public static Intent t(Context context) {
        return forPackage(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, context);
    }

    /** The app's notification settings. */
    public static Intent p(Context context) {
        return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
    }

    /** The modify-system-settings screen for the app. */
    public static Intent r(Context context) {
        return forPackage(Settings.ACTION_MANAGE_WRITE_SETTINGS, context);
    }

    private static Intent forPackage(String action, Context context) {
        return new Intent(action, Uri.parse("package:" + context.getPackageName()));
    }
}
