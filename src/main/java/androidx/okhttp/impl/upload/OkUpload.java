/*
 * Builds a multipart form-data upload body. The request's parameters become plain text parts, then
 * each file becomes a part named by the key at the same index, with a MIME type guessed from its
 * file name. Callers set files and an optional progress listener through the chained setters
 * before getRequestBody runs. When a listener is set, the finished body is wrapped in a
 * ProgressRequestBody so that writes can be reported.
 */
package androidx.okhttp.impl.upload;

import androidx.okhttp.core.inner.OkRequest;
import androidx.okhttp.core.inner.Params;
import androidx.okhttp.core.utils.OkHttpUtil;
import androidx.okhttp.impl.PostForm;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OkUpload extends PostForm {

    private File[] files;
    private String[] fileKeys;
    private UIProgressRequestListener progressRequestListener;

    public static OkUpload impl() {
        return new OkUpload();
    }

    @Override
    public RequestBody getRequestBody(OkRequest request) {
        //设置Body
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        if (request != null) {
            Params[] params = OkHttpUtil.validateParam(OkHttpUtil.map2Params(request.params));

            for (Params param : params) {
                OkHttpUtil.Log.log("postForm", "##请求数据##key:" + param.key + ",value:" + param.value);

                builder.addPart(Headers.of(
                        "Content-Disposition",
                        "form-data; name=\"" + param.key + "\""),
                        RequestBody.create(null, param.value));
            }
        }

        // Files are added only when both arrays are non-null and the same length. A mismatch, such
        // as 3 files with 2 keys, uploads no files, but the text parameters above are still sent.
        if (files != null && fileKeys != null && files.length == fileKeys.length) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                String fileName = file.getName();
                RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(fileName)), file);
                // addUnsafeNonAscii lets a non-ASCII file name into the Content-Disposition value,
                // which Headers.of would reject.
                builder.addPart(new Headers.Builder().addUnsafeNonAscii(
                        "Content-Disposition",
                        "form-data; name=\"" + fileKeys[i]
                                + "\"; filename=\"" + fileName + "\"").build(),
                        fileBody);
            }
        }

        RequestBody requestBody = builder.build();

        //包装完成的RequestBody
        if (progressRequestListener != null) {
            // Wrapping happens after build, so the wrapper covers every part, text fields as well
            // as files.
            requestBody = addProgressRequestListener(requestBody, progressRequestListener);
        }

        return requestBody;
    }

    private static String guessMimeType(String fileName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(fileName);
        // Names the platform map cannot resolve, such as a name with no extension, fall back to
        // the generic binary type.
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    private ProgressRequestBody addProgressRequestListener(RequestBody requestBody,
                                                           ProgressRequestListener progressRequestListener) {
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, progressRequestListener);
        return progressRequestBody;
    }

    /**
     * 设置上传文件列表
     */
    public OkUpload files(String[] fileKeys, File[] files) {
        // Both arrays are stored without checks here. Pairing by index and the length check happen
        // in getRequestBody.
        this.fileKeys = fileKeys;
        this.files = files;
        return this;
    }

    /**
     * 设置进度监听器
     */
    public OkUpload progressListener(UIProgressRequestListener progressRequestListener) {
        this.progressRequestListener = progressRequestListener;
        return this;
    }
}
