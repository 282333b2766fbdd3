/*
 * Holds one message exchanged with the page: a key that selects the handler, an optional tag,
 * payload data, extra text, the names of the JavaScript success and error callbacks, and a numeric
 * id that defaults to the creation time in milliseconds. The string getters turn a missing value
 * into an empty string, so callers never see null.
 */
package jfz.webview.js;

public class JsBridge {
    private String data;
    private String success;
    private String error;
    private String key;
    private long id;
    private String tag;
    private String extra;

    public JsBridge(String key) {
        this.key = key;
        id = System.currentTimeMillis();
    }

    public JsBridge() {
        id = System.currentTimeMillis();
    }

    public String getKeyOrTag() {
        // This tests the raw field rather than calling getTag(). An unset tag falls back to the
        // key, but a tag set to an empty string is returned as that empty string.
        return tag == null ? getKey() : tag;
    }

    public String getData() {
        if (data == null) {
            data = "";
        }
        return data;
    }

    public String getError() {
        if (error == null) {
            error = "";
        }
        return error;
    }

    public String getExtra(){
        if (extra == null) {
            extra = "";
        }
        return extra;
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        if (key == null) {
            key = "";
        }
        return key;
    }

    public String getSuccess() {
        if (success == null) {
            success = "";
        }
        return success;
    }

    public String getTag() {
        // Unlike the other getters, this one does not store the empty string, so the field stays
        // null and getKeyOrTag can still fall back to the key.
        if (tag == null) {
            return "";
        }
        return tag;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }
    public void setExtra(String extra){
        this.extra = extra;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
