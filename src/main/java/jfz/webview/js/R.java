package jfz.webview.js;

public final class R {
    private R() {
    }
}
