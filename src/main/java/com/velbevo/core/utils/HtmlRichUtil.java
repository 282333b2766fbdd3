package com.velbevo.core.utils;

public class HtmlRichUtil {

    /**
     * Wraps a rich-text fragment in a page sized to the device width, with images scaled down to
     * fit it.
     */
    public static String getHtmlBody(String html) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style>"
                + "</head><body>" + html + "</body></html>";
    }
}
