package util.compat;

import kotlin.internal.PlatformImplementations;

import java.lang.reflect.Field;

public class ThrowableSuppressor extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Integer num = SdkVersion.SDK_INT;
        boolean useSuppressed;

        // Throwable.addSuppressed is only available from API level 19 on
        if (num == null || num.intValue() >= 19) {
            useSuppressed = true;
        } else {
            useSuppressed = false;
        }

        if (useSuppressed) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    public static final class SdkVersion {
        public static final Integer SDK_INT;

        static {
            Integer fieldValue;
            Integer fieldValue_ = null;
            try {
                Class class_ = Class.forName("android.os.Build$VERSION");
                Field field = class_.getField("SDK_INT");
                Object _intInstance = field.get(null);
                if (_intInstance instanceof Integer) {
                    fieldValue = (Integer) _intInstance;
                } else {
                    fieldValue = null;
                }
            } catch (Throwable th) {
                fieldValue = null;
            }
            // A missing, non-Integer or non-positive reading is stored as null, so SDK_INT is
            // either a positive level or null.
            SDK_INT = (fieldValue == null || fieldValue.intValue() <= 0) ? fieldValue_ : fieldValue;
        }
    }
}
