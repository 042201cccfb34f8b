package app.cache;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for the ad SDK's HTTP-assets cache response (not served): written to and read from a parcel field by field.
public class CacheResponse implements Parcelable {
    public boolean hasError;
    public String errorMessage;
    public String[] headerNames = new String[0];
    public String[] headerValues = new String[0];
    public int statusCode;
    public byte[] data;
    public boolean notModified;

    public static final Creator<CacheResponse> CREATOR = new Creator<CacheResponse>() {
        @Override
        public CacheResponse createFromParcel(Parcel in) {
            CacheResponse response = new CacheResponse();
            response.hasError = in.readBoolean();
            response.errorMessage = in.readString();
            response.headerNames = in.createStringArray();
            response.headerValues = in.createStringArray();
            response.statusCode = in.readInt();
            response.data = in.createByteArray();
            response.notModified = in.readBoolean();
            return response;
        }

        @Override
        public CacheResponse[] newArray(int size) {
            return new CacheResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBoolean(hasError);
        out.writeString(errorMessage);
        out.writeStringArray(headerNames);
        out.writeStringArray(headerValues);
        out.writeInt(statusCode);
        out.writeByteArray(data);
        out.writeBoolean(notModified);
    }
}
