// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

import zhl.common.utils.JsonHp;

/**
 * The answer to one request. The server replies {"r":true|false,"msg":"...","data":<json>};
 * data is decoded into T, the type given by the subclass.
 */
public abstract class AbsResult<T> {

    private final Type type;
    private boolean r;
    private String msg;
    private String data;
    private T t;

    protected AbsResult(Type type) {
        this.type = type;
    }

    public boolean getR() {
        return r;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The raw data part: a string value without its quotes, anything else as JSON text.
     */
    public String getData() {
        return data;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    /**
     * Reads a reply. A body that is not a reply object throws; data that does not fit T leaves
     * getT() null.
     */
    void parse(String body) {
        JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
        JsonElement rValue = reply.get("r");
        JsonElement msgValue = reply.get("msg");
        JsonElement dataValue = reply.get("data");
        r = rValue != null && !rValue.isJsonNull() && rValue.getAsBoolean();
        msg = msgValue == null || msgValue.isJsonNull() ? "" : msgValue.getAsString();
        if (dataValue == null || dataValue.isJsonNull()) {
            data = null;
            t = null;
            return;
        }
        data = dataValue.isJsonPrimitive() && dataValue.getAsJsonPrimitive().isString()
                ? dataValue.getAsString() : dataValue.toString();
        try {
            t = JsonHp.getGson().fromJson(dataValue, type);
        } catch (RuntimeException e) {
            t = null;
        }
    }
}
