/*
 * Turns a message object into indented text by reflecting over its methods. printMessage sorts the
 * non-static methods into setters, has-methods and getters, walks the getters in name order, and
 * hands each field value to printField. printField formats one value per line and recurses through
 * lists, maps, map entries and nested messages, raising the indent by two at each level.
 * appendIndent writes indentation from the shared SPACES buffer. Extensions and unknown fields are
 * printed after the regular fields.
 */
package app.core;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import androidx.datastore.preferences.protobuf.Internal;

public final class MessagePrinter {
    /**
     * A fixed pool of 80 blanks, filled once at class load and only read afterwards, so
     * appendIndent can copy spaces without allocating.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Copies at most 80 spaces per step; for example, i = 170 appends 80, 80 and then 10. A zero
     * or negative i appends nothing.
     */
    public static void appendIndent(int i, StringBuilder sb) {
        while (i > 0) {
            int i2 = i <= 80 ? i : 80;
            sb.append(SPACES, 0, i2);
            i -= i2;
        }
    }

    /**
     * Lists print one line per element under the same name, so a repeated field with three values
     * yields three lines and an empty list yields nothing; maps print each entry as a key/value
     * block.
     */
    public static void printField(StringBuilder sb, int i, String str, Object obj) {
        if (obj instanceof List) {
            Iterator it = ((List) obj).iterator();
            while (it.hasNext()) {
                printField(sb, i, str, it.next());
            }
            return;
        }
        if (obj instanceof Map) {
            Iterator it2 = ((Map) obj).entrySet().iterator();
            while (it2.hasNext()) {
                printField(sb, i, str, (Map.Entry) it2.next());
            }
            return;
        }
        // Every non-collection value starts on its own line at indent i.
        sb.append('\n');
        appendIndent(i, sb);
        // Empty names skip conversion, since charAt(0) would throw. For example, "fooBar" becomes
        // "foo_bar", and "URLValue" becomes "u_r_l_value" because each uppercase letter after the
        // first gets its own underscore; digit-only names such as unknown field numbers pass
        // through unchanged.
        if (!str.isEmpty()) {
            // camelCase field name to snake_case
            StringBuilder sb2 = new StringBuilder();
            sb2.append(Character.toLowerCase(str.charAt(0)));
            for (int i2 = 1; i2 < str.length(); i2++) {
                char charAt = str.charAt(i2);
                if (Character.isUpperCase(charAt)) {
                    sb2.append("_");
                }
                sb2.append(Character.toLowerCase(charAt));
            }
            str = sb2.toString();
        }
        sb.append(str);
        if (obj instanceof String) {
            sb.append(": \"");
            String str2 = (String) obj;
            ByteSequence.Literal empty = ByteSequence.EMPTY;
            // String values are encoded to UTF-8 bytes and escaped by TextEscaper, so text and
            // byte fields share the same quoted escaping.
            sb.append(TextEscaper.escapeBytes(new ByteSequence.Literal(str2.getBytes(Internal.UTF_8))));
            sb.append('\"');
            return;
        }
        if (obj instanceof ByteSequence) {
            sb.append(": \"");
            sb.append(TextEscaper.escapeBytes((ByteSequence) obj));
            sb.append('\"');
            return;
        }
        if (obj instanceof ProtoMessage) {
            // Nested messages print their fields two columns deeper and close with a brace on its
            // own line, back at indent i.
            sb.append(" {");
            printMessage((ProtoMessage) obj, sb, i + 2);
            sb.append("\n");
            appendIndent(i, sb);
            sb.append("}");
            return;
        }
        if (obj instanceof Map.Entry) {
            // Map entries print as a block with "key" and "value" children, each printed through
            // printField again.
            sb.append(" {");
            Map.Entry entry = (Map.Entry) obj;
            int i3 = i + 2;
            printField(sb, i3, "key", entry.getKey());
            printField(sb, i3, "value", entry.getValue());
            sb.append("\n");
            appendIndent(i, sb);
            sb.append("}");
            return;
        }
        // Numbers, booleans, enums and any other value fall back to their toString after a colon.
        sb.append(": ");
        sb.append(obj);
    }

    /**
     * Scans the declared methods once. Non-static names of length three or more that start with
     * "set" are recorded by name whatever their parameters, while public no-argument "has" and
     * "get" methods are kept as Method objects. The TreeMap keeps getters in alphabetical order,
     * which fixes the field order of the output. getDeclaredMethods covers only the runtime class
     * itself, so inherited getters are not seen.
     */
    public static void printMessage(ResponseSource responseSource, StringBuilder sb, int i) {
        HashSet hashSet = new HashSet();
        HashMap hashMap = new HashMap();
        TreeMap treeMap = new TreeMap();
        for (Method method : responseSource.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    hashSet.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hashMap.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            String substring = ((String) entry.getKey()).substring(3);
            // A getter such as "getItemsList" that returns List prints as the field "Items" (the
            // last four characters cut off); names ending in "OrBuilderList" and a bare "getList"
            // are excluded from this path.
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List")) {
                Method method2 = (Method) entry.getValue();
                if (method2 != null && method2.getReturnType().equals(List.class)) {
                    printField(sb, i, substring.substring(0, substring.length() - 4), ProtoMessage.invokeGetter(responseSource, method2));
                    continue;
                }
            }
            // Likewise, "getTagsMap" returning Map prints as "Tags", unless the getter is marked
            // Deprecated.
            if (substring.endsWith("Map") && !substring.equals("Map")) {
                Method method3 = (Method) entry.getValue();
                if (method3 != null && method3.getReturnType().equals(Map.class) && !method3.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method3.getModifiers())) {
                    printField(sb, i, substring.substring(0, substring.length() - 3), ProtoMessage.invokeGetter(responseSource, method3));
                    continue;
                }
            }
            // Other getters count as fields only when a setter with the same suffix exists; a
            // "FooBytes" getter is skipped when "getFoo" also exists, so a string field is not
            // printed twice.
            if (hashSet.contains("set" + substring)) {
                if (!substring.endsWith("Bytes") || !treeMap.containsKey("get" + substring.substring(0, substring.length() - 5))) {
                    Method method4 = (Method) entry.getValue();
                    Method method5 = (Method) hashMap.get("has" + substring);
                    if (method4 != null) {
                        Object invokeGetter = ProtoMessage.invokeGetter(responseSource, method4);
                        // Without a has-method, fields holding their default value are skipped
                        if (method5 == null) {
                            if (invokeGetter instanceof Boolean) {
                                if (!((Boolean) invokeGetter).booleanValue()) {
                                    continue;
                                }
                            } else if (invokeGetter instanceof Integer) {
                                if (((Integer) invokeGetter).intValue() == 0) {
                                    continue;
                                }
                            } else {
                                // Floats and doubles are compared by raw bits, so 0.0 is skipped
                                // but -0.0, whose sign bit is set, is printed.
                                if (!(invokeGetter instanceof Float)) {
                                    if (invokeGetter instanceof Double) {
                                        if (Double.doubleToRawLongBits(((Double) invokeGetter).doubleValue()) == 0) {
                                            continue;
                                        }
                                    } else if (invokeGetter instanceof String) {
                                        if (invokeGetter.equals("")) {
                                            continue;
                                        }
                                    } else if (invokeGetter instanceof ByteSequence) {
                                        if (invokeGetter.equals(ByteSequence.EMPTY)) {
                                            continue;
                                        }
                                    } else {
                                        if (!(invokeGetter instanceof ResponseSource)) {
                                            if ((invokeGetter instanceof Enum) && ((Enum) invokeGetter).ordinal() == 0) {
                                                continue;
                                            }
                                        } else if (invokeGetter == ((ResponseSource) invokeGetter).getDefaultInstanceForType()) {
                                            continue;
                                        }
                                    }
                                } else if (Float.floatToRawIntBits(((Float) invokeGetter).floatValue()) == 0) {
                                    continue;
                                }
                            }
                        } else if (!((Boolean) ProtoMessage.invokeGetter(responseSource, method5)).booleanValue()) {
                            continue;
                        }
                        printField(sb, i, substring, invokeGetter);
                    }
                }
            }
        }
        if (responseSource instanceof ProtoMessage.ExtendableMessage) {
            // Extension values follow the regular fields, in the iteration order of the extension
            // set.
            Iterator<Map.Entry<ProtoMessage.ExtensionDescriptor, Object>> it2 = ((ProtoMessage.ExtendableMessage) responseSource).extensions.iterator();
            while (it2.hasNext()) {
                Map.Entry<ProtoMessage.ExtensionDescriptor, Object> next = it2.next();
                next.getKey().getClass();
                printField(sb, i, "[0]", next.getValue());
            }
        }
        // The cast requires the argument to be a ProtoMessage at runtime. Each unknown field is
        // named by its tag shifted right by three, which drops the wire type: tag 34 prints as
        // field 4.
        UnknownFields unknownFields = ((ProtoMessage) responseSource).unknownFields;
        if (unknownFields != null) {
            for (int i2 = 0; i2 < unknownFields.count; i2++) {
                printField(sb, i, String.valueOf(unknownFields.tags[i2] >>> 3), unknownFields.values[i2]);
            }
        }
    }
}
