/*
 * Shows a saved-account popup anchored to an input field while the field is empty and focused, and
 * hides it once text is typed or focus leaves. rejectAccount attaches text, focus and lifecycle
 * listeners to one EditText. The text and focus listeners call showPop, which acts only when the
 * trimmed text is empty and AccountHelper reports an account. The popup lives in a single static
 * field shared by every field and activity. It is built 250 ms after a show request, reused while
 * that field still holds it, and set back to null on dismissal or when the activity is destroyed.
 */
package com.velbevo.hkdanbing.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velbevo.core.R;
import com.velbevo.core.common.Function;
import com.velbevo.core.utils.Logger;
import com.velbevo.hkdanbing.bean.AccountBean;
import com.velbevo.hkdanbing.common.BaseApp;
import com.velbevo.hkdanbing.helper.ui.AccountHelper;
import com.velbevo.hkdanbing.listener.TextWatcherImpl;
import com.velbevo.hkdanbing.v2.ui.pop.AccountPop;

public class AccountManager {
    /**
     * Shared across every call to rejectAccount, so a second field wired up later overwrites and
     * dismisses the same popup.
     */
    private static AccountPop accountPop;

    public static void rejectAccount(AppCompatActivity activity, EditText et, Function.Fun1<AccountBean> call) {
        et.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field asks for the popup again. Typing any character dismisses it
                // and drops the reference, so the next show builds a fresh popup.
                if (TextUtils.isEmpty(s)) {
                    showPop(activity, et, call);
                } else {
                    if (accountPop != null && accountPop.isShow()) {
                        accountPop.dismiss();
                    }
                    accountPop = null;
                }
            }
        });
        // Gaining focus requests the popup. Losing focus dismisses whatever popup is held, shown
        // or not, and clears the reference.
        et.setOnFocusChangeListener((view, hasFocus) -> {
            Logger.e("hasFocus:" + hasFocus);
            if (hasFocus) {
                showPop(activity, et, call);
            } else {
                if (accountPop != null) {
                    accountPop.dismiss();
                }
                accountPop = null;
            }
        });
        // Clears the static reference when the activity is destroyed, so the field stops pointing
        // at a popup built for that activity.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                if (accountPop != null) {
                    accountPop = null;
                }
            }
        });
    }

    private static void showPop(Activity activity, EditText et, Function.Fun1<AccountBean> call) {
        // Trims before testing, unlike the text listener. For example, a single space makes
        // onTextChanged dismiss the popup, and this guard then keeps it hidden.
        if (TextUtils.isEmpty(et.getText().toString().trim()) && AccountHelper.getInstance().hasAccount()) {
            if (accountPop != null) {
                if (!accountPop.isShow()) {
                    // requestFocus is only tried when the field is unfocused. If it succeeds, the
                    // focus listener re-enters showPop, so returning here prevents a second show.
                    if (!et.isFocused() && et.requestFocus()) {
                        return; // the focus listener shows the popup
                    }
                    // The null check covers the reference being cleared by a text or focus change
                    // during the 250 ms wait.
                    et.postDelayed(() -> {
                        if (accountPop != null) {
                            accountPop.show();
                        }
                    }, 250);
                }
            } else {
                if (!et.isFocused() && et.requestFocus()) {
                    return; // the focus listener shows the popup
                }
                et.postDelayed(() -> {
                    // The field's width is read when the delayed task runs, and the popup takes
                    // that width. The popup is offset by core_dp10 and kept alive after dismiss,
                    // so a later show can reuse it.
                    accountPop = (AccountPop) new XPopup.Builder(activity)
                            .isViewMode(true)
                            .offsetX(BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.core_dp10))
                            .isDestroyOnDismiss(false)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .hasShadowBg(false)
                            .atView(et)
                            .asCustom(new AccountPop(activity, et.getWidth(), call)).show();
                }, 250);
            }
        }
    }
}
