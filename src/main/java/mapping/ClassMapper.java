/*
 * Recursively converts an arbitrary user object into maps, lists and leaf values the parser
 * accepts; config is only passed down and never read.
 */
package mapping;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns user objects into plain values the Firestore parser knows.
 */
public final class ClassMapper {
    /**
     * Returns null, strings, numbers, booleans, dates, timestamps, arrays and Firestore values as
     * they are; a Map or List as a new one with converted values (map keys untouched); any other
     * object as a map of its public getters (getX/isX) and public fields, converted.
     */
    public static Object convertToPlain(Object object, MapperConfig config) {
        // Maps are checked first, so any Map, including a subclass, is rebuilt as a LinkedHashMap
        // in its iteration order, with non-String keys kept.
        if (object instanceof Map) {
            Map<Object, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                map.put(entry.getKey(), convertToPlain(entry.getValue(), config));
            }
            return map;
        }
        if (object instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) object) {
                list.add(convertToPlain(element, config));
            }
            return list;
        }
        // The null test comes first so getClass is never called on null; arrays are returned
        // without converting their elements.
        if (object == null || object instanceof String || object instanceof Number || object instanceof Boolean
                || object instanceof Date || object instanceof com.google.firebase.Timestamp || object.getClass().isArray()
                || object instanceof firestore.FieldValueSentinel || object instanceof firestore.GeoPointValue
                || object instanceof firestore.BlobValue || object instanceof firestore.VectorData
                || object instanceof firestore.DocumentRef) {
            return object;
        }
        Map<String, Object> pojo = new LinkedHashMap<>();
        try {
            // getMethods returns public methods, inherited ones included, in no guaranteed order,
            // so the order of keys in the resulting map may vary.
            for (Method method : object.getClass().getMethods()) {
                String name = method.getName();
                // "getName" gives prefix 3 and property "name", "isActive" gives "active"; a bare
                // "get" or "is" is skipped by the length check, and getClass by its Object
                // declaring class.
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || method.getParameterCount() != 0
                        || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                // Lets invoke succeed on a public method of a class that is not itself public; a
                // false result is ignored.
                method.trySetAccessible();
                String property = Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
                pojo.put(property, convertToPlain(method.invoke(object), config));
            }
            // Fields are read after getters, so a public field named like a getter's property
            // overwrites that getter's value.
            for (Field field : object.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.trySetAccessible();
                    pojo.put(field.getName(), convertToPlain(field.get(object), config));
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflective failures, including an exception thrown by a getter, are rethrown
            // unchecked with the cause attached.
            throw new RuntimeException(e);
        }
        return pojo;
    }
}
