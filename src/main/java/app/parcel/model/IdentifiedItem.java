package app.parcel.model;

import android.os.Parcelable;

/** A parcelable item with an id; subclasses add their fields, their CREATOR and writeToParcel. */
public abstract class IdentifiedItem implements Parcelable {

    public final String id;

    protected IdentifiedItem(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
