package androidx.okhttp.impl.upload;

/**
 * Receives cumulative upload progress, with done set once the upload has finished.
 */
public interface ProgressRequestListener {

    /**
     * @param bytesWritten  累计已上传的字节数
     * @param contentLength 总字节数
     * @param done          是否上传完成
     */
    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
