package com.velbevo.core.ext.span.core;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a TextView text from pieces, each with its own colour and click:
 * Span.with().add(Span.build("a").textColor(c).click((v, s) -> ...)).into(textView).
 */
public class Span {
    private final List<Item> items = new ArrayList<>();
    private OnClick totalClick;

    public static Span with() {
        return new Span();
    }

    public static Item build(CharSequence text) {
        return new Item(text);
    }

    public Span add(Item item) {
        items.add(item);
        return this;
    }

    /**
     * Click for the whole text: pieces without a click of their own use this one.
     */
    public Span totalClickListener(OnClick listener) {
        this.totalClick = listener;
        return this;
    }

    public void into(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean clickable = false;
        for (Item item : items) {
            int start = builder.length();
            builder.append(item.text);
            int end = builder.length();
            if (item.hasColor) {
                builder.setSpan(new ForegroundColorSpan(item.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            OnClick click = item.click != null ? item.click : totalClick;
            if (click != null) {
                clickable = true;
                String text = item.text.toString();
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        click.onClick(widget, text);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // keeps the piece's own colour, without the link underline
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        }
        textView.setText(builder);
    }

    public static class Item {
        private final CharSequence text;
        private int color;
        private boolean hasColor;
        private OnClick click;

        private Item(CharSequence text) {
            this.text = text;
        }

        public Item textColor(@ColorInt int color) {
            this.color = color;
            this.hasColor = true;
            return this;
        }

        public Item click(OnClick click) {
            this.click = click;
            return this;
        }
    }

    public interface OnClick {
        void onClick(View view, String text);
    }
}
