/*
 * A row view styled from XML attributes. ItemHelper reads them in the constructor, then initStyle
 * binds icon, title, description, right icon, arrow and divider in the inflated layout, pads the
 * inner layout and installs the helper's background. setTitle, setDesc and setOrientation update
 * the helper first and then rebind, since the helper holds the state the views are built from.
 */
package com.velbevo.hkdanbing.v2.widgets.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbevo.hkdanbing.databinding.ViewItemBinding;

public class Item extends FrameLayout {

    private final ItemHelper helper = new ItemHelper();
    private ViewItemBinding binding;

    public Item(@NonNull Context context) {
        this(context, null);
    }

    public Item(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Item(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before init and initStyle, because binding reads the helper's
        // fields.
        helper.initAttribute(context, attrs);
        init();
        initStyle();
        // Calls the superclass because this class's setPadding sends padding to the inner layout.
        // Clearing the frame's own padding means the attribute padding is applied only once,
        // inside.
        super.setPadding(0, 0, 0, 0);
    }


    private void init() {
        binding = ViewItemBinding.inflate(LayoutInflater.from(getContext()), this, true);

    }

    private void initStyle() {
        //icon
        helper.bindIcon(binding.cusIcon);
        //title
        helper.bindTitle(binding.cusTitle);
        //desc
        helper.bindDesc(binding.cusDesc, false);
        //rightIcon
        helper.bindRightIcon(binding.cusRightIcon);
        //箭头
        helper.bindArrow(binding.cusArrow, false);
        //分割线
        helper.bindLine(binding.cusLine);
        // Goes through the override below, so the padding lands on the inner cusLl layout.
        setPadding(helper.getPaddingLeft(), helper.getPaddingTop(), helper.getPaddingRight(), helper.getPaddingBottom());
        initDrawable();
    }

    private void initDrawable() {
        // Uses super because this class's setBackground discards its argument.
        super.setBackground(helper.getDrawable());
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        helper.setOrientation(orientation);
        initDrawable();
    }

    /**
     * Any background set through this method is dropped, so the attribute-built drawable stays.
     */
    @Override
    public void setBackground(Drawable background) {
    }

    public ImageView getArrow() {
        return helper.getArrow(binding.cusArrow, false);
    }

    public ImageView getIcon() {
        return helper.getIcon(binding.cusIcon);
    }

    public ImageView getRightIcon() {
        return helper.getRightIcon(binding.cusRightIcon);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // binding is null until init() runs, so earlier calls are ignored.
        if (binding != null) {
            binding.cusLl.setPadding(left, top, right, bottom);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.cusIcon.setEnabled(enabled);
        binding.cusTitle.setEnabled(enabled);
        binding.cusDesc.setEnabled(enabled);
        binding.cusRightIcon.setEnabled(enabled);
    }

    public Item setTitle(String title) {
        // The helper keeps the value, so a later rebind still shows it; the chained return allows
        // further setters.
        helper.setTitle(title);
        helper.bindTitle(binding.cusTitle);
        return this;
    }

    public String getTitle() {
        return binding.cusTitle.getText().toString();
    }

    public Item setDesc(CharSequence desc) {
        helper.setDesc(desc);
        helper.bindDesc(binding.cusDesc, false);
        return this;
    }

    public String getText() {
        // The description is trimmed here, whereas getTitle returns the title untrimmed.
        return binding.cusDesc.getText().toString().trim();
    }
}
