/*
 * Supplies Kotlin's platform hook for attaching suppressed exceptions. addSuppressed calls
 * Throwable.addSuppressed directly when the SDK level is 19 or higher, or unknown as on a plain
 * JVM, and otherwise defers to the superclass. SdkVersion reads Build.VERSION.SDK_INT by
 * reflection once, at class initialization.
 */
package util.compat;

import kotlin.internal.PlatformImplementations;

import java.lang.reflect.Field;

public class ThrowableSuppressor extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Integer sdkInt = SdkVersion.SDK_INT;

        // Throwable.addSuppressed is only available from API level 19 on
        if (sdkInt == null || sdkInt >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    public static final class SdkVersion {
        public static final Integer SDK_INT;

        static {
            Integer fieldValue;
            try {
                Field field = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
                Object value = field.get(null);
                if (value instanceof Integer) {
                    fieldValue = (Integer) value;
                } else {
                    fieldValue = null;
                }
            } catch (Throwable th) {
                fieldValue = null;
            }
            // Any failure, any non-Integer value, or a level of zero or below becomes null.
            // Example: 18 takes the superclass path, while 21 or null takes the direct call.
            SDK_INT = (fieldValue == null || fieldValue <= 0) ? null : fieldValue;
        }
    }
}
