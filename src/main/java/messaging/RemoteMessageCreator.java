package messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a RemoteMessage back from the parcel RemoteMessage.writeToParcel wrote: field 2 is its bundle.
 */
public final class RemoteMessageCreator implements Parcelable.Creator<RemoteMessage> {
    @Override
    public RemoteMessage createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 2) {
                bundle = SafeParcelReader.createBundle(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RemoteMessage(bundle);
    }

    @Override
    public RemoteMessage[] newArray(int size) {
        return new RemoteMessage[size];
    }
}
