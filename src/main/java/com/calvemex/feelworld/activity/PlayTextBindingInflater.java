/*
 * Builds the play screen's view binding from a LayoutInflater and serves as the Function1 that
 * PlayTextActivity.getBindingInflater returns. invoke inflates activity_play_text without a parent
 * and looks up each required child in turn. It wraps the children in an ActivityPlayTextBinding,
 * or throws an exception naming the first child it could not find.
 */
package com.calvemex.feelworld.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.calvemex.feelworld.R;
import com.calvemex.feelworld.VerticalScrollTextView;

import databinding.ActivityPlayTextBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlayTextBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final PlayTextBindingInflater INSTANCE = new PlayTextBindingInflater();

    public PlayTextBindingInflater() {
        // Declares arity 1 and a reference to ActivityPlayTextBinding.inflate taking a
        // LayoutInflater.
        super(1, ActivityPlayTextBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/calvemex/feelworld/databinding/ActivityPlayTextBinding;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        View inflate = layoutInflater.inflate(R.layout.activity_play_text, null, false);
        // i always holds the id being looked up, so when a check fails it names the missing view;
        // for example, if ivPlay is absent, i is R.id.ivPlay when the nested checks fall through.
        int i = R.id.ivBack;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivBack);
        if (appCompatImageView != null) {
            i = R.id.ivPlay;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivPlay);
            if (appCompatImageView2 != null) {
                i = R.id.ivSetting;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivSetting);
                if (appCompatImageView3 != null) {
                    // The root is cast to LinearLayout and passed twice, as the binding's root and
                    // as its rootLayout field.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    i = R.id.tvContent;
                    VerticalScrollTextView verticalScrollTextView = (VerticalScrollTextView) ViewBindings.findChildViewById(inflate, R.id.tvContent);
                    if (verticalScrollTextView != null) {
                        i = R.id.tvTime;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvTime);
                        if (appCompatTextView != null) {
                            return new ActivityPlayTextBinding(linearLayout, appCompatImageView, appCompatImageView2,
                                    appCompatImageView3, linearLayout, verticalScrollTextView,
                                    appCompatTextView);
                        }
                    }
                }
            }
        }
        // Turns the failed id into its full resource name for the exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        // The message carries the full resource name, e.g. "Missing required view with ID:
        // com.calvemex.feelworld:id/tvTime".
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
