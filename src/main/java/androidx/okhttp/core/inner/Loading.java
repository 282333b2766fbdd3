/*
 * Abstract loading indicator that request code shows and dismisses; subclasses expose their dialog
 * and activity, and scanForActivity lets them recover an Activity from a wrapped Context.
 */
package androidx.okhttp.core.inner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 请求时的加载框，OkHttpBuilder在主线程调用show/dismiss
 */
public abstract class Loading {

    public abstract void show();

    public abstract void dismiss();

    public abstract boolean isShowing();

    public abstract Dialog getDialog();

    public abstract Activity getActivity();

    /**
     * 从Context(可能被ContextWrapper包装)中找到Activity，找不到返回null
     */
    protected Activity scanForActivity(Context context) {
        // Peels one wrapper layer per pass; a null context or a non-wrapper base context ends the
        // loop and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
