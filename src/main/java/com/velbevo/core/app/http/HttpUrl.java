/*
 * Request paths, each built from the shared API prefix plus an endpoint.
 */
package com.velbevo.core.app.http;

public interface HttpUrl {

    String Domain = "/hikvision_soldier/api/";

    /***获取用户协议
     */
    String getUserAgreement = Domain + "Assist/getUserAgreement";

}
