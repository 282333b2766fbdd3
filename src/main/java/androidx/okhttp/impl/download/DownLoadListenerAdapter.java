package androidx.okhttp.impl.download;

import java.io.File;

/**
 * 下载回调(主线程)，按需重写
 */
public class DownLoadListenerAdapter {

    /**
     * @param progress 已下载字节数
     * @param percent  百分比 0-100
     * @param total    总字节数
     * @param done     是否下载完成
     */
    public void update(long progress, float percent, long total, boolean done) {
    }

    public void complete(File file) {
    }

    public void error(Exception e) {
    }
}
