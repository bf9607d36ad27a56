/*
 * Immutable value made through Builder and passed around as a Parcelable that carries one int, the
 * background colour resource id. build copies the builder's value into a new instance, and the
 * Parcel constructor and writeToParcel read and write that same single int, so they must stay in
 * the same order if fields are added.
 */
package com.sysabex.melvonia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorRes;

/**
 * Look of the login screens. backgroundColor is a colour resource id of the host app; 0 means
 * "not set", and the screens keep their own background.
 */
public class DGTheme implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates the array.
     */
    public static final Creator<DGTheme> CREATOR = new Creator<DGTheme>() {
        @Override
        public DGTheme createFromParcel(final Parcel in) {
            return new DGTheme(in);
        }

        @Override
        public DGTheme[] newArray(final int size) {
            return new DGTheme[size];
        }
    };

    @ColorRes
    private final int backgroundColor;

    private DGTheme(final Builder builder) {
        this.backgroundColor = builder.backgroundColor;
    }

    protected DGTheme(final Parcel in) {
        this.backgroundColor = in.readInt();
    }

    @ColorRes
    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(backgroundColor);
    }

    public static class Builder {
        @ColorRes
        private int backgroundColor;

        /**
         * Returns the builder so calls can be chained; a builder never given a colour builds with
         * 0.
         */
        public Builder setBackgroundColor(@ColorRes final int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public DGTheme build() {
            return new DGTheme(this);
        }
    }
}
