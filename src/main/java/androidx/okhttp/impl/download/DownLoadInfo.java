/*
 * Describes one download; OkDownLoad joins saveDir and fileName into the target file path.
 */
package androidx.okhttp.impl.download;

/**
 * 下载地址，以及保存的目录和文件名
 */
public class DownLoadInfo {
    public String url;
    public String saveDir;
    public String fileName;

    public DownLoadInfo(String url, String saveDir, String fileName) {
        this.url = url;
        this.saveDir = saveDir;
        this.fileName = fileName;
    }
}
