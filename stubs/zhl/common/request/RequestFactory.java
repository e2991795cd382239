// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.request;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Root of the request classes. A subclass overrides create or createRequest (BaseRequest: build)
 * to turn its arguments into a Request; the static create finds it by id.
 */
public class RequestFactory {

    private static final Map<Integer, Class<?>> classes = new HashMap<>();
    private static Class<?> table;

    /**
     * Builds the request registered under id in the table given to RequestManager.setPocClass,
     * and keeps the id on it. May return null where the request class builds none.
     */
    public static Request create(Integer id, Object... args) {
        Class<?> cls = find(id);
        RequestFactory factory;
        try {
            factory = (RequestFactory) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make request class " + cls.getName(), e);
        }
        Request request = factory.create(args);
        if (request != null) {
            request.setType(id);
        }
        return request;
    }

    private static synchronized Class<?> find(int id) {
        Class<?> pocClass = RequestManager.getPocClass();
        if (pocClass != table) {
            classes.clear();
            table = pocClass;
            if (pocClass != null) {
                for (Field field : pocClass.getFields()) {
                    ApiClass apiClass = field.getAnnotation(ApiClass.class);
                    if (apiClass != null && Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                        try {
                            classes.put(field.getInt(null), apiClass.ApiClassName());
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
        Class<?> cls = classes.get(id);
        if (cls == null) {
            throw new IllegalArgumentException("No request class for id " + id);
        }
        return cls;
    }

    public Request create(Object... args) {
        return createRequest(args);
    }

    public Request createRequest(Object... args) {
        throw new UnsupportedOperationException(getClass().getName() + " builds no request");
    }
}
