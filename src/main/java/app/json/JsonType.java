package app.json;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Gson's TypeToken as the stores use it: {@code type} is the full generic type to hand to
 * Gson.fromJson. A subclass names that type as its type argument; the other way in is the
 * constructor that takes the type.
 */
public class JsonType<T> {
    public final Type type;

    protected JsonType() {
        ParameterizedType superclass = (ParameterizedType) getClass().getGenericSuperclass();
        this.type = TypeToken.get(superclass.getActualTypeArguments()[0]).getType();
    }

    public JsonType(Type type) {
        this.type = TypeToken.get(type).getType();
    }
}
