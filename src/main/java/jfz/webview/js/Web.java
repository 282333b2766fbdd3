/*
 * Groups the contracts a bridge handler works with. JsInvoke answers one page message with the
 * string returned to JavaScript, and may react to host lifecycle events; by default it only logs
 * them through the interface. InvokeStrategy maps a context and a key to a handler, and JsUI
 * declares no members.
 */
package jfz.webview.js;

import android.content.Context;
import android.content.Intent;

public interface Web {

    interface JsUI {
    }

    interface JsInvoke {
        /**
         * 处理js接口
         *
         * @param jsInterface 交互接口
         * @param jsEvent     数据对象
         */
        String invoke(JsInterface jsInterface, JsBridge jsEvent);

        default JsBridge getJsBridge() {
            return null;
        }

        /**
         * 活动结果回调方法
         */
        default void onActivityResult(JsInterface jsInterface, int requestCode, int resultCode, Intent data) {
            jsInterface.log(">>>>>onActivityResult>>" + requestCode + ",result:" + resultCode);
        }

        /**
         * 恢复方法
         */
        default void onResume(JsInterface jsInterface) {
            jsInterface.log(">>>>>onResume");
        }

        /**
         * 暂停方法
         */
        default void onPause(JsInterface jsInterface) {
            jsInterface.log(">>>>>onPause");
        }

        /**
         * 停止方法
         */
        default void onStop(JsInterface jsInterface) {
            jsInterface.log(">>>>>onStop");
        }

        /**
         * 销毁方法
         */
        default void onDestroy(JsInterface jsInterface) {
            jsInterface.log(">>>>>onDestroy");
        }
    }

    interface InvokeStrategy {
        JsInvoke getInvoke(Context context, String key);
    }

}
