/*
 * Holds an Item row's styling. initAttribute reads padding, icon, title, description, arrow,
 * divider, corner, colour and stroke attributes into fields. The bind methods later apply them to
 * the row's child views, showing or hiding each one. Missing size, gravity and resource attributes
 * are stored as -1, and the matching steps then leave the view's own values. getDrawable builds
 * the background from the corner, colour and stroke fields and wraps it in a ripple unless the
 * ripple colour is -1. initAttribute must run first, since it saves the context initColors needs.
 */
package com.velbevo.hkdanbing.v2.widgets.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.velbevo.hkdanbing.R;

class ItemHelper {
    /**
     * Saved by initAttribute; initColors uses it to load the colour array.
     */
    private Context context;
    //paddingLeft
    private int _paddingLeft;
    //paddingTop
    private int _paddingTop;
    //paddingRight
    private int _paddingRight;
    //paddingBottom
    private int _paddingBottom;
    //iconRes
    private int _iconRes;
    //iconTint
    private Integer _iconTint;
    //iconSize
    private int _iconSize;
    //leftSpace
    private int _leftSpace;
    //RightIconRes
    private int _rightIconRes;
    //RightIconSize
    private int _rightIconSize;
    //是否显示箭头
    private boolean _showArrow;
    //箭头资源
    private int _arrow;
    //arrowTint
    private Integer _arrowTint;
    //箭头尺寸
    private int _arrowSize;
    //是否显示分割线
    private boolean _showLine;
    //分割线颜色
    private int _lineColor;
    //分割线左边距
    private int _lineMarginLeft;
    //分割线右边距
    private int _lineMarginRight;
    //标题
    private String _title;
    //标题大小
    private float _titleSize;
    //标题颜色
    private ColorStateList _titleColor;
    //描述
    private CharSequence _desc;
    /**
     * Shown as the description's hint only when the description text is empty.
     */
    private String _item_desc_hint;
    private ColorStateList _item_desc_hint_color;

    //描述大小
    private float _descSize;
    //描述颜色
    private ColorStateList _descColor;
    //标题是否加粗
    private boolean _titleBold;
    //描述是否加粗
    private boolean _descBold;


    //corner
    private float cornerSizeTopLeft;
    private float cornerSizeTopRight;
    private float cornerSizeBottomLeft;
    private float cornerSizeBottomRight;
    //背景颜色
    private int _backgroundColor;
    //ripple颜色
    private int _rippleColor;
    //colors
    private int[] _colors;
    //描边
    private int strokeWidth;
    private int strokeColor;
    private int strokeDashWidth;
    private int strokeDashGap;

    /**
     * Used only when a bind method gets isSub true: the first sets the description's top padding,
     * the second the arrow's top margin.
     */
    private int _subTopOffset;
    private int _subArrowTopOffset;
    private int _subRightSpace;
    /**
     * Applied by bindSubCenterSpace as top and right padding.
     */
    private int _subTitleTopSpace;

    /**
     * Gravity flags; -1 means none was given.
     */
    private int _titleGravity;
    private int _descGravity;

    /**
     * Gradient direction for _colors; Item.setOrientation changes it and then rebuilds the
     * background.
     */
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;

    public void initAttribute(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemAttr);
        // Each side falls back to paddingHorizontal or paddingVertical, then to padding, then 0.
        // Example: padding=8px with paddingHorizontal=12px and no side values gives left and right
        // 12 and top and bottom 8.
        int tempPadding = a.getDimensionPixelOffset(R.styleable.ItemAttr_android_padding, 0);
        int tempPadding_VERTICAL = a.getDimensionPixelOffset(R.styleable.ItemAttr_android_paddingVertical, tempPadding);
        int tempPadding_HORIZONTAL = a.getDimensionPixelOffset(R.styleable.ItemAttr_android_paddingHorizontal, tempPadding);
        _paddingLeft = a.getDimensionPixelOffset(R.styleable.ItemAttr_android_paddingLeft, tempPadding_HORIZONTAL);
        _paddingTop = a.getDimensionPixelOffset(R.styleable.ItemAttr_android_paddingTop, tempPadding_VERTICAL);
        _paddingRight = a.getDimensionPixelOffset(R.styleable.ItemAttr_android_paddingRight, tempPadding_HORIZONTAL);
        _paddingBottom = a.getDimensionPixelOffset(R.styleable.ItemAttr_android_paddingBottom, tempPadding_VERTICAL);


        _titleGravity = a.getInt(R.styleable.ItemAttr_item_title_gravity, -1);
        _descGravity = a.getInt(R.styleable.ItemAttr_item_desc_gravity, -1);

        // paddingStart and paddingEnd, when present, replace left and right outright, whatever the
        // layout direction.
        if (a.hasValue(R.styleable.ItemAttr_android_paddingStart)) {
            _paddingLeft = a.getDimensionPixelOffset(R.styleable.ItemAttr_android_paddingStart, tempPadding_HORIZONTAL);
        }
        if (a.hasValue(R.styleable.ItemAttr_android_paddingEnd)) {
            _paddingRight = a.getDimensionPixelOffset(R.styleable.ItemAttr_android_paddingEnd, tempPadding_HORIZONTAL);
        }

        //icon
        _iconRes = a.getResourceId(R.styleable.ItemAttr_item_icon, -1);
        // -1 means no value given, so getIcon keeps the layout's own size and margin.
        _iconSize = a.getDimensionPixelOffset(R.styleable.ItemAttr_item_iconSize, -1);
        _leftSpace = a.getDimensionPixelOffset(R.styleable.ItemAttr_item_leftSpace, -1);

        //iconTint
        if (a.hasValue(R.styleable.ItemAttr_item_icon_tint)) {
            // Read only when present, so _iconTint stays null otherwise and bindIcon skips
            // tinting.
            _iconTint = a.getColor(R.styleable.ItemAttr_item_icon_tint, -1);
        }

        //title
        _title = a.getString(R.styleable.ItemAttr_item_title);
        //标题大小
        _titleSize = a.getDimension(R.styleable.ItemAttr_item_titleSize, -1);
        //标题颜色
        _titleColor = a.getColorStateList(R.styleable.ItemAttr_item_titleColor);
        //标题是否加粗
        _titleBold = a.getBoolean(R.styleable.ItemAttr_item_titleBold, false);

        //desc
        _desc = a.getString(R.styleable.ItemAttr_item_desc);

        //desc hint
        _item_desc_hint = a.getString(R.styleable.ItemAttr_item_desc_hint);
        // Null when absent, and bindDesc then keeps the view's hint colour.
        _item_desc_hint_color = a.getColorStateList(R.styleable.ItemAttr_item_desc_hint_color);

        //描述大小
        _descSize = a.getDimension(R.styleable.ItemAttr_item_descSize, -1);
        //描述颜色
        _descColor = a.getColorStateList(R.styleable.ItemAttr_item_descColor);
        //描述是否加粗
        _descBold = a.getBoolean(R.styleable.ItemAttr_item_descBold, false);


        //right icon
        _rightIconRes = a.getResourceId(R.styleable.ItemAttr_item_rightIcon, -1);
        // -1 means getRightIcon keeps the layout's size.
        _rightIconSize = a.getDimensionPixelOffset(R.styleable.ItemAttr_item_rightIconSize, -1);

        //arrow
        _arrow = a.getResourceId(R.styleable.ItemAttr_item_arrow, R.drawable.vec_arrow_right_24);
        // The arrow defaults to vec_arrow_right_24 and is shown unless item_showArrow is false.
        _arrowSize = a.getDimensionPixelOffset(R.styleable.ItemAttr_item_arrowSize, -1);
        _showArrow = a.getBoolean(R.styleable.ItemAttr_item_showArrow, true);
        if (a.hasValue(R.styleable.ItemAttr_item_arrowTint)) {
            _arrowTint = a.getColor(R.styleable.ItemAttr_item_arrowTint, -1);
        }

        //分割线
        _showLine = a.getBoolean(R.styleable.ItemAttr_item_showLine, false);
        // The divider uses lineMarginHorizontal for both sides unless a side value is given.
        _lineColor = a.getColor(R.styleable.ItemAttr_item_lineColor, Color.parseColor("#D4D4D4"));
        int tempLinePadding = a.getDimensionPixelOffset(R.styleable.ItemAttr_item_lineMarginHorizontal, 0);
        _lineMarginLeft = a.getDimensionPixelOffset(R.styleable.ItemAttr_item_lineMarginLeft, tempLinePadding);
        _lineMarginRight = a.getDimensionPixelOffset(R.styleable.ItemAttr_item_lineMarginRight, tempLinePadding);


        //圆角
        int cornerSize = a.getDimensionPixelOffset(R.styleable.ItemAttr_cornerSize, 0);
        // Each corner falls back to cornerSize, which defaults to 0 for square corners.
        cornerSizeTopLeft = a.getDimension(R.styleable.ItemAttr_cornerSizeTopLeft, cornerSize);
        cornerSizeTopRight = a.getDimension(R.styleable.ItemAttr_cornerSizeTopRight, cornerSize);
        cornerSizeBottomLeft = a.getDimension(R.styleable.ItemAttr_cornerSizeBottomLeft, cornerSize);
        cornerSizeBottomRight = a.getDimension(R.styleable.ItemAttr_cornerSizeBottomRight, cornerSize);


        // Transparent by default. It also feeds the fallback in initColors, so it must be read
        // before that call.
        _backgroundColor = a.getColor(R.styleable.ItemAttr_backgroundColor, 0x00000000);

        // A grey default, so a ripple is built unless the attribute sets -1.
        _rippleColor = a.getColor(R.styleable.ItemAttr_rippleColor, Color.parseColor("#9e9e9e"));

        //多色
        int colorsResId = a.getResourceId(R.styleable.ItemAttr_item_colors, -1);
        // Must follow the _backgroundColor read, since its fallback uses that value.
        initColors(colorsResId);

        //strok
        strokeWidth = a.getDimensionPixelOffset(R.styleable.ItemAttr_strokeWidth, 0);
        // With width 0 and a transparent colour by default, no visible stroke is drawn.
        strokeColor = a.getColor(R.styleable.ItemAttr_strokeColor, 0x00000000);
        strokeDashWidth = a.getDimensionPixelOffset(R.styleable.ItemAttr_strokeDashWidth, 0);
        strokeDashGap = a.getDimensionPixelOffset(R.styleable.ItemAttr_strokeDashGap, 0);

        //偏移
        _subTopOffset = a.getDimensionPixelOffset(R.styleable.ItemAttr_item_subTopOffset, 0);
        _subArrowTopOffset = a.getDimensionPixelOffset(R.styleable.ItemAttr_item_subArrowTopOffset, 0);

        //centerSpace
        _subRightSpace = a.getDimensionPixelOffset(R.styleable.ItemAttr_item_subRightSpace, 0);
        _subTitleTopSpace = a.getDimensionPixelOffset(R.styleable.ItemAttr_item_subTitleTopSpace, 0);
        // Recycled last, after every attribute has been read.
        a.recycle();
    }

    public void bindIcon(ImageView imageView) {
        // -1 means no icon attribute, so the view is removed from layout with GONE.
        if (_iconRes != -1) {
            ImageView icon = getIcon(imageView);
            icon.setImageResource(_iconRes);
            if (_iconTint != null) {
                // mutate gives this view its own drawable state, so the tint does not reach other
                // users of the same resource.
                DrawableCompat.setTint(imageView.getDrawable().mutate(), _iconTint);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }

    }

    public void bindTitle(TextView titleView) {
        // An empty title hides with INVISIBLE, keeping its space, while an empty description uses
        // GONE.
        if (!TextUtils.isEmpty(_title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(_title);
            // The unit is pixels because getDimension already converted the value.
            if (_titleSize != -1) titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, _titleSize);
            if (_titleColor != null) titleView.setTextColor(_titleColor);
            // Set every time, so bold is turned off again when _titleBold is false.
            titleView.getPaint().setFakeBoldText(_titleBold);
            // The title's parent must be a LinearLayout, or the cast throws ClassCastException.
            // The gravity becomes both its layout gravity and its text gravity.
            if (_titleGravity != -1) {
                ((LinearLayout.LayoutParams) titleView.getLayoutParams()).gravity = _titleGravity;
                titleView.setGravity(_titleGravity);
            }
        } else {
            titleView.setVisibility(View.INVISIBLE);
        }
    }

    public void bindDesc(TextView descView, boolean isSub) {
        // Description text wins over the hint. The hint branch sets only the hint and its colour,
        // not size, colour, bold or gravity.
        if (!TextUtils.isEmpty(_desc)) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(_desc);
            if (_descSize != -1) descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, _descSize);
            if (_descColor != null) descView.setTextColor(_descColor);
            // isSub only moves the top padding to _subTopOffset, and Item passes false.
            if (isSub) {
                descView.setPadding(descView.getPaddingLeft(), _subTopOffset, descView.getPaddingRight(), descView.getPaddingBottom());
            }
            descView.getPaint().setFakeBoldText(_descBold);
            if (_descGravity != -1) {
                descView.setGravity(_descGravity);
            }
        } else if (!TextUtils.isEmpty(_item_desc_hint)) {
            descView.setVisibility(View.VISIBLE);
            descView.setHint(_item_desc_hint);
            if (_item_desc_hint_color != null) descView.setHintTextColor(_item_desc_hint_color);
        } else {
            descView.setVisibility(View.GONE);
        }

    }

    public void bindRightIcon(ImageView imageView) {
        // -1 means no right icon attribute, so the view is hidden with GONE.
        if (_rightIconRes != -1) {
            ImageView icon = getRightIcon(imageView);
            icon.setImageResource(_rightIconRes);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public void bindArrow(ImageView imageView, boolean isSub) {
        // The arrow shows unless item_showArrow was false, and the tint works on a mutated copy,
        // as for the icon.
        if (_showArrow) {
            ImageView icon = getArrow(imageView, isSub);
            icon.setImageResource(_arrow);
            if (_arrowTint != null) {
                DrawableCompat.setTint(icon.getDrawable().mutate(), _arrowTint);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public void bindLine(View line) {
        if (_showLine) {
            line.setVisibility(View.VISIBLE);
            line.setBackgroundColor(_lineColor);
            // The divider's parent must be a RelativeLayout. Vertical margins are zeroed so only
            // the horizontal insets apply.
            RelativeLayout.LayoutParams lineParams = ((RelativeLayout.LayoutParams) line.getLayoutParams());
            lineParams.leftMargin = _lineMarginLeft;
            lineParams.rightMargin = _lineMarginRight;
            lineParams.topMargin = 0;
            lineParams.bottomMargin = 0;
            line.setLayoutParams(lineParams);
        } else {
            line.setVisibility(View.GONE);
        }
    }

    public void bindSubCenterSpace(View subCenterLl) {
        // Keeps the current left and bottom padding and replaces top and right.
        int paddingLeft = subCenterLl.getPaddingLeft();
        int paddingBottom = subCenterLl.getPaddingBottom();
        subCenterLl.setPadding(paddingLeft, _subTitleTopSpace, _subRightSpace, paddingBottom);
    }


    public ImageView getArrow(ImageView imageView, boolean isSub) {
        // When the arrow is hidden the view is returned untouched, which is what Item.getArrow
        // then yields.
        if (_showArrow) {
            imageView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams arrowParams = ((LinearLayout.LayoutParams) imageView.getLayoutParams());
            if (_arrowSize != -1) {
                arrowParams.width = _arrowSize;
                arrowParams.height = _arrowSize;
            }
            if (isSub) {
                arrowParams.topMargin = _subArrowTopOffset;
            }
            imageView.setLayoutParams(arrowParams);
        }
        return imageView;
    }

    public ImageView getRightIcon(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        // Always makes the view visible, even with no right icon resource, and its parent must be
        // a LinearLayout.
        LinearLayout.LayoutParams rightParams = ((LinearLayout.LayoutParams) imageView.getLayoutParams());
        if (_rightIconSize != -1) {
            rightParams.width = _rightIconSize;
            rightParams.height = _rightIconSize;
        }
        imageView.setLayoutParams(rightParams);
        return imageView;
    }

    public ImageView getIcon(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams iconParams = ((LinearLayout.LayoutParams) imageView.getLayoutParams());
        if (_iconSize != -1) {
            iconParams.width = _iconSize;
            iconParams.height = _iconSize;
        }
        if (_leftSpace != -1) {
            // _leftSpace becomes the icon's right margin, the gap between the icon and the next
            // view.
            iconParams.rightMargin = _leftSpace;
        }
        imageView.setLayoutParams(iconParams);
        return imageView;
    }

    private void initColors(int colorsResId) {
        if (colorsResId != -1) {
            // A one-colour array is doubled, for example [c] becomes [c, c], because
            // GradientDrawable.setColors takes two or more colours. An empty array leaves _colors
            // null.
            int[] colors = context.getResources().getIntArray(colorsResId);
            if (colors != null && colors.length > 0) {
                int[] colorArr = new int[colors.length];
                System.arraycopy(colors, 0, colorArr, 0, colors.length);
                if (colorArr.length == 1) {
                    _colors = new int[]{colorArr[0], colorArr[0]};
                } else {
                    _colors = colorArr;
                }
            }
        } else {
            // Without item_colors the gradient is a flat _backgroundColor.
            _colors = new int[]{_backgroundColor, _backgroundColor};
        }
    }

    public Drawable getDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setDither(true);
        // setCornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, hence bottom-right is filled before bottom-left.
        float[] radii = new float[8];
        radii[0] = radii[1] = cornerSizeTopLeft;
        radii[2] = radii[3] = cornerSizeTopRight;
        radii[4] = radii[5] = cornerSizeBottomRight;
        radii[6] = radii[7] = cornerSizeBottomLeft;
        drawable.setCornerRadii(radii);
        drawable.setOrientation(orientation);
        drawable.setColors(_colors);
        // With a dash width of 0 the stroke is drawn solid.
        drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
        // -1 as an ARGB int is opaque white, so only that ripple colour returns the plain
        // gradient.
        if (_rippleColor != -1) {
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_focused},
                    new int[]{android.R.attr.state_activated},
                    new int[]{}
            };

            // All four entries are the same colour, and the empty state set matches any state, so
            // the ripple colour never varies.
            int[] colors = new int[]{
                    _rippleColor,
                    _rippleColor,
                    _rippleColor,
                    _rippleColor};
            ColorStateList colorList = new ColorStateList(states, colors);
            // The gradient is the ripple's content, and there is no mask layer.
            return new RippleDrawable(colorList, drawable, null);
        }
        return drawable;
    }


    public int getPaddingBottom() {
        return _paddingBottom;
    }


    public int getPaddingLeft() {
        return _paddingLeft;
    }


    public int getPaddingRight() {
        return _paddingRight;
    }


    public int getPaddingTop() {
        return _paddingTop;
    }

    /**
     * Only stores the value; Item calls bindTitle afterwards to show it.
     */
    public void setTitle(String title) {
        this._title = title;
    }

    public void setDesc(CharSequence _desc) {
        this._desc = _desc;
    }

    /**
     * Takes effect only when getDrawable is called again, which Item.setOrientation does.
     */
    public void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }
}
