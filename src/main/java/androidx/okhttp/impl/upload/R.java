package androidx.okhttp.impl.upload;

public final class R {
    private R() {
    }
}
