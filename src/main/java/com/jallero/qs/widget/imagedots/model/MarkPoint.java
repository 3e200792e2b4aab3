package com.jallero.qs.widget.imagedots.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The point marked on a drawing; parcelable so the marking screen can return it in an intent.
 */
public class MarkPoint extends ImageDots implements Parcelable {

    public MarkPoint(float x, float y) {
        super(x, y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
    }

    public static final Creator<MarkPoint> CREATOR = new Creator<MarkPoint>() {
        @Override
        public MarkPoint createFromParcel(Parcel in) {
            return new MarkPoint(in.readFloat(), in.readFloat());
        }

        @Override
        public MarkPoint[] newArray(int size) {
            return new MarkPoint[size];
        }
    };
}
