package com.velbevo.core.ext.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins coloured pieces into one text:
 * TextSpan.get().add(TextSpan.build("a")).add(TextSpan.build("b").textColor(c)).build().
 */
public class TextSpan {
    private final List<Item> items = new ArrayList<>();

    public static TextSpan get() {
        return new TextSpan();
    }

    public static Item build(CharSequence text) {
        return new Item(text);
    }

    public TextSpan add(Item item) {
        items.add(item);
        return this;
    }

    public CharSequence build() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Item item : items) {
            int start = builder.length();
            builder.append(item.text);
            if (item.hasColor) {
                builder.setSpan(new ForegroundColorSpan(item.color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    public static class Item {
        private final CharSequence text;
        private int color;
        private boolean hasColor;

        private Item(CharSequence text) {
            this.text = text;
        }

        public Item textColor(@ColorInt int color) {
            this.color = color;
            this.hasColor = true;
            return this;
        }
    }
}
