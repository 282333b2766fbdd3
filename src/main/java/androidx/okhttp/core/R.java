package androidx.okhttp.core;

public final class R {
    private R(){}
}
