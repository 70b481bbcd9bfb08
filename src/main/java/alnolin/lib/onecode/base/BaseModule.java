package alnolin.lib.onecode.base;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 数据模型的基类: JSON in and out through fastjson.
 */
public class BaseModule {

    /**
     * The object of the JSON text, or null when the text is empty or not such an object.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            // fastjson signals bad input with runtime exceptions; they become null, so callers
            // check the result instead of catching.
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The list of the JSON array text, or null when the text is empty or not such an array.
     */
    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The object as JSON.
     */
    @Override
    public String toString() {
        // Serialises the subclass's fields, so a model prints as its JSON.
        return JSON.toJSONString(this);
    }
}
