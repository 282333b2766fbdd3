/*
 * Decorates a RequestBody so its bytes pass through a counting sink before reaching OkHttp's sink;
 * content type and length come straight from the wrapped body.
 */
package androidx.okhttp.impl.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 包装RequestBody，写出时把累计字节数报给ProgressRequestListener
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ProgressRequestListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once per upload; -1 when the wrapped length is unknown, in which case done never
        // turns true.
        final long contentLength = contentLength();
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            long bytesWritten = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Forwards before counting, so reports cover only bytes the underlying sink
                // accepted; two 8192-byte writes of a 16384-byte body report 8192, then 16384 with
                // done true.
                super.write(source, byteCount);
                bytesWritten += byteCount;
                progressListener.onRequestProgress(bytesWritten, contentLength, bytesWritten == contentLength);
            }
        });
        requestBody.writeTo(bufferedSink);
        // The extra buffer holds data until flushed; without this flush the tail could miss both
        // the sink and the final progress report.
        bufferedSink.flush();
    }
}
