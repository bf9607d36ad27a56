/*
 * Immutable value record with an id, an optional description and a required value, passed between
 * Android components as a Parcel through CREATOR. writeToParcel and the Parcel constructor share
 * one field order. equals and hashCode both use all three fields, so equal objects hash alike.
 */
package app.parcel.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import util.ParcelUtils;

public final class DescribedValue extends IdentifiedItem {

    /**
     * Rebuilds instances through the package-private Parcel constructor; newArray only allocates a
     * typed array of nulls.
     */
    public static final Parcelable.Creator<DescribedValue> CREATOR = new Parcelable.Creator<DescribedValue>() {

        @Override
        public DescribedValue createFromParcel(Parcel source) {
            return new DescribedValue(source);
        }

        @Override
        public DescribedValue[] newArray(int size) {
            return new DescribedValue[size];
        }
    };

    @Nullable
    public final String description;

    public final String value;

    public DescribedValue(String id, @Nullable String description, String value) {
        super(id);
        this.description = description;
        this.value = value;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class test rejects any other IdentifiedItem, including a DescribedLink whose
        // strings match.
        if (o == null || DescribedValue.class != o.getClass()) {
            return false;
        }
        final DescribedValue other = (DescribedValue) o;
        return id.equals(other.id) &&
               ParcelUtils.areEqual(description, other.description) &&
               ParcelUtils.areEqual(value, other.value);
    }

    @Override
    public int hashCode() {
        // Seed 527 equals 17 * 31; each field multiplies by 31 and adds its hash, or 0 when null,
        // so two objects differing only in value hash apart by exactly the difference of their
        // value hashes in int arithmetic.
        int result = 527 + id.hashCode();
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor below: id, description, value.
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(value);
    }

    DescribedValue(Parcel source) {
        // id and value read back go through ParcelUtils.checkNonNull; description is read as is
        // and may be null.
        super(ParcelUtils.checkNonNull(source.readString()));
        this.description = source.readString();
        this.value = ParcelUtils.checkNonNull(source.readString());
    }

    @Override
    public String toString() {
        // Unlike DescribedLink.toString, the description is included here.
        return id + ": description=" + description + ": value=" + value;
    }
}
