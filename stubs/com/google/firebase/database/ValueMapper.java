// Stand-in for Firebase Realtime Database: turns the app's values into tree nodes and back. A model
// class is read and written through its properties: public getX()/isX() getters, public setX(..)
// setters and public fields not marked @Exclude, each property being named by the rest of the
// method name with its first letter made lower case (as java.beans does). Numbers are stored as
// Long or Double and converted to the type of the property that receives them.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ValueMapper {

    /** The properties of one model class. */
    private static final class Bean {
        final Map<String, Method> getters = new LinkedHashMap<>();
        final Map<String, List<Method>> setters = new HashMap<>();
        final Map<String, Field> fields = new LinkedHashMap<>();
    }

    private static final Map<Class<?>, Bean> BEANS = new HashMap<>();

    private ValueMapper() {
    }

    // ---- app value -> tree node ----

    static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            if (Double.isNaN(number) || Double.isInfinite(number)) {
                throw new DatabaseException("Invalid number to store: " + value);
            }
            return DataTree.number(number);
        }
        if (value instanceof Character || value instanceof Enum) {
            return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
        }
        if (value instanceof Map) {
            Map<String, Object> result = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Any key type is accepted and stored as its String.valueOf form, e.g. Integer 7
                // becomes "7"; the library refuses to serialize maps whose keys are not Strings.
                String key = DataTree.normalize(String.valueOf(entry.getKey()));
                if (key.isEmpty() || key.contains("/")) {
                    throw new DatabaseException("Invalid key in a stored map: " + entry.getKey());
                }
                put(result, key, toPlain(entry.getValue()));
            }
            return result.isEmpty() ? null : result;
        }
        if (value instanceof Collection) {
            Map<String, Object> result = new HashMap<>();
            int index = 0;
            for (Object element : (Collection<?>) value) {
                put(result, String.valueOf(index++), toPlain(element));
            }
            return result.isEmpty() ? null : result;
        }
        if (value.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        }
        Bean bean = bean(value.getClass());
        Map<String, Object> result = new HashMap<>();
        try {
            for (Map.Entry<String, Method> getter : bean.getters.entrySet()) {
                put(result, getter.getKey(), toPlain(getter.getValue().invoke(value)));
            }
            for (Map.Entry<String, Field> field : bean.fields.entrySet()) {
                if (!bean.getters.containsKey(field.getKey())) {
                    put(result, field.getKey(), toPlain(field.getValue().get(value)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not read the properties of " + value.getClass().getName(), e);
        }
        return result.isEmpty() ? null : result;
    }

    private static void put(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    // ---- tree node -> plain Java value ----

    /** Maps become HashMaps, or ArrayLists when their keys are the indexes 0, 1, ... of a list. */
    static Object toJava(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = (Map<String, Object>) node;
        int max = -1;
        boolean indexed = true;
        for (String key : map.keySet()) {
            if (!key.matches("0|[1-9][0-9]{0,8}")) {
                indexed = false;
                break;
            }
            max = Math.max(max, Integer.parseInt(key));
        }
        if (indexed && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                list.set(Integer.parseInt(entry.getKey()), toJava(entry.getValue()));
            }
            return list;
        }
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            result.put(entry.getKey(), toJava(entry.getValue()));
        }
        return result;
    }

    // ---- tree node -> value of a given type ----

    static Object fromPlain(Object node, Type type) {
        if (node == null) {
            return null;
        }
        Class<?> target = rawClass(type);
        if (target == Object.class) {
            return toJava(node);
        }
        if (target == String.class || target == CharSequence.class) {
            if (node instanceof Map) {
                throw cannotConvert(node, target);
            }
            // Stored numbers and booleans become text here, e.g. a stored 5.0 is read as "5" and
            // true as "true"; the library fails when a stored number or boolean is read into a
            // String property.
            return node instanceof Double ? number((Double) node) : node.toString();
        }
        if (target == Boolean.class || target == boolean.class) {
            if (node instanceof Boolean) {
                return node;
            }
            // The library fails for any stored String read as a boolean; this accepts the exact
            // texts "true" and "false" and fails only for other text.
            if (node instanceof String && (node.equals("true") || node.equals("false"))) {
                return Boolean.valueOf((String) node);
            }
            throw cannotConvert(node, target);
        }
        if (target.isPrimitive() || Number.class.isAssignableFrom(target)) {
            return toNumber(node, target);
        }
        if (target.isEnum()) {
            for (Object constant : target.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(node)) {
                    return constant;
                }
            }
            throw cannotConvert(node, target);
        }
        if (Map.class.isAssignableFrom(target)) {
            if (!(node instanceof Map)) {
                throw cannotConvert(node, target);
            }
            Type valueType = typeArgument(type, 1);
            Map<String, Object> result = (Map<String, Object>) newContainer(target, LinkedHashMap.class);
            for (String key : sortedKeys((Map<String, Object>) node)) {
                result.put(key, fromPlain(((Map<String, Object>) node).get(key), valueType));
            }
            return result;
        }
        if (Collection.class.isAssignableFrom(target)) {
            if (!(node instanceof Map)) {
                throw cannotConvert(node, target);
            }
            Type elementType = typeArgument(type, 0);
            Collection<Object> result = (Collection<Object>) newContainer(target,
                    Set.class.isAssignableFrom(target) ? LinkedHashSet.class : ArrayList.class);
            for (String key : sortedKeys((Map<String, Object>) node)) {
                result.add(fromPlain(((Map<String, Object>) node).get(key), elementType));
            }
            return result;
        }
        if (target.isArray()) {
            throw new DatabaseException("Converting to Arrays is not supported, please use Lists instead");
        }
        if (!(node instanceof Map)) {
            throw cannotConvert(node, target);
        }
        return toBean((Map<String, Object>) node, target);
    }

    private static Object toBean(Map<String, Object> node, Class<?> target) {
        Bean bean = bean(target);
        Object result;
        try {
            Constructor<?> constructor = target.getDeclaredConstructor();
            constructor.setAccessible(true);
            result = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + target.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create " + target.getName(), e);
        }
        for (Map.Entry<String, Object> entry : node.entrySet()) {
            String name = propertyName(bean, entry.getKey());
            // A stored key that matches no setter or field, even ignoring case, is skipped without
            // a word; the library also ignores it but logs a warning naming the key and the class.
            if (name == null) {
                continue;
            }
            try {
                List<Method> setters = bean.setters.get(name);
                if (setters != null) {
                    Method setter = chooseSetter(setters, bean.getters.get(name));
                    Type parameter = setter.getGenericParameterTypes()[0];
                    Object value = fromPlain(entry.getValue(), parameter);
                    if (value != null || !setter.getParameterTypes()[0].isPrimitive()) {
                        setter.invoke(result, value);
                    }
                } else {
                    Field field = bean.fields.get(name);
                    if (Modifier.isFinal(field.getModifiers())) {
                        continue;
                    }
                    Object value = fromPlain(entry.getValue(), field.getGenericType());
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(result, value);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not set property " + name + " of " + target.getName(), e);
            }
        }
        return result;
    }

    /** The settable property a stored key names, matched exactly or else ignoring case; null if none. */
    private static String propertyName(Bean bean, String key) {
        if (bean.setters.containsKey(key) || bean.fields.containsKey(key)) {
            return key;
        }
        for (String name : bean.setters.keySet()) {
            if (name.equalsIgnoreCase(key)) {
                return name;
            }
        }
        for (String name : bean.fields.keySet()) {
            if (name.equalsIgnoreCase(key)) {
                return name;
            }
        }
        return null;
    }

    private static Method chooseSetter(List<Method> setters, Method getter) {
        if (getter != null) {
            for (Method setter : setters) {
                if (setter.getParameterTypes()[0] == getter.getReturnType()) {
                    return setter;
                }
            }
        }
        return setters.get(0);
    }

    private static Object toNumber(Object node, Class<?> target) {
        Number number;
        if (node instanceof Number) {
            number = (Number) node;
        } else if (node instanceof String) {
            try {
                String text = ((String) node).trim();
                number = text.matches("-?[0-9]{1,18}") ? (Number) Long.parseLong(text) : (Number) Double.parseDouble(text);
            } catch (NumberFormatException e) {
                throw cannotConvert(node, target);
            }
        } else {
            throw cannotConvert(node, target);
        }
        if (target == int.class || target == Integer.class) {
            // A value outside int range wraps without error, e.g. 4294967297L gives 1, and a
            // Double is truncated; the library throws for a value out of the 32-bit integer range.
            return number.intValue();
        }
        if (target == long.class || target == Long.class) {
            return number.longValue();
        }
        if (target == double.class || target == Double.class) {
            return number.doubleValue();
        }
        if (target == float.class || target == Float.class) {
            return number.floatValue();
        }
        if (target == short.class || target == Short.class) {
            return number.shortValue();
        }
        if (target == byte.class || target == Byte.class) {
            return number.byteValue();
        }
        if (target == Number.class) {
            return number;
        }
        throw cannotConvert(node, target);
    }

    /** A whole Double as written without ".0"; others as Double.toString writes them. */
    private static String number(Double value) {
        return value == Math.rint(value) && Math.abs(value) < 9.0e15 ? Long.toString(value.longValue()) : value.toString();
    }

    private static DatabaseException cannotConvert(Object node, Class<?> target) {
        return new DatabaseException("Can't convert object of type " + node.getClass().getName() + " to type " + target.getName());
    }

    private static List<String> sortedKeys(Map<String, Object> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys, (a, b) -> DataTree.compareKeys(a, b));
        return keys;
    }

    private static Object newContainer(Class<?> target, Class<?> fallback) {
        Class<?> type = target.isInterface() || Modifier.isAbstract(target.getModifiers()) ? fallback : target;
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create " + target.getName(), e);
        }
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof WildcardType) {
            return rawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof GenericArrayType) {
            return Object[].class;
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) {
                return arguments[index];
            }
        }
        return Object.class;
    }

    private static synchronized Bean bean(Class<?> type) {
        Bean bean = BEANS.get(type);
        if (bean != null) {
            return bean;
        }
        bean = new Bean();
        for (Method method : type.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) || method.isBridge() || method.isSynthetic()
                    || isPlatform(method.getDeclaringClass()) || method.isAnnotationPresent(Exclude.class)) {
                continue;
            }
            String name = method.getName();
            int parameters = method.getParameterTypes().length;
            Class<?> returns = method.getReturnType();
            if (parameters == 0 && name.length() > 3 && name.startsWith("get") && returns != void.class) {
                bean.getters.put(decapitalize(name.substring(3)), method);
            } else if (parameters == 0 && name.length() > 2 && name.startsWith("is")
                    && (returns == boolean.class || returns == Boolean.class)) {
                bean.getters.put(decapitalize(name.substring(2)), method);
            } else if (parameters == 1 && name.length() > 3 && name.startsWith("set")) {
                String property = decapitalize(name.substring(3));
                List<Method> list = bean.setters.get(property);
                if (list == null) {
                    list = new ArrayList<>();
                    bean.setters.put(property, list);
                }
                list.add(method);
            }
        }
        for (Field field : type.getFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isAnnotationPresent(Exclude.class)) {
                bean.fields.put(field.getName(), field);
            }
        }
        BEANS.put(type, bean);
        return bean;
    }

    /** Methods of Object and of platform types (such as Parcelable's getStability) are not properties. */
    private static boolean isPlatform(Class<?> type) {
        String name = type.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static String decapitalize(String name) {
        if (name.length() > 1 && Character.isUpperCase(name.charAt(0)) && Character.isUpperCase(name.charAt(1))) {
            return name;
        }
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
