package util;

import androidx.annotation.Nullable;

/** Helpers for the parcelable models in app.parcel.model. */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    /** Equality that treats two nulls as equal. */
    public static boolean areEqual(@Nullable Object a, @Nullable Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The value read back from a parcel, which must not be null. */
    public static <T> T checkNonNull(@Nullable T value) {
        if (value == null) {
            throw new IllegalStateException("A required value was null in the parcel");
        }
        return value;
    }
}
