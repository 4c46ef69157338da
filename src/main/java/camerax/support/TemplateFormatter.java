/*
 * Builds a message by substituting each argument, converted to a string, for the next "%s" in the
 * template, in order. A toString that throws is logged and replaced by a marker.
 */
package camerax.support;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class TemplateFormatter {
    public static String formatTemplate(String template, Object... args) {
        int argIndex = 0;
        int index = 0;
        int length;
        while (true) {
            // The first loop overwrites args in place with strings, so the caller's array is
            // changed.
            length = args.length;
            if (index >= length) {
                break;
            }
            Object obj = args[index];
            String text = "null";
            if (obj != null) {
                try {
                    text = obj.toString();
                } catch (Exception e) {
                    String objectId = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectId), e);
                    // The marker has the form "<ClassName@hexIdentityHash threw ExceptionClass>",
                    // so one bad argument does not abort the whole message.
                    text = "<" + objectId + " threw " + e.getClass().getName() + ">";
                }
            }
            args[index] = text;
            index++;
        }
        // The capacity is only an estimate of 16 characters per argument plus the template length.
        StringBuilder sb = new StringBuilder((length * 16) + template.length());
        int templateStart = 0;
        while (true) {
            if (argIndex >= length) {
                break;
            }
            int indexOf = template.indexOf("%s", templateStart);
            if (indexOf == -1) {
                // Once the placeholders run out, the loop stops; once the arguments run out, any
                // "%s" still left stays in the output unchanged.
                break;
            }
            sb.append(template, templateStart, indexOf);
            sb.append(args[argIndex]);
            templateStart = indexOf + 2;
            argIndex++;
        }
        sb.append(template, templateStart, template.length());
        // Arguments without a matching placeholder are appended in brackets.
        if (argIndex < length) {
            // For example, formatTemplate("x=%s", 1, 2) returns "x=1 [2]".
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int extraIndex = argIndex + 1; extraIndex < args.length; extraIndex++) {
                sb.append(", ");
                sb.append(args[extraIndex]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
