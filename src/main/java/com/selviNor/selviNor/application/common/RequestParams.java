/*
 * Turns a filter object into a string map of request options by reflection. For each field
 * declared on the filter's own class, it calls the public getter named "get" plus the capitalized
 * field name. A List value becomes one comma-joined entry, and any other value becomes its
 * toString().
 */
package com.selviNor.selviNor.application.common;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {

    protected Object filter;

    public RequestParams(Object filter){
        this.filter = filter;
    }

    public Map<String, String> toMap() {
        return objectToMap(filter);
    }

    protected Map<String, String> objectToMap(Object filter){
        // getDeclaredFields covers only the runtime class and not its superclasses; a null filter
        // throws NullPointerException here.
        Class<?> aClass = filter.getClass();
        Field[] fields = aClass.getDeclaredFields();
        Map<String, String> options = new HashMap<>();

        for (Field field : fields) {
            String fieldName = field.getName();
            // For example, field pageSize maps to getter getPageSize, while the map key stays
            // pageSize.
            String methodName = "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1, fieldName.length());
            // Any exception is swallowed by the empty catch and that field is skipped: a field
            // with no public getter, a getter that throws, or a null result whose toString throws.
            try {
                Method method = aClass.getMethod(methodName);
                Object result = method.invoke(filter);
                if(result instanceof List){
                    List<?> list = (List<?>)result;
                    // All elements go under the one key, comma-joined; an empty list adds no key.
                    if(!list.isEmpty()){
                        options.put(fieldName, TextUtils.join(",", list));
                    }
                }
                else
                    options.put(fieldName, result.toString());
            } catch (Exception e) {
            }
        }
        return options;
    }
}
