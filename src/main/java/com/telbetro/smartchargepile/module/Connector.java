/*
 * Holds the live state of one charging connector: its id, transaction, status and electrical,
 * control-pilot and board readings. The fields are overwritten all at once from a vendor status
 * request and turned into a Parcel so an Android component can pass the object to another. The
 * hints field keeps the raw vendor info string, which currentHints maps to a localized message
 * through the supplied Context.
 */
package com.telbetro.smartchargepile.module;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.ocpp.DataTransferReqOuterClass;
import com.telbetro.smartchargepile.ocpp.Types;

import lombok.Data;
import lombok.NonNull;
import lombok.ToString;

@Data
@ToString
public class Connector extends BaseModule implements Parcelable {

    /**
     * Leaves id null, so it must be set before writeToParcel runs, because writeInt unboxes the
     * Integer.
     */
    public Connector() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any field added, removed or
     * reordered in one method must be changed the same way in the other, or later values are read
     * into the wrong fields.
     */
    protected Connector(Parcel in) {
        id = in.readInt();
        transactionID = in.readInt();
        // The status travels as its enum number and is turned back into the enum here.
        status = Types.ChargePointStatus.forNumber(in.readInt());
        currentImport = in.readDouble();
        currentOffered = in.readDouble();
        energyActiveImportRegister = in.readDouble();
        energyActiveImportIntervalPeriodic = in.readDouble();
        energyActiveImportIntervalSample = in.readDouble();
        energyActiveStartTransactionValue = in.readDouble();
        energyActiveEndTransactionValue = in.readDouble();
        frequency = in.readDouble();
        temperature = in.readDouble();
        voltage = in.readDouble();
        transactionStart = in.readLong();
        transactionEnd = in.readLong();
        timestamp = in.readLong();
        acc_energy = in.readDouble();
        power = in.readDouble();
        powerFactor = in.readDouble();
        cpHigh = in.readDouble();
        cpFreq = in.readDouble();
        cpDuty = in.readDouble();
        cpState = in.readInt();
        otempA = in.readDouble();
        otempB = in.readDouble();
        brd12V = in.readDouble();
        brd5V = in.readDouble();
        currentValidIdTag = in.readString();
        hints = in.readString();
    }

    /**
     * Android uses this to rebuild Connector objects, and arrays of them, from a Parcel.
     */
    public static final Creator<Connector> CREATOR = new Creator<Connector>() {
        @Override
        public Connector createFromParcel(Parcel in) {
            return new Connector(in);
        }

        @Override
        public Connector[] newArray(int size) {
            return new Connector[size];
        }
    };

    public Connector(@NonNull Integer id) {
        this.id = id;
    }

    @NonNull Integer id;
    /**
     * Stays -1 until a status request supplies a transaction id.
     */
    int transactionID = -1;
    /**
     * Starts as Unavailable until the first updateFromDataVendorStatusReq call.
     */
    Types.ChargePointStatus status = Types.ChargePointStatus.Unavailable;

    double currentImport;
    double currentOffered;
    double energyActiveImportRegister;
    double energyActiveImportIntervalPeriodic;
    double energyActiveImportIntervalSample;
    double energyActiveStartTransactionValue;
    double energyActiveEndTransactionValue;
    double frequency;
    double temperature;
    double voltage;
    long transactionStart;
    long transactionEnd;

    long timestamp;
    double acc_energy;
    double power;
    double powerFactor;
    double cpHigh;
    double cpFreq;
    double cpDuty;
    int cpState;
    double otempA;
    double otempB;
    double brd12V;
    double brd5V;
    String currentValidIdTag;
    String hints;

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(transactionID);
        // Writes the enum's number, which the Parcel constructor decodes with forNumber.
        dest.writeInt(status.getNumber());
        dest.writeDouble(currentImport);
        dest.writeDouble(currentOffered);
        dest.writeDouble(energyActiveImportRegister);
        dest.writeDouble(energyActiveImportIntervalPeriodic);
        dest.writeDouble(energyActiveImportIntervalSample);
        dest.writeDouble(energyActiveStartTransactionValue);
        dest.writeDouble(energyActiveEndTransactionValue);
        dest.writeDouble(frequency);
        dest.writeDouble(temperature);
        dest.writeDouble(voltage);
        dest.writeLong(transactionStart);
        dest.writeLong(transactionEnd);

        dest.writeLong(timestamp);
        dest.writeDouble(acc_energy);
        dest.writeDouble(power);
        dest.writeDouble(powerFactor);
        dest.writeDouble(cpHigh);
        dest.writeDouble(cpFreq);
        dest.writeDouble(cpDuty);
        dest.writeInt(cpState);
        dest.writeDouble(otempA);
        dest.writeDouble(otempB);
        dest.writeDouble(brd12V);
        dest.writeDouble(brd5V);
        // writeString accepts null, so unset id tags and hints round-trip as null.
        dest.writeString(currentValidIdTag);
        dest.writeString(hints);
    }

    /**
     * Copies each request field into its matching field, with some renames: current goes to
     * currentImport, energy to energyActiveImportRegister, and freq and temp to frequency and
     * temperature. currentOffered, the two interval energy fields and the start and end
     * transaction energy values are not touched, so they keep whatever they held before.
     */
    public void updateFromDataVendorStatusReq(DataTransferReqOuterClass.DataVendorStatusReq req) {
        this.transactionID = req.getTransactionId();
        this.status = req.getStatus();
        this.currentImport = req.getCurrent();
        this.energyActiveImportRegister = req.getEnergy();
        this.acc_energy = req.getAccEnergy();
        this.frequency = req.getFreq();
        this.temperature = req.getTemp();
        this.voltage = req.getVoltage();
        this.power = req.getPower();
        this.powerFactor = req.getPowerFactor();
        this.cpHigh = req.getCpHigh();
        this.cpFreq = req.getCpFreq();
        this.cpDuty = req.getCpDuty();
        this.cpState = req.getCpState();
        this.otempA = req.getOtempA();
        this.otempB = req.getOtempB();
        this.brd12V = req.getBrd12V();
        this.brd5V = req.getBrd5V();
        this.timestamp = req.getTimestamp();
        this.transactionStart = req.getTransactoinStart();
        this.transactionEnd = req.getTransactoinStop();
        this.currentValidIdTag = req.getIdtag();
        this.hints = req.getVendorInfo();
    }

    /**
     * 根据提示码前缀（H1. ~ H14.）返回对应的提示文本，无匹配时返回空字符串。
     */
    public String currentHints(Context context) {
        // A null hints value skips every check and returns the empty string.
        if (this.hints != null) {

            // The trailing dot in each prefix keeps the codes apart. For "H12.x", the third
            // character is '2', not '.', so the "H1." test fails and only the "H12." test matches.
            // Without the dot, "H1" would also catch H10 to H14.
            if (this.hints.startsWith("H1.")) {
                return context.getString(R.string.hints_h1);
            } else if (this.hints.startsWith("H2.")) {
                return context.getString(R.string.hints_h2);
            } else if (this.hints.startsWith("H3.")) {
                return context.getString(R.string.hints_h3);
            } else if (this.hints.startsWith("H4.")) {
                return context.getString(R.string.hints_h4);
            } else if (this.hints.startsWith("H5.")) {
                return context.getString(R.string.hints_h5);
            } else if (this.hints.startsWith("H6.")) {
                return context.getString(R.string.hints_h6);
            } else if (this.hints.startsWith("H7.")) {
                return context.getString(R.string.hints_h7);
            } else if (this.hints.startsWith("H8.")) {
                return context.getString(R.string.hints_h8);
            } else if (this.hints.startsWith("H9.")) {
                return context.getString(R.string.hints_h9);
            } else if (this.hints.startsWith("H10.")) {
                return context.getString(R.string.hints_h10);
            } else if (this.hints.startsWith("H11.")) {
                return context.getString(R.string.hints_h11);
            } else if (this.hints.startsWith("H12.")) {
                return context.getString(R.string.hints_h12);
            } else if (this.hints.startsWith("H13.")) {
                return context.getString(R.string.hints_h13);
            } else if (this.hints.startsWith("H14.")) {
                return context.getString(R.string.hints_h14);
            }
        }
        // Reached when hints is null or starts with none of the fourteen prefixes.
        return "";
    }
}
