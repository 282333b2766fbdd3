/*
 * Robolectric tests for the HTTP wrapper against a local JDK HttpServer on a free port. /echo
 * answers with an Echo JSON holding the method, raw query, Content-Type and body; /bad answers
 * with text that is not JSON; any other path answers 500 "boom". Async callbacks and download
 * listeners are awaited by idling the main looper. The tests cover form, urlencoded and query
 * encoding, multipart upload with progress, sync loading handling, and how each kind of failure
 * reaches callbacks, sync calls and downloads.
 */
package androidx.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import androidx.okhttp.core.inner.Loading;
import androidx.okhttp.core.inner.OkRequest;
import androidx.okhttp.impl.DefaultCallback;
import androidx.okhttp.impl.Get;
import androidx.okhttp.impl.PostForm;
import androidx.okhttp.impl.PostJson;
import androidx.okhttp.impl.PostParams;
import androidx.okhttp.impl.download.DownLoadInfo;
import androidx.okhttp.impl.download.DownLoadListenerAdapter;
import androidx.okhttp.impl.download.OkDownLoad;
import androidx.okhttp.impl.upload.OkUpload;
import androidx.okhttp.impl.upload.UIProgressRequestListener;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class OkHttpWrapperTest {

    /** What the server saw; /echo sends it back as JSON. */
    public static class Echo {
        /**
         * Gson fills these fields on both the server and the client side, so the names must match
         * on both sides.
         */
        String method, query, type, body;
    }

    /**
     * Records the outcome of a call; done is volatile because await polls it.
     */
    static class Cb<T> extends DefaultCallback<T> {
        T data;
        int code;
        Exception error;
        volatile boolean done;

        @Override
        public void onSuccess(T d) {
            data = d;
            done = true;
        }

        @Override
        public void onError(int c, Exception e) {
            code = c;
            error = e;
            done = true;
        }
    }

    /**
     * Download listener that only stores the file or the error; the tests detect failure by
     * polling error.
     */
    static class Dl extends DownLoadListenerAdapter {
        File file;
        Exception error;

        @Override
        public void complete(File f) {
            file = f;
        }

        @Override
        public void error(Exception e) {
            error = e;
        }
    }

    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the OS pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            byte[] out;
            int code = 200;
            if (path.equals("/echo")) {
                Echo e = new Echo();
                e.method = ex.getRequestMethod();
                e.query = ex.getRequestURI().getRawQuery();
                e.type = ex.getRequestHeaders().getFirst("Content-Type");
                // The whole request body is read as UTF-8 text, so multipart bodies can be
                // searched with contains.
                e.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                out = new Gson().toJson(e).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/bad")) {
                out = "not json".getBytes(StandardCharsets.UTF_8);
            } else {
                code = 500;
                out = "boom".getBytes(StandardCharsets.UTF_8);
            }
            // The content length is the byte count of the UTF-8 bytes, not the char count.
            ex.sendResponseHeaders(code, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Binds a free port and releases it when the try block ends, giving a URL that is expected to
     * refuse connections.
     */
    private static String closedPortUrl() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return "http://127.0.0.1:" + s.getLocalPort() + "/echo";
        }
    }

    /** Runs the main looper until the condition holds (callbacks are posted to it). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Ten-second limit; each pass runs the posted main-looper tasks, checks the condition,
        // then sleeps 10 ms so background threads can progress.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    private static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        // Takes key/value pairs; null values are kept as entries, and an odd trailing key throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void postFormAndPostParamsSendParamsAndDropNullValues() throws Exception {
        // The empty braces make an anonymous subclass whose generic superclass records the type
        // argument.
        Cb<Echo> form = new Cb<Echo>() {};
        PostForm.impl(url("/echo")).request(new OkRequest(map("k", "v", "n", null))).enqueue(form);
        Cb<Echo> params = new Cb<Echo>() {};
        PostParams.impl(url("/echo")).request(new OkRequest(map("k", 1, "n", null))).enqueue(params);
        await(() -> form.done && params.done);

        assertTrue(form.data.type.startsWith("multipart/form-data"));
        // A multipart field's value follows a blank line, hence the "\r\n\r\nv\r\n" check.
        assertTrue(form.data.body.contains("name=\"k\"") && form.data.body.contains("\r\n\r\nv\r\n"));
        assertFalse(form.data.body.contains("name=\"n\""));
        assertEquals("application/x-www-form-urlencoded", params.data.type);
        // The null-valued "n" is absent from both bodies, and the Integer 1 is sent as "1".
        assertEquals("k=1", params.data.body);
    }

    @Test
    public void getAppendsEncodedParamsAsyncAndSync() throws Exception {
        Cb<String> cb = new Cb<String>() {};
        Get.impl(url("/echo")).request(new OkRequest(map("q", "a b&中"))).enqueue(cb);
        await(() -> cb.done);
        Echo async = new Gson().fromJson(cb.data, Echo.class);
        assertEquals("GET", async.method);
        // Form encoding of the query: the space becomes '+', '&' becomes %26, and 中 becomes its
        // percent-encoded UTF-8 bytes.
        assertEquals("q=a+b%26%E4%B8%AD", async.query);

        // Sync: the loading is shown, then dismissed when the task ends.
        FakeLoading loading = new FakeLoading();
        Echo sync = (Echo) Get.impl(url("/echo")).request(new OkRequest(Echo.class, map("n", 2)))
                .loading(loading).executeObject();
        assertEquals("n=2", sync.query);
        // Checked through await so that any show or dismiss posted to the main looper has run;
        // exactly one show is expected.
        await(() -> loading.shows == 1 && !loading.showing);
    }

    @Test
    public void uploadSendsFieldsAndFileWithProgressOnMainThread() throws Exception {
        File f = File.createTempFile("upload", ".txt");
        Files.write(f.toPath(), "file-content".getBytes(StandardCharsets.UTF_8));
        // last holds the latest currentBytes and contentLength; doneOnMain becomes true only for a
        // done report delivered on the main looper. They are arrays so the anonymous listener can
        // write to them.
        long[] last = new long[2];
        boolean[] doneOnMain = new boolean[1];
        Cb<Echo> cb = new Cb<Echo>() {};
        OkUpload.impl()
                .files(new String[]{"file"}, new File[]{f})
                .progressListener(new UIProgressRequestListener() {
                    @Override
                    public void onUIRequestProgress(long currentBytes, long contentLength, boolean done) {
                        last[0] = currentBytes;
                        last[1] = contentLength;
                        doneOnMain[0] = done && Looper.myLooper() == Looper.getMainLooper();
                    }
                })
                .request(new OkRequest(map("k", "v")))
                .url(url("/echo"))
                .enqueue(cb);
        await(() -> cb.done);
        assertTrue(cb.data.body.contains("name=\"file\"; filename=\"" + f.getName() + "\""));
        assertTrue(cb.data.body.contains("file-content"));
        assertTrue(cb.data.body.contains("name=\"k\""));
        await(() -> doneOnMain[0]);
        // Final progress equals the total length, which equals the echoed body's char length; this
        // holds because the whole body here is ASCII.
        assertEquals(last[1], last[0]);
        assertEquals(cb.data.body.length(), last[1]);

        // a photo named in Chinese goes out under its own name
        File named = new File(f.getParentFile(), "现场照片.txt");
        Files.write(named.toPath(), "file-content".getBytes(StandardCharsets.UTF_8));
        Cb<Echo> cn = new Cb<Echo>() {};
        OkUpload.impl().files(new String[]{"file"}, new File[]{named}).url(url("/echo")).enqueue(cn);
        await(() -> cn.done);
        assertTrue(cn.data.body.contains("filename=\"现场照片.txt\""));
    }

    @Test
    public void callbackErrors() throws Exception {
        Cb<Echo> status = new Cb<Echo>() {};
        // Four kinds of failure run at once: HTTP 500, a non-JSON body, a refused connection and
        // an unsupported scheme.
        PostJson.impl(url("/err")).enqueue(status);
        Cb<Echo> unparseable = new Cb<Echo>() {};
        Get.impl(url("/bad")).enqueue(unparseable);
        Cb<Echo> unreachable = new Cb<Echo>() {};
        Get.impl(closedPortUrl()).enqueue(unreachable);
        Cb<Echo> badUrl = new Cb<Echo>() {};
        Get.impl("ftp://127.0.0.1/x").enqueue(badUrl);
        await(() -> status.done && unparseable.done && unreachable.done && badUrl.done);

        // HTTP errors report the status code, and the message starts with it.
        assertEquals(500, status.code);
        assertTrue(status.error.getMessage().startsWith("500"));
        // Failures that are not HTTP errors report -1 with the underlying exception type.
        assertEquals(-1, unparseable.code);
        assertTrue(unparseable.error instanceof JsonParseException);
        assertEquals(-1, unreachable.code);
        assertTrue(unreachable.error instanceof IOException);
        assertEquals(-1, badUrl.code);
        // The ftp URL reaches the callback as a NullPointerException.
        assertTrue(badUrl.error instanceof NullPointerException);
        assertNull(status.data);
    }

    @Test
    public void syncGetReturnsNullOnEveryFailure() throws Exception {
        // Every failure kind here (status, parse, connection) returns null rather than throwing.
        assertNull(Get.impl(url("/err")).request(new OkRequest(Echo.class)).executeObject());
        assertNull(Get.impl(url("/bad")).request(new OkRequest(Echo.class)).executeObject());
        assertNull(Get.impl(closedPortUrl()).request(new OkRequest(Echo.class)).executeObject());
    }

    @Test
    public void downloadErrors() throws Exception {
        String dir = Files.createTempDirectory("dl").toString();
        Dl status = new Dl(), unreachable = new Dl(), badUrl = new Dl();
        // The same three kinds of failure for downloads; completion is detected through error
        // only, and no file is reported on failure.
        OkDownLoad.impl().download(new DownLoadInfo(url("/err"), dir, "a.apk"), status);
        OkDownLoad.impl().download(new DownLoadInfo(closedPortUrl(), dir, "b.apk"), unreachable);
        OkDownLoad.impl().download(new DownLoadInfo("not a url", dir, "c.apk"), badUrl);
        await(() -> status.error != null && unreachable.error != null && badUrl.error != null);
        assertTrue(status.error.getMessage().startsWith("500"));
        assertNull(status.file);
        assertNull(unreachable.file);
        assertNull(badUrl.file);
    }

    /**
     * Loading stub that counts show calls; getDialog and getActivity return null.
     */
    static class FakeLoading extends Loading {
        int shows;
        boolean showing;

        @Override
        public void show() {
            shows++;
            showing = true;
        }

        @Override
        public void dismiss() {
            showing = false;
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        @Override
        public Dialog getDialog() {
            return null;
        }

        @Override
        public Activity getActivity() {
            return null;
        }
    }
}
