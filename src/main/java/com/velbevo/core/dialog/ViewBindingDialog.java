/*
 * Dialog whose content comes from a subclass-supplied view binding, inflated with the dialog's own
 * inflater in the constructor, after which onBindingCreate runs.
 */
package com.velbevo.core.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

/**
 * 功能描述：ViewBinding支持弹框<br>
 */
public abstract class ViewBindingDialog<VB extends ViewBinding> extends MaterialDialog {

    protected VB binding;

    public ViewBindingDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        binding = getBinding(getLayoutInflater());
        // A null binding leaves the dialog with no content view, but onBindingCreate still runs.
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        onBindingCreate();
    }

    protected abstract VB getBinding(LayoutInflater inflater);

    protected abstract void onBindingCreate();

}
