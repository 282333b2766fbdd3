/*
 * Abstract dialog that loads its content during construction. The content comes from resLayoutId,
 * or from createView when that id is 0, and initView runs after it.
 */
package com.velbevo.core.dialog;

import android.content.Context;
import android.view.View;

/**
 * 功能描述：特有材料风格弹窗，无标题<br>
 */
public abstract class BaseDialog extends MaterialDialog implements View.OnClickListener {

    public BaseDialog(Context context) {
        super(context);
        _innerInit();
    }

    public BaseDialog(Context context, int style) {
        super(context, style);
        _innerInit();
    }

    /**
     * Runs inside both constructors, so subclass field initializers have not run yet when
     * resLayoutId, createView and initView are called.
     */
    private void _innerInit() {
        int linId = resLayoutId();
        if (linId != 0) {
            setContentView(linId);
        } else {
            setContentView(createView());
        }
        initView();

    }


    /**
     * 构造布局文件id
     *
     * @return 布局id
     */
    public abstract int resLayoutId();

    /**
     * 初始化 可将findView放在这初始化
     */
    public abstract void initView();

    /**
     * 如果resLayoutId值为0 则调用次方法创建布局view
     *
     * @return View
     */
    public View createView() {
        // An empty View, so a subclass returning 0 without overriding this shows a blank dialog.
        return new View(getContext());
    }

    /**
     * Empty default, so a subclass using this as a click listener must override it to react.
     */
    @Override
    public void onClick(View v) {

    }
}
