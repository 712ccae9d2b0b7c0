/*
 * Null-tolerant helpers for reading org.json values. Every reader catches parse and type errors
 * and returns a fallback instead of throwing: null for objects and arrays, 0 for numbers, "" for
 * strings, and the caller's default for booleans. ApiTask uses getJSONObject(String) and
 * getBoolean to find an api_error flag in a response, so a body that is not JSON simply counts as
 * no error.
 */
package com.bravemex.net;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyJson {
    private static final String TAG = "MyJson";
    /**
     * Shared key names for reading common fields of a parsed response.
     */
    public static final String SUCCESS = "success";
    public static final String MESSAGE = "message";

    /**
     * Parse a JSON string into JSONObject.
     *
     * @param html JSON string.
     * @return Parsed JSONObject, otherwise null.
     */
    public static JSONObject getJSONObject(String html) {
        // A null input and text that is not a JSON object both give null, so a null result cannot
        // tell absent input from malformed input.
        JSONObject jsonObject = null;
        if (html != null) {
            try {
                jsonObject = new JSONObject(html);
            } catch (JSONException e) {
            }
        }
        return jsonObject;
    }

    /**
     * Parse a JSON string into JSONArray.
     *
     * @param html JSON string.
     * @return Parsed JSONArray, otherwise null.
     */
    public static JSONArray getJSONArray(String html) {
        // Works like the object parser: "[1,2]" gives a two-element array, while "{}" or null
        // input gives null.
        JSONArray jsonArray = null;
        if (html != null) {
            try {
                jsonArray = new JSONArray(html);
            } catch (JSONException e) {
            }
        }
        return jsonArray;
    }

    public static int getInt(JSONObject jsonObject, String tag) {
        // The result is 0 when the object or tag is null, the key is missing, or the value cannot
        // be read as an int, so a stored 0 and a failed read look the same.
        int value = 0;
        if (jsonObject != null && tag != null) {
            if (jsonObject.has(tag)) {
                try {
                    value = jsonObject.getInt(tag);
                } catch (Exception e) {
                }
            }
        }
        return value;
    }

    public static String getString(JSONObject jsonObject, String tag) {
        String value = "";
        if (jsonObject != null && tag != null) {
            if (jsonObject.has(tag)) {
                try {
                    value = jsonObject.getString(tag);
                } catch (Exception e) {
                }
            }
        }

        // Both a missing key and a value whose trimmed, lowercased text is "null" end as "", so "
        // NULL " and "null" both give an empty string.
        if (value == null || value.trim().toLowerCase().equals("null")) {
            value = "";
        }

        return value;
    }

    public static JSONObject getJSONObject(JSONObject jsonObject, String tag) {
        JSONObject jsonChild = null;
        if (jsonObject != null && tag != null) {
            if (jsonObject.has(tag)) {
                try {
                    jsonChild = jsonObject.getJSONObject(tag);
                } catch (Exception e) {
                }
            }
        }

        return jsonChild;
    }

    public static JSONArray getJSONArray(JSONObject jsonObject, String tag) {
        JSONArray jsonArray = null;
        // Unlike the other object readers, this one also rejects an empty tag and returns null
        // without looking it up.
        if (jsonObject != null && tag != null && !tag.equals("")) {
            if (jsonObject.has(tag)) {
                try {
                    jsonArray = jsonObject.getJSONArray(tag);
                } catch (Exception e) {
                }
            }
        }

        return jsonArray;
    }

    public static double getDouble(JSONObject jsonObject, String tag) {
        double value = 0;
        if (jsonObject != null && tag != null) {
            if (jsonObject.has(tag)) {
                try {
                    // The value is read as text and then parsed, so the number 2.5 and the string
                    // "2.5" both give 2.5, while "abc" gives 0.
                    value = Double.parseDouble(jsonObject.getString(tag));
                } catch (Exception e) {
                }
            }
        }

        return value;
    }

    public static float getFloat(JSONObject jsonObject, String tag) {
        float value = 0;
        if (jsonObject != null && tag != null) {
            if (jsonObject.has(tag)) {
                try {
                    // Same text-then-parse path as getDouble, so "1.25" gives 1.25f and any
                    // failure leaves 0.
                    value = Float.parseFloat(jsonObject.getString(tag));
                } catch (Exception e) {
                }
            }
        }

        return value;
    }

    public static long getLong(JSONObject jsonObject, String tag) {
        long value = 0;
        if (jsonObject != null && tag != null) {
            if (jsonObject.has(tag)) {
                try {
                    value = jsonObject.getLong(tag);
                } catch (Exception e) {
                }
            }
        }

        return value;
    }

    public static boolean getBoolean(JSONObject jsonObject, String tag,
                                     Boolean defaultValue) {
        // defaultValue is unboxed here, so it must not be null. It stays the result when the key
        // is missing or its value cannot be read as a boolean.
        boolean value = defaultValue;
        if (jsonObject != null && tag != null) {
            if (jsonObject.has(tag)) {
                try {
                    value = jsonObject.getBoolean(tag);
                } catch (Exception e) {
                }
            }
        }

        return value;
    }

    public static int getInt(JSONArray jsonArray, int index) {
        // There is no bounds check, so an out-of-range index throws inside the try and gives 0.
        int value = 0;
        if (jsonArray != null) {
            try {
                value = jsonArray.getInt(index);
            } catch (Exception e) {
            }
        }
        return value;
    }

    public static JSONObject getJSONObject(JSONArray jsonArray, int index) {
        JSONObject jsonObject = null;
        // The upper bound is checked before the read, so an index equal to the length returns null
        // without throwing.
        if (jsonArray != null && index < jsonArray.length()) {
            try {
                jsonObject = jsonArray.getJSONObject(index);
            } catch (Exception e) {
            }
        }

        return jsonObject;
    }

    public static JSONArray getJSONArray(JSONArray jsonArray, int index) {
        // An element that is not an array, or an index out of range, gives null.
        JSONArray jsonChildren = null;
        if (jsonArray != null) {
            try {
                jsonChildren = jsonArray.getJSONArray(index);
            } catch (Exception e) {
            }
        }
        return jsonChildren;
    }
}
