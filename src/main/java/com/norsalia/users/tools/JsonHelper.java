/*
 * Maps JSON text onto plain Java objects by reflection and builds JSON text back from object
 * fields. Reading starts at the public JSON and JSONArray entry points, which parse text with
 * org.json. They hand off to the private JSON(Object, JSONObject) pass, which walks the target's
 * declared fields, picks a FieldType from each field type's name and recurses into nested objects
 * and lists. Writing goes from ToJSON into ToJSON_1 for single objects and ToArrayJSON_2 for
 * lists; these call each other for nested values and join strings by hand. Most parse and
 * reflection errors are caught, so callers get empty, partly filled or null results instead of
 * exceptions.
 */
package com.norsalia.users.tools;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于JSON对象处理帮助
 */
public class JsonHelper {
    private static final String TAG = "JsonHelper";
    /**
     * Debug switch for the parse paths: when true, parse failures and list element types are also
     * written to the Android log under TAG. It starts false.
     */
    public static boolean D;

    /**
     * Kinds that a field or list element is sorted into. The readers switch on this value, and a
     * value left at NONE is skipped.
     */
    enum FieldType {
        STRING, INT, LONG, DOUBLE, FLOAT, BOOLEAN, DATE, LIST, CLASS, NONE
    }

    /**
     * json转换类
     *
     * @param obj  转换类
     * @param json 内容
     */
    public static void JSON(Object obj, String json) {
        // This check holds for any non-null obj, so in practice every call goes on to parse.
        if (obj.getClass() instanceof Class<?>) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
                if (D)
                    Log.i(TAG, e.getMessage());
            }
            // If the text does not parse, jsonObject stays null and the private overload returns
            // without touching obj, so obj keeps its current field values.
            JSON(obj, jsonObject);
        }
    }

    /**
     * Fills an existing list from JSON array text, with clss giving the element type. An obj that
     * is not a List is left alone.
     */
    public static <T> void JSON(Object obj, Class<T> clss, String json) {
        if (obj instanceof List<?> || obj instanceof ArrayList<?>) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(json);
            } catch (JSONException e) {
                e.printStackTrace();
                if (D)
                    Log.i(TAG, e.getMessage());
            }
            // A parse failure passes a null array, which the private JSONArray overload ignores,
            // so the list is left unchanged.
            JSONArray((ArrayList<T>) obj, clss, jsonArray);
        }
    }

    /**
     * 将jsonObject转换为目标对象clss
     *
     * @param clss        T
     * @param jsonObject 将json字符串还原为指定的实体，例如：JSON(User.class,"{ \"name\":\"范德萨\" }");
     * @param <T>        类型
     * @return 泛型
     */
    public static <T> T JSON(Class<T> clss, String jsonObject) {
        T obj = null;
        try {
            // newInstance needs a no-arg constructor the caller can reach. If it throws, obj stays
            // null and the method returns null.
            obj = clss.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            if (D)
                Log.i(TAG, e.getMessage());
        }
        // With a null obj or unparsable text this step does nothing, so the caller gets null or an
        // untouched default instance.
        JSON(obj, jsonObj);
        return obj;
    }

    /**
     * The result is never null: unparsable text yields an empty list.
     */
    public static <T> ArrayList<T> JSONArray(Class<T> clss, String jsonArr) {
        ArrayList<T> tList = new ArrayList<>();
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArray != null) {
            JSONArray(tList, clss, jsonArray);
        } else {
            if (D)
                Log.d(TAG, "JSONArray parse is null");
        }
        return tList;
    }

    /**
     * Appends one element per array entry to tList, in order. The element kind is decided once
     * from clss, before the loop starts.
     */
    private static <T> void JSONArray(ArrayList<T> tList, Class<T> clss, JSONArray jsonArr) {
        try {
            if (tList != null && jsonArr != null) {
                ObjectEx objectEx = getObjectExArray(clss);
                for (int i = 0; i < jsonArr.length(); i++) {
                    String key = "";
                    JSONObject job = null;
                    // CLASS entries must be JSON objects and are mapped through JSON(Class,
                    // String). STRING and INT entries are added as their trimmed text with blanks
                    // dropped; for String.class, [" a ", "", 7] adds "a" and "7". LONG and NONE
                    // entries are skipped.
                    switch (objectEx.objType) {
                        case CLASS:
                            job = jsonArr.getJSONObject(i);
                            T e = (T) JSON((Class) objectEx.clss, job.toString());
                            tList.add(e);
                            break;
                        case STRING:
                        case INT:
                            key = jsonArr.get(i).toString().trim();
                            if (!"".equals(key)) {
                                tList.add((T) key);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a non-object entry in a CLASS list, ends the loop, and the
            // elements added before it stay in tList.
            e.printStackTrace();
        }
    }

    /**
     * Sorts by the suffix of the lowercased Class.toString(), tested in this order, so the name
     * decides the kind and not the real type. For example, String gives "class java.lang.string"
     * and so STRING, primitive int gives "int" and so INT, and a bean class whose name ends in
     * List gives LIST. A type that matches no suffix becomes CLASS.
     */
    private static FieldType fieldTypeParse(Class<?> tp) {
        String cl = tp.toString().toLowerCase();
        if (cl.endsWith("string")) {
            return FieldType.STRING;
        } else if (cl.endsWith("int") || cl.endsWith("integer")) {
            return FieldType.INT;
        } else if (cl.endsWith("long")) {
            return FieldType.LONG;
        } else if (cl.endsWith("float")) {
            return FieldType.FLOAT;
        } else if (cl.endsWith("double")) {
            return FieldType.DOUBLE;
        } else if (cl.endsWith("java.util.date")) {
            return FieldType.DATE;
        } else if (cl.endsWith("boolean")) {
            return FieldType.BOOLEAN;
        } else if (cl.endsWith("list")) {
            return FieldType.LIST;
        } else if (tp instanceof Class<?>) {
            return FieldType.CLASS;
        } else {
            return FieldType.NONE;
        }
    }

    /**
     * 将json字符串还原为指定的实体
     */
    private static void JSON(Object obj, JSONObject jsonObject) {
        // Only fields declared on obj's own class are visited; static fields are included and
        // inherited fields are not.
        if (obj != null && jsonObject != null) {
            Class<?> clazz = obj.getClass();// 获取obj的类型
            Field[] field = clazz.getDeclaredFields();// 获取实例的属性（字段）
            // 通过getDeclaredFields获取所有属性
            for (int j = 0; j < field.length; j++) {
                // 设置属性可访问(该属性的修饰符为：private)，让其能赋值
                field[j].setAccessible(true);
                String name = field[j].getName(); // 获取属性的名字
                FieldType ft = fieldTypeParse(field[j].getType());
                // json中没有的属性，跳过该属性
                if (!jsonObject.has(name)) {
                    continue;
                }
                // The key used for reading is rewritten. A name that starts with "__" loses every
                // "__", so "__id" reads "id"; a name with "__" further in has each one turned into
                // "-", so "first__name" reads "first-name".
                if (name.indexOf("__") == 0) {
                    name = name.replace("__", "");
                } else if (name.indexOf("__") > 0) {
                    name = name.replace("__", "-");
                }
                try {
                    switch (ft) {
                        case CLASS:
                            JSONObject childObject = jsonObject.getJSONObject(name);
                            // The nested object is serialised and parsed again through JSON(Class,
                            // String). If the field type has no reachable no-arg constructor, the
                            // field is set to null.
                            field[j].set(obj, JSON(field[j].getType(), childObject.toString()));
                            break;
                        case STRING:
                            String svalue = jsonObject.getString(name);
                            field[j].set(obj, svalue);
                            break;
                        case INT:
                            int ivalue = jsonObject.getInt(name);
                            field[j].set(obj, ivalue);
                            break;
                        case LONG:
                            long lvalue = jsonObject.getLong(name);
                            field[j].set(obj, lvalue);
                            break;
                        case FLOAT:
                            // Floats are read as text and then parsed, so both 1.5 and "1.5" give
                            // 1.5f. Unparsable text throws NumberFormatException, which is an
                            // IllegalArgumentException, so the catch below absorbs it.
                            float fvalue = Float.parseFloat(jsonObject.getString(name));
                            field[j].set(obj, fvalue);
                            break;
                        case DOUBLE:
                            double dvalue = jsonObject.getDouble(name);
                            field[j].set(obj, dvalue);
                            break;
                        case DATE:
                            // Starts as the current time, which is the value the field keeps if
                            // the conversion below throws.
                            Date dtvalue = new Date();
                            try {
                                dtvalue = DateTimeHelper.formatCsharpToDate(jsonObject.getString(name));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            field[j].set(obj, dtvalue);
                            break;
                        case BOOLEAN:
                            // Only the text "true", in any letter case, gives true. JSON true
                            // becomes "true" and so true, while 1 or "yes" give false.
                            boolean bvalue = Boolean.parseBoolean(jsonObject.getString(name));
                            field[j].set(obj, bvalue);
                            break;
                        case LIST:
                            // The field always receives a new ArrayList. A value that is not a
                            // JSON array throws, and the field keeps its previous value.
                            JSONArray jsonArray = jsonObject.getJSONArray(name);
                            List<Object> tList = new ArrayList<>();
                            // The element kind comes from the field's generic argument:
                            // List<String> gives STRING, and List<Bean> with a no-arg constructor
                            // gives CLASS.
                            ObjectEx objectEx = getObjectEx(obj, field[j]);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String key = "";
                                JSONObject job = null;
                                // STRING, INT and LONG elements are all stored as trimmed strings
                                // with blanks dropped, so [" 5 ", ""] becomes ["5"]. NONE elements
                                // are skipped.
                                switch (objectEx.objType) {
                                    case CLASS:
                                        job = jsonArray.getJSONObject(i);
                                        Object e = JSON(objectEx.clss, job.toString());
                                        tList.add(e);
                                        break;
                                    case STRING:
                                    case INT:
                                    case LONG:
                                        key = jsonArray.get(i).toString().trim();
                                        if (!"".equals(key)) {
                                            tList.add(key);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            field[j].set(obj, tList);
                            break;
                        default:
                            break;
                    }
                } catch (IllegalArgumentException | IllegalAccessException | JSONException e) {
                }
            }
        }
    }

    /**
     * 判断List类型是ObjectEx，坑爹的是String也行
     *
     * @param obj   Object
     * @param field Field
     * @return ObjectEx
     */
    private static ObjectEx getObjectEx(Object obj, Field field) {
        // Inspects the field's generic type arguments. A raw List has none, so the result stays
        // NONE and every element is skipped.
        ObjectEx objectEx = new ObjectEx();
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Type[] t = pt.getActualTypeArguments();
            for (int i = 0; i < t.length; i++) {
                Type tt = t[i];
                // The first guess is CLASS, made by instantiating the argument. A type with no
                // reachable no-arg constructor, such as Integer, gives NONE instead.
                if (tt instanceof Class<?>) {
                    try {
                        Class<?> clss = (Class<?>) t[i];
                        objectEx.obj = clss.newInstance();
                        objectEx.objType = FieldType.CLASS;
                        objectEx.clss = clss;
                    } catch (Exception e) {
                        objectEx.objType = FieldType.NONE;
                    }
                    if (D)
                        Log.i(TAG, tt.toString());
                }
                // The name test runs after the guess and overrides it, so List<String> ends up
                // STRING even though String can be instantiated. The suffix test is
                // case-sensitive, so Integer or Long arguments keep whatever the guess gave.
                if (tt.toString().endsWith("String")) {
                    objectEx.objType = FieldType.STRING;
                } else if (tt.toString().endsWith("int")) {
                    objectEx.objType = FieldType.INT;
                } else if (tt.toString().endsWith("long")) {
                    objectEx.objType = FieldType.LONG;
                }
            }
        }
        return objectEx;
    }

    /**
     * JSONARRAY
     *
     * @param clss Class
     * @param <T>  T
     * @return ObjectEx
     */
    private static <T> ObjectEx getObjectExArray(Class<?> clss) {
        // Makes the same decision as getObjectEx, but for one class passed in directly.
        // Instantiation gives CLASS or NONE, and then a name ending in String, int or long
        // overrides it; int.class cannot be instantiated but ends in "int", so it becomes INT.
        ObjectEx objectEx = new ObjectEx();
        if (clss.getClass() instanceof Class<?>) {
            try {
                Class<?> clss2 = (Class<?>) clss;
                objectEx.obj = clss2.newInstance();
                objectEx.objType = FieldType.CLASS;
                objectEx.clss = clss2;
            } catch (Exception e) {
                objectEx.objType = FieldType.NONE;
            }
        }
        if (clss.toString().endsWith("String")) {
            objectEx.objType = FieldType.STRING;
        } else if (clss.toString().endsWith("int")) {
            objectEx.objType = FieldType.INT;
        } else if (clss.toString().endsWith("long")) {
            objectEx.objType = FieldType.LONG;
        }
        return objectEx;
    }

    /**
     * Holds the element-type decision. objType drives the switch in both list readers, and clss is
     * the type that CLASS elements are mapped to.
     */
    private static class ObjectEx {
        public Object obj = null;
        public FieldType objType = FieldType.NONE;
        public Class<?> clss;
    }

    /**
     * 将对象列表转化为json字符串
     *
     * @param obj List
     * @return String
     */
    public static <T> String ToJSON(List<T> obj) {
        // Chosen only when the argument's static type is a List; a List held in an Object variable
        // goes to ToJSON(Object) instead.
        return JsonHelper.ToArrayJSON_2(obj);
    }

    /**
     * 将对象转化为json字符串
     *
     * @param obj Object
     * @return String
     */
    public static String ToJSON(Object obj) {
        return JsonHelper.ToJSON_1(obj);
    }

    //region T 将对象转化为json字符串

    private static String ToJSON_1(Object obj) {
        if (obj == null) {
            // A null object gives an empty string.
            return "";
        }
        String jsonString = "";
        if (obj.getClass() instanceof Class<?>) {
            // Each declared field, static ones included, is written according to the lowercased
            // suffix of its type name.
            Field[] field = obj.getClass().getDeclaredFields();// 获取实例的属性（字段）
            jsonString = "{";
            // 通过getDeclaredFields获取所有属性
            for (int j = 0; j < field.length; j++) {
                // 设置属性可访问(该属性的修饰符为：private)，让其能赋值
                field[j].setAccessible(true);
                String name = field[j].getName(); // 获取属性的名字
                boolean bsplit = false;
                Class<?> tp = field[j].getType();
                String cl = tp.toString().toLowerCase();
                if (cl.endsWith("string")) {
                    bsplit = true;
                    try {
                        // A null String is written as "". Quotes, slashes and newlines are
                        // escaped, so the value a"b is written as "a\"b".
                        String value = (field[j].get(obj) == null ? "" : field[j].get(obj).toString());
                        jsonString += (getString(name, "\"" + value.replace("\"", "\\\"").replace("/", "\\/").replace("\n", "\\n") + "\""));
                    } catch (Exception e) {
                        bsplit = false;
                    }
                } else if (cl.endsWith("int") || cl.endsWith("integer") || cl.endsWith("float")) {
                    bsplit = true;
                    try {
                        // int, Integer and float values are written bare through toString. A null
                        // Integer throws inside the try, so that field is left out.
                        jsonString += getString(name, field[j].get(obj).toString());
                    } catch (Exception e) {
                        bsplit = false;
                        e.printStackTrace();
                    }
                } else if (cl.endsWith("date")) {
                    bsplit = true;
                    try {
                        jsonString += getString(name, "\"/Date(1417053148000)/\"");
                    } catch (Exception e) {
                        bsplit = false;
                        e.printStackTrace();
                    }
                } else if (cl.endsWith("list")) {
                    bsplit = true;
                    try {
                        // Lists are written through ToArrayJSON_2, which turns a null list into
                        // [].
                        jsonString += getString(name, ToArrayJSON_2(((List<?>) field[j].get(obj))));
                    } catch (Exception e) {
                        bsplit = false;
                        e.printStackTrace();
                    }
                } else if (cl.endsWith("boolean")) {
                    bsplit = true;
                    try {
                        // Booleans are written as 1 or 0, not as true or false.
                        jsonString += getString(name, "true".equals(field[j].get(obj).toString().toLowerCase()) ? "1" : "0");
                    } catch (Exception e) {
                        bsplit = false;
                        e.printStackTrace();
                    }
                } else if (tp instanceof Class<?>) {
                    bsplit = true;
                    try {
                        // Any other field type is written as a nested object by recursing through
                        // ToJSON(Object).
                        jsonString += getString(name, ToJSON(field[j].get(obj)));
                    } catch (Exception e) {
                        bsplit = false;
                        e.printStackTrace();
                    }
                }
                // A comma follows each written field unless it is the last declared field. A field
                // that failed adds nothing here.
                jsonString += (bsplit ? (j < field.length - 1 ? "," : "") : "");
            }
            jsonString += ("}");
        }
        return jsonString;
    }

    /**
     * Builds one member from a space, the quoted name, a colon and the value, which must already
     * be JSON text; ("id", "5") gives  "id":5.
     */
    private static String getString(String name, String value) {
        return " \"" + name + "\":" + value;
    }
    //endregion

    //region T 将对象转化为json数组字符串

    private static String ToArrayJSON_2(Object obj) {
        if (obj == null) {
            return "[]";
        }
        String jsonString = "[]";
        // Only objects whose runtime class name ends in List, such as ArrayList or LinkedList, are
        // written. Any other object gives [].
        if (obj.getClass().toString().endsWith("List")) {
            List<?> list = (List<?>) obj;
            jsonString = "[";
            for (int i = 0; i < list.size(); i++) {
                // Each element is sorted by its own runtime class, so lists of mixed types are
                // handled. Integer elements end in "integer" and are written bare.
                Class<?> tp = list.get(i).getClass();
                String cl = tp.toString().toLowerCase();
                boolean bsplit = false;
                if (cl.endsWith("string")) {
                    jsonString += ("\"" + list.get(i).toString().replace("\"", "\\\"").replace("/", "\\/").replace("\n", "\\n") + "\"");
                    bsplit = true;
                } else if (cl.endsWith("int") || cl.endsWith("integer") || cl.endsWith("float")) {
                    jsonString += (list.get(i).toString());
                    bsplit = true;
                } else if (cl.endsWith("date")) {
                    // Dates are written as their toString text inside quotes.
                    jsonString += ("\"" + list.get(i).toString() + "\"");
                    bsplit = true;
                } else if (cl.endsWith("boolean")) {
                    jsonString += (("true".equals(list.get(i).toString().toLowerCase()) ? "1" : "0"));
                    bsplit = true;
                } else if (tp instanceof Class<?>) {
                    // Elements of any other class are written as objects through ToJSON(Object).
                    jsonString += (ToJSON(list.get(i)));
                    bsplit = true;
                }
                jsonString += (bsplit ? (i < list.size() - 1 ? "," : "") : "");
            }
            jsonString += ("]");
        }
        return jsonString;
    }
    //endregion
}
