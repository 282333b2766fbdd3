/*
 * Contract for turning an OkRequest into an OkHttp request builder, body and request.
 */
package androidx.okhttp.core.inner;

import okhttp3.Request;
import okhttp3.RequestBody;

public interface OkHttp {
    Request.Builder getBuilder(OkRequest o);

    RequestBody getRequestBody(OkRequest o);

    Request getRequest(OkRequest okRequest);
}
