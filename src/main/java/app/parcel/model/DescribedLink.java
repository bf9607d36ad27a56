/*
 * Immutable link record with an id, an optional description and a required URL, passed between
 * Android components as a Parcel through CREATOR. writeToParcel and the package-private Parcel
 * constructor must keep one field order. equals and hashCode both cover all three fields, so equal
 * links always hash alike.
 */
package app.parcel.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import util.ParcelUtils;

public final class DescribedLink extends IdentifiedItem {

    /**
     * Rebuilds a DescribedLink through the package-private Parcel constructor; newArray only
     * allocates a typed array of nulls.
     */
    public static final Parcelable.Creator<DescribedLink> CREATOR = new Parcelable.Creator<DescribedLink>() {

        @Override
        public DescribedLink createFromParcel(Parcel source) {
            return new DescribedLink(source);
        }

        @Override
        public DescribedLink[] newArray(int size) {
            return new DescribedLink[size];
        }
    };

    @Nullable
    public final String description;

    public final String url;

    public DescribedLink(String id, @Nullable String description, String url) {
        super(id);
        this.description = description;
        this.url = url;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class test rejects any other IdentifiedItem, including a DescribedValue whose
        // strings match.
        if (o == null || DescribedLink.class != o.getClass()) {
            return false;
        }
        final DescribedLink other = (DescribedLink) o;
        return id.equals(other.id) &&
               ParcelUtils.areEqual(description, other.description) &&
               ParcelUtils.areEqual(url, other.url);
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31; each later field multiplies by 31 and adds its hash, or 0 when null, so
        // with description null the result is 31 * 31 * (527 + id hash) + url hash in int
        // arithmetic.
        int result = 527 + id.hashCode();
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order id, description, url is the read order in the Parcel constructor; changing
        // one without the other shifts every field.
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(url);
    }

    /**
     * Reads in write order; id and url pass through ParcelUtils.checkNonNull, while description is
     * taken as read and may be null.
     */
    DescribedLink(Parcel source) {
        super(ParcelUtils.checkNonNull(source.readString()));
        this.description = source.readString();
        this.url = ParcelUtils.checkNonNull(source.readString());
    }

    @Override
    public String toString() {
        return id + ": url=" + url;
    }
}
