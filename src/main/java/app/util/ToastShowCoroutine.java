package app.util;

import android.app.Application;
import android.widget.Toast;

import n2.i_2;

import r2.h_2;

import w2.p_2;

import z1.e_2;

@r2.e_2(c = "com.code.util.ToastUtils$show$1",f = "ToastUtils.kt",l = {},m = "invokeSuspend")
public final class ToastShowCoroutine extends h_2 implements p_2 {
	public final CharSequence message;
	
	@Override
	public final Object j(Object result) {
		com.google.android.material.slider.a_2.E(result);
		// One Toast is shared and created only on the first call. ApplicationHolder.application
		// must be set first, otherwise this throws.
		if (ToastHolder.toast == null) {
			if (ApplicationHolder.application != null) {
				Application application = ApplicationHolder.application;
				e_2.b(application);
				// Duration 0 is Toast.LENGTH_SHORT.
				ToastHolder.toast = Toast.makeText(application, message, 0);
			} else {
				throw new RuntimeException("请先调用Utils.init");
			}
		} else {
			Toast toast = ToastHolder.toast;
			if (toast != null) {
				toast.setText(message);
			}
		}
		
		Toast gravityToast = ToastHolder.toast;
		if (gravityToast != null) {
			// Gravity 17 is Gravity.CENTER, with no offset.
			gravityToast.setGravity(17, 0, 0);
		}
		
		Toast shownToast = ToastHolder.toast;
		if (shownToast != null) {
			shownToast.show();
		}
		
		return i_2.a;
	}
	
	@Override
	public Object u(Object scope, Object completion) {
		// Builds a new copy with the same message, then runs it at once with Unit.
		return ((ToastShowCoroutine) this.f(scope,(p2.d_2<?>) completion)).j(i_2.a);
	}
	
	@Override
	public final p2.d_2<i_2> f(Object value, p2.d_2<?> completion) {
		return (p2.d_2) (new ToastShowCoroutine(this.message, (p2.d_2) completion));
	}
	
	public ToastShowCoroutine(CharSequence message, p2.d_2<? super ToastShowCoroutine> completion) {
		super(2, (p2.d_2) completion);
		this.message = message;
	}
}
