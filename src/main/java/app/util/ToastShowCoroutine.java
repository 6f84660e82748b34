/*
 * Coroutine body that shows a message as a centered short Toast and reuses the single Toast kept
 * in ToastHolder. The first run builds that Toast from ApplicationHolder.application, and later
 * runs only replace its text. invoke goes through create, which builds a fresh instance with the
 * same message, and then runs its body at once.
 */
package app.util;

import android.app.Application;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.code.util.ToastUtils$show$1",f = "ToastUtils.kt",l = {},m = "invokeSuspend")
public final class ToastShowCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public final CharSequence message;
	
	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows if the coroutine was resumed with a failure.
		ResultKt.throwOnFailure(result);
		if (ToastHolder.toast == null) {
			if (ApplicationHolder.application != null) {
				Application application = ApplicationHolder.application;
				Intrinsics.checkNotNull(application);
				// 0 is Toast.LENGTH_SHORT; the Toast is bound to the Application context rather
				// than to any Activity.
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
			// 17 is Gravity.CENTER with zero offsets, and it is applied on every call, not only on
			// creation.
			gravityToast.setGravity(17, 0, 0);
		}
		
		Toast shownToast = ToastHolder.toast;
		if (shownToast != null) {
			shownToast.show();
		}
		
		return Unit.INSTANCE;
	}
	
	@Override
	public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
		return ((ToastShowCoroutine) (Continuation) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		// The value argument, which is the scope, is ignored; only message is carried over.
		return (Continuation) new ToastShowCoroutine(this.message, completion);
	}
	
	public ToastShowCoroutine(CharSequence message, Continuation<?> completion) {
		// Arity 2 matches the two parameters of Function2, the scope and the completion.
		super(2, (Continuation<Object>) completion);
		this.message = message;
	}
}
