/*
 * Holds one authorization entry (a token, its expiry, parent tag, status and two kwh counters) and
 * carries it between Android components as a Parcelable. setToken stores the token with a
 * two-character prefix, getToken strips that prefix when present, and getOriginToken returns the
 * token as stored. Equality and hash use the stored form, so whether the prefix is there affects
 * matching.
 */
package com.telbetro.smartchargepile.module;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.utils.StringUtils;

import com.telbetro.smartchargepile.ocpp.Types;

import java.nio.charset.Charset;

public class AuthorizationItem extends BaseModule implements Parcelable {
    public long expiryDate;

    public String parent;

    public Types.AuthorizationStatus status;

    /**
     * isLogin, equals and hashCode all read this field in its stored form, prefix included.
     */
    private String token;//may be stored as 0x0a, length byte, then the token bytes

    public boolean isLogin() {
        return StringUtils.isNotEmpty(token);
    }

    public String getToken() {
        // Drops the 0x0a marker and the length character; a token set by the AuthorizationData
        // constructor has no marker and is returned unchanged.
        if (StringUtils.isNotEmpty(token) && token.getBytes()[0] == 0x0a) {
            return token.substring(2);
        }
        return token;
    }

    public String getOriginToken() {
        return token;
    }

    public void setToken(String token) {
        // Token must not be null. For "AB" the array becomes 0x0a, 0x02, 'A', 'B', giving a
        // four-character string that getToken turns back into "AB".
        byte[] temp = new byte[token.length() + 2];
        temp[0] = 0x0a;
        temp[1] = (byte) token.length();
        for (int i = 0; i < token.length(); i++)
            temp[i + 2] = token.getBytes()[i];
        this.token = new String(temp, 0, temp.length, Charset.forName("UTF-8"));
        Log.i("Test","setToken");
    }

    public long kwh;
    public long bak_kwh;

    public AuthorizationItem() {
        // Status defaults to Accepted here; the AuthorizationData constructor leaves it null when
        // no idTagInfo is present.
        status = Types.AuthorizationStatus.Accepted;
    }

    public AuthorizationItem(Types.AuthorizationData item) {
        // Stored as given, without the prefix that setToken adds.
        this.token = item.getIdTag();
        if (item.getIdTagInfo() != null) {
            this.expiryDate = item.getIdTagInfo().getExpiryDate();
            this.parent = item.getIdTagInfo().getParentIdTag();
            this.status = item.getIdTagInfo().getStatus();
        }
        kwh = 0;
        bak_kwh = 0;
    }

    public static final Creator<AuthorizationItem> CREATOR = new Creator<AuthorizationItem>() {
        @Override
        public AuthorizationItem createFromParcel(Parcel in) {
            return new AuthorizationItem(in);
        }

        @Override
        public AuthorizationItem[] newArray(int size) {
            return new AuthorizationItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the reads in the Parcel constructor; status must be non-null
        // because its number is written.
        parcel.writeString(token);
        parcel.writeLong(expiryDate);
        parcel.writeString(parent);
        parcel.writeInt(status.getNumber());
        parcel.writeLong(kwh);
        parcel.writeLong(bak_kwh);
    }

    protected AuthorizationItem(Parcel in) {
        token = in.readString();
        expiryDate = in.readLong();
        parent = in.readString();
        status = Types.AuthorizationStatus.forNumber(in.readInt());
        kwh = in.readLong();
        bak_kwh = in.readLong();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof AuthorizationItem)) {
            return false;
        }
        return StringUtils.equals(token, ((AuthorizationItem) obj).token);
    }

    @Override
    public int hashCode() {
        return token != null ? token.hashCode() : 0;
    }
}
