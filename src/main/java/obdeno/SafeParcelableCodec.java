/*
 * Converts SafeParcelable objects to and from bytes through an Android Parcel, and carries them in
 * Intents, Bundles and url-safe Base64 strings. Single values are written with writeToParcel and
 * marshall, then rebuilt by unmarshalling, rewinding and calling the caller's Creator. Lists use
 * two formats, and each must be read by the matching method. The deprecated format stores an
 * ArrayList of per-item byte arrays as a Serializable. The other stores one byte array holding a
 * typed list.
 */
package obdeno;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.common.zzu;

import java.util.ArrayList;

import com.google.android.gms.common.util.Base64Utils;

/**
 * All members are static and keep no state between calls.
 */
@KeepForSdk
@VisibleForTesting
public final class SafeParcelableCodec {
    @RecentlyNonNull
    @KeepForSdk
    public static <T extends SafeParcelable> T fromByteArray(@RecentlyNonNull byte[] serializedBytes, @RecentlyNonNull Parcelable.Creator<T> creator) {
        Preconditions.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        // unmarshall leaves the data position at the end of the copied bytes. It must be rewound
        // to 0, or the creator would start reading past the data.
        parcel.unmarshall(serializedBytes, 0, serializedBytes.length);
        parcel.setDataPosition(0);
        // The creator must read fields in the order writeToParcel wrote them in toByteArray.
        T value = creator.createFromParcel(parcel);
        parcel.recycle();
        return value;
    }

    @RecentlyNullable
    @KeepForSdk
    public static <T extends SafeParcelable> T readFromIntent(@RecentlyNonNull Intent intent, @RecentlyNonNull String name, @RecentlyNonNull Parcelable.Creator<T> creator) {
        // A missing extra gives null instead of an exception. The extra must be a byte array, as
        // written by putInIntent.
        byte[] byteArrayExtra = intent.getByteArrayExtra(name);
        if (byteArrayExtra == null) {
            return null;
        }
        return fromByteArray(byteArrayExtra, creator);
    }

    @RecentlyNonNull
    @KeepForSdk
    public static <T extends SafeParcelable> T fromEncodedString(@RecentlyNonNull String encodedString, @RecentlyNonNull Parcelable.Creator<T> creator) {
        // Inverse of toEncodedString: the url-safe Base64 text is decoded back into Parcel bytes.
        return fromByteArray(Base64Utils.decodeUrlSafe(encodedString), creator);
    }

    @Deprecated
    @RecentlyNullable
    public static <T extends SafeParcelable> ArrayList<T> readListFromBundle(@RecentlyNonNull Bundle bundle, @RecentlyNonNull String name, @RecentlyNonNull Parcelable.Creator<T> creator) {
        // Reads the putListInBundle format, a Serializable ArrayList whose elements are each cast
        // to byte[] and decoded on their own.
        ArrayList byteArrays = (ArrayList) bundle.getSerializable(name);
        if (byteArrays == null) {
            return null;
        }
        ArrayList<T> values = new ArrayList<>(byteArrays.size());
        int size = byteArrays.size();
        for (int i = 0; i < size; i++) {
            values.add(fromByteArray((byte[]) byteArrays.get(i), creator));
        }
        return values;
    }

    @RecentlyNullable
    public static <T extends SafeParcelable> ArrayList<T> readListFromBundleBytes(@RecentlyNonNull Bundle bundle, @RecentlyNonNull String name, @RecentlyNonNull Parcelable.Creator<T> creator) {
        // Reads the single-array format from putBytesListInBundle; a missing key yields null.
        return listFromByteArray(bundle.getByteArray(name), creator);
    }

    @RecentlyNullable
    public static <T extends SafeParcelable> ArrayList<T> listFromByteArray(@Nullable byte[] byteArray, @RecentlyNonNull Parcelable.Creator<T> creator) {
        // Null input yields null, while a stored empty list yields an empty ArrayList, so callers
        // can tell absent from empty.
        if (byteArray == null) {
            return null;
        }
        int length = byteArray.length;
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(byteArray, 0, length);
        parcel.setDataPosition(0);
        try {
            ArrayList<T> values = new ArrayList<>();
            // readTypedList reads the count that writeTypedList put first, then one element per
            // entry through the creator.
            parcel.readTypedList(values, creator);
            return values;
        } finally {
            parcel.recycle();
        }
    }

    @Deprecated
    @RecentlyNullable
    @KeepForSdk
    public static <T extends SafeParcelable> ArrayList<T> readListFromIntentSerializable(@RecentlyNonNull Intent intent, @RecentlyNonNull String name, @RecentlyNonNull Parcelable.Creator<T> creator) {
        // Reads the per-item format written by putListInIntent.
        ArrayList byteArrays = (ArrayList) intent.getSerializableExtra(name);
        if (byteArrays == null) {
            return null;
        }
        ArrayList<T> values = new ArrayList<>(byteArrays.size());
        int size = byteArrays.size();
        for (int i = 0; i < size; i++) {
            values.add(fromByteArray((byte[]) byteArrays.get(i), creator));
        }
        return values;
    }

    @RecentlyNullable
    @KeepForSdk
    public static <T extends SafeParcelable> ArrayList<T> readListFromIntentBytes(@RecentlyNonNull Intent intent, @RecentlyNonNull String name, @RecentlyNonNull Parcelable.Creator<T> creator) {
        return listFromByteArray(intent.getByteArrayExtra(name), creator);
    }

    @Deprecated
    public static <T extends SafeParcelable> void putListInBundle(@RecentlyNonNull Iterable<T> list, @RecentlyNonNull Bundle outState, @RecentlyNonNull String name) {
        // Each item is marshalled on its own, so n items become n byte arrays inside one
        // Serializable ArrayList.
        ArrayList byteArrays = new ArrayList();
        for (T t : list) {
            byteArrays.add(toByteArray(t));
        }
        outState.putSerializable(name, byteArrays);
    }

    public static <T extends SafeParcelable> void putBytesListInBundle(@RecentlyNonNull Iterable<T> list, @RecentlyNonNull Bundle outState, @RecentlyNonNull String name) {
        // The whole list goes into one Parcel, giving a single byte array.
        outState.putByteArray(name, listToByteArray(list));
    }

    @Deprecated
    @KeepForSdk
    public static <T extends SafeParcelable> void putListInIntent(@RecentlyNonNull Iterable<T> list, @RecentlyNonNull Intent intent, @RecentlyNonNull String name) {
        ArrayList byteArrays = new ArrayList();
        for (T t : list) {
            byteArrays.add(toByteArray(t));
        }
        intent.putExtra(name, byteArrays);
    }

    @KeepForSdk
    public static <T extends SafeParcelable> void putBytesListInIntent(@RecentlyNonNull Iterable<T> list, @RecentlyNonNull Intent intent, @RecentlyNonNull String name) {
        intent.putExtra(name, listToByteArray(list));
    }

    @RecentlyNonNull
    @KeepForSdk
    public static <T extends SafeParcelable> byte[] toByteArray(@RecentlyNonNull T value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // The bytes are copied out before recycle releases the Parcel.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @KeepForSdk
    public static <T extends SafeParcelable> void putInIntent(@RecentlyNonNull T t, @RecentlyNonNull Intent intent, @RecentlyNonNull String name) {
        intent.putExtra(name, toByteArray(t));
    }

    @RecentlyNonNull
    @KeepForSdk
    public static <T extends SafeParcelable> String toEncodedString(@RecentlyNonNull T t) {
        return Base64Utils.encodeUrlSafe(toByteArray(t));
    }

    private static <T extends SafeParcelable> byte[] listToByteArray(Iterable<T> iterable) {
        Parcel parcel = Parcel.obtain();
        try {
            // The result of zzu.zzl(iterable) is written as a typed list, the layout
            // listFromByteArray reads back.
            parcel.writeTypedList(zzu.zzl(iterable));
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
