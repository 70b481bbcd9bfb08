/*
 * Defines an immutable protocol-buffer message with a status enum, an optional connector number,
 * an optional schedule start and an optional nested ChargingSchedule, together with its mutable
 * Builder and the file descriptor that protobuf reflection reads. Bytes come in through the
 * parseFrom family, which all delegate to PARSER, whose private stream constructor reads tags one
 * at a time and records each field it sees in bitField0_. writeTo and getSerializedSize walk the
 * same presence bits to emit the fields again. Builders collect values and presence bits, and
 * build copies them into a new message, rejecting one that lacks a status or holds an incomplete
 * schedule. The static initializer at the end fills the descriptor fields that getDescriptor and
 * the field accessor table read, so it must run before any descriptor lookup.
 */
package com.telbetro.smartchargepile.ocpp;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the file-level descriptor for the message below. The private constructor stops instances,
 * so the class is used only through its static members.
 */
public final class GetCompositeScheduleConfOuterClass {
    private GetCompositeScheduleConfOuterClass() {
    }

    /**
     * Casts to the lite overload, whose body is empty, so registering extensions through either
     * overload leaves the registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by the message and its Builder, so code can inspect either one without
     * building. Each hasX reports a presence bit, while getX returns a default when that bit is
     * clear.
     */
    public interface GetCompositeScheduleConfOrBuilder extends MessageOrBuilder {
        boolean hasStatus();

        GetCompositeScheduleConf.GetCompositeScheduleStatus getStatus();

        boolean hasConnectorId();

        int getConnectorId();

        boolean hasScheduleStart();

        long getScheduleStart();

        boolean hasChargingSchedule();

        Types.ChargingSchedule getChargingSchedule();

        Types.ChargingScheduleOrBuilder getChargingScheduleOrBuilder();
    }

    public static final class GetCompositeScheduleConf extends GeneratedMessageV3
            implements GetCompositeScheduleConfOrBuilder {
        /**
         * Field numbers mixed into hashCode. The wire tags in the parse switch derive from them as
         * number << 3 | wire type, so the two must stay in step.
         */
        public static final int STATUS_FIELD_NUMBER = 1;
        public static final int CONNECTORID_FIELD_NUMBER = 2;
        public static final int SCHEDULESTART_FIELD_NUMBER = 3;
        public static final int CHARGINGSCHEDULE_FIELD_NUMBER = 4;
        /**
         * Shared stateless parser that every static parseFrom funnels into. parsePartialFrom alone
         * does no completeness check, but the AbstractParser parseFrom methods reject a result
         * whose isInitialized is false.
         */
        @Deprecated
        public static final Parser<GetCompositeScheduleConf> PARSER = new AbstractParser<GetCompositeScheduleConf>() {
            @Override
            public GetCompositeScheduleConf parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GetCompositeScheduleConf(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        /**
         * Instance with every presence bit clear. getDefaultInstance hands it out, newBuilder
         * starts from it, and toBuilder compares against it by identity.
         */
        private static final GetCompositeScheduleConf DEFAULT_INSTANCE = new GetCompositeScheduleConf();

        /**
         * Presence bits: 1 is status, 2 connectorId, 4 scheduleStart and 8 chargingSchedule. A
         * field counts as set only when its bit is on, so an explicitly set connectorId of 0 stays
         * distinct from an absent one.
         */
        private int bitField0_;
        /**
         * Holds the raw enum number rather than the constant. Parsing stores only numbers the enum
         * knows and sends unknown ones to the unknown-field set.
         */
        private int status_;
        private int connectorId_;
        private long scheduleStart_;
        private Types.ChargingSchedule chargingSchedule_;
        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
         * Caching is valid because a built message is never modified.
         */
        private byte memoizedIsInitialized = -1;

        private GetCompositeScheduleConf(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Used for the default instance and as the first step of parsing. With status_ at 0, an
         * unset status reads back as Accepted.
         */
        private GetCompositeScheduleConf() {
            status_ = 0;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new GetCompositeScheduleConf();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return unknownFields;
        }

        /**
         * Reads fields until tag 0 (end of input) or an end-group tag. Tag 8 is field 1 varint, 16
         * is field 2 varint, 24 is field 3 varint and 34 is field 4 length-delimited. When a
         * scalar field appears twice the last value wins, and repeated occurrences of the nested
         * message are merged.
         */
        private GetCompositeScheduleConf(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // The registry is passed down to nested message parsing, so a null registry is refused
            // up front rather than failing partway through.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects every field the switch does not handle, so those fields survive a
            // parse-and-reserialize round trip.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            int rawValue = input.readEnum();
                            // Example: raw value 1 maps to Rejected and sets bit 1. Raw value 7
                            // has no constant, so it is kept as an unknown varint under field 1
                            // and hasStatus stays false. isInitialized then fails unless a known
                            // status follows.
                            GetCompositeScheduleStatus value = GetCompositeScheduleStatus.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                bitField0_ |= 1;
                                status_ = rawValue;
                            }
                            break;
                        }
                        case 16: {
                            bitField0_ |= 2;
                            connectorId_ = input.readInt32();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 4;
                            // Read as zigzag sint64, so small negative values stay short: -1
                            // arrives encoded as 1, and 1 arrives as 2.
                            scheduleStart_ = input.readSInt64();
                            break;
                        }
                        case 34: {
                            Types.ChargingSchedule.Builder subBuilder = null;
                            // If field 4 was already read, the new occurrence is merged into the
                            // earlier one instead of replacing it, which is protobuf's rule for a
                            // repeated singular message field.
                            if ((bitField0_ & 8) != 0) {
                                subBuilder = chargingSchedule_.toBuilder();
                            }
                            chargingSchedule_ = input.readMessage(Types.ChargingSchedule.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(chargingSchedule_);
                                chargingSchedule_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 8;
                            break;
                        }
                        default: {
                            // parseUnknownField stores the field in unknownFields and returns
                            // false only for an end-group tag, which ends this message.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so callers such as Builder.mergeFrom can keep
                // what was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps plain I/O failures so callers see a single exception type, which still
                // carries the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so the unfinished message attached above
                // also has its unknown fields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the message descriptor that the outer class's static initializer looked up.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return GetCompositeScheduleConfOuterClass.internal_static_GetCompositeScheduleConf_descriptor;
        }

        public static GetCompositeScheduleConf getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetCompositeScheduleConf> parser() {
            return PARSER;
        }

        /**
         * Every parseFrom overload delegates to PARSER, which rejects a result that fails
         * isInitialized. The stream variants go through parseWithIOException, so plain
         * IOExceptions reach the caller unwrapped.
         */
        public static GetCompositeScheduleConf parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetCompositeScheduleConf parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetCompositeScheduleConf parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetCompositeScheduleConf parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetCompositeScheduleConf parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetCompositeScheduleConf parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetCompositeScheduleConf parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GetCompositeScheduleConf parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * The delimited variants first read a varint length prefix, so several messages can be
         * read one after another from the same stream.
         */
        public static GetCompositeScheduleConf parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GetCompositeScheduleConf parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetCompositeScheduleConf parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GetCompositeScheduleConf parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Starts from the empty default instance. toBuilder detects that case and returns a fresh
         * Builder without merging.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies into the new builder only the fields the prototype marks as present, through
         * Builder.mergeFrom.
         */
        public static Builder newBuilder(GetCompositeScheduleConf prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Reflection table that binds descriptor fields to this class's accessors.
         * ensureFieldAccessorsInitialized resolves them on first use.
         */
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_GetCompositeScheduleConf_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GetCompositeScheduleConf.class, Builder.class);
        }

        @Override
        public boolean hasStatus() {
            return (bitField0_ & 1) != 0;
        }

        /**
         * Returns Accepted when status_ holds a number with no constant. An absent status also
         * reads as Accepted, the constant for 0, so only hasStatus tells an absent status from a
         * real Accepted.
         */
        @Override
        public GetCompositeScheduleStatus getStatus() {
            GetCompositeScheduleStatus result = GetCompositeScheduleStatus.valueOf(status_);
            return result == null ? GetCompositeScheduleStatus.Accepted : result;
        }

        @Override
        public boolean hasConnectorId() {
            return (bitField0_ & 2) != 0;
        }

        @Override
        public int getConnectorId() {
            return connectorId_;
        }

        @Override
        public boolean hasScheduleStart() {
            return (bitField0_ & 4) != 0;
        }

        @Override
        public long getScheduleStart() {
            return scheduleStart_;
        }

        @Override
        public boolean hasChargingSchedule() {
            return (bitField0_ & 8) != 0;
        }

        /**
         * Never returns null. An absent schedule reads as the shared default ChargingSchedule, so
         * callers need hasChargingSchedule to detect absence.
         */
        @Override
        public Types.ChargingSchedule getChargingSchedule() {
            return chargingSchedule_ == null ? Types.ChargingSchedule.getDefaultInstance() : chargingSchedule_;
        }

        @Override
        public Types.ChargingScheduleOrBuilder getChargingScheduleOrBuilder() {
            return chargingSchedule_ == null ? Types.ChargingSchedule.getDefaultInstance() : chargingSchedule_;
        }

        /**
         * Status is required, so without bit 1 the message is incomplete. A schedule that is
         * present must also be complete, which is checked recursively. The answer is stored in
         * memoizedIsInitialized so later calls skip the walk.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasStatus()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (hasChargingSchedule()) {
                if (!getChargingSchedule().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the present fields in field-number order, then the preserved unknown fields. An
         * unrecognised status value read earlier is therefore written back under field 1, after
         * the known fields.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if ((bitField0_ & 1) != 0) {
                output.writeEnum(1, status_);
            }
            if ((bitField0_ & 2) != 0) {
                output.writeInt32(2, connectorId_);
            }
            if ((bitField0_ & 4) != 0) {
                output.writeSInt64(3, scheduleStart_);
            }
            if ((bitField0_ & 8) != 0) {
                output.writeMessage(4, getChargingSchedule());
            }
            unknownFields.writeTo(output);
        }

        /**
         * Must count exactly the bytes writeTo writes, and caches the result in memoizedSize.
         * Example: status Rejected and connectorId 3 cost two bytes each (one tag byte and one
         * value byte), giving 4. A negative connectorId such as -1 costs 11 bytes, since a
         * negative int32 is written as a ten-byte varint.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputStream
                        .computeEnumSize(1, status_);
            }
            if ((bitField0_ & 2) != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, connectorId_);
            }
            if ((bitField0_ & 4) != 0) {
                size += CodedOutputStream
                        .computeSInt64Size(3, scheduleStart_);
            }
            if ((bitField0_ & 8) != 0) {
                size += CodedOutputStream
                        .computeMessageSize(4, getChargingSchedule());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares presence bits first and values only for present fields, so an explicitly set
         * connectorId of 0 differs from an absent one. An object of another class goes to the
         * superclass comparison instead of returning false outright.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetCompositeScheduleConf)) {
                return super.equals(obj);
            }
            GetCompositeScheduleConf other = (GetCompositeScheduleConf) obj;

            if (hasStatus() != other.hasStatus()) return false;
            if (hasStatus()) {
                if (status_ != other.status_) return false;
            }
            if (hasConnectorId() != other.hasConnectorId()) return false;
            if (hasConnectorId()) {
                if (getConnectorId()
                        != other.getConnectorId()) return false;
            }
            if (hasScheduleStart() != other.hasScheduleStart()) return false;
            if (hasScheduleStart()) {
                if (getScheduleStart()
                        != other.getScheduleStart()) return false;
            }
            if (hasChargingSchedule() != other.hasChargingSchedule()) return false;
            if (hasChargingSchedule()) {
                if (!getChargingSchedule()
                        .equals(other.getChargingSchedule())) return false;
            }
            // Unknown fields count too, so two messages that differ only in an unrecognised status
            // number are unequal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Mixes the descriptor and each present field's number and value with fixed multipliers,
         * skipping absent fields as equals does. The result is cached in memoizedHashCode. Because
         * 0 marks "not computed", a hash that comes out as 0 is recomputed on every call.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasStatus()) {
                hash = (37 * hash) + STATUS_FIELD_NUMBER;
                hash = (53 * hash) + status_;
            }
            if (hasConnectorId()) {
                hash = (37 * hash) + CONNECTORID_FIELD_NUMBER;
                hash = (53 * hash) + getConnectorId();
            }
            if (hasScheduleStart()) {
                hash = (37 * hash) + SCHEDULESTART_FIELD_NUMBER;
                // hashLong folds the 64-bit value into an int by XOR-ing its upper and lower
                // halves.
                hash = (53 * hash) + Internal.hashLong(
                        getScheduleStart());
            }
            if (hasChargingSchedule()) {
                hash = (37 * hash) + CHARGINGSCHEDULE_FIELD_NUMBER;
                hash = (53 * hash) + getChargingSchedule().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The default instance has nothing to copy, so a bare Builder is returned. Otherwise the
         * Builder starts with this message's present fields.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Creates a Builder linked to a parent builder, so that edits to it are reported to the
         * enclosing builder.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public GetCompositeScheduleConf getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<GetCompositeScheduleConf> getParserForType() {
            return PARSER;
        }

        /**
         * Status values carried in field 1. The constants must stay in the descriptor's value
         * order, because getValueDescriptor and valueOf(EnumValueDescriptor) look values up by
         * position.
         */
        public enum GetCompositeScheduleStatus implements ProtocolMessageEnum {
            Accepted(0),
            Rejected(1),
            ;

            public static final int Accepted_VALUE = 0;
            public static final int Rejected_VALUE = 1;
            /**
             * Lookup the protobuf runtime uses to map wire numbers to constants; it delegates to
             * forNumber.
             */
            private static final Internal.EnumLiteMap<
                    GetCompositeScheduleStatus> internalValueMap =
                    new Internal.EnumLiteMap<GetCompositeScheduleStatus>() {
                        @Override
                        public GetCompositeScheduleStatus findValueByNumber(int number) {
                            return GetCompositeScheduleStatus.forNumber(number);
                        }
                    };
            private static final GetCompositeScheduleStatus[] VALUES = values();
            private final int value;

            GetCompositeScheduleStatus(int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Deprecated alias of forNumber. It returns null for an unknown number, unlike the
             * name-based valueOf inherited from Enum, which throws.
             */
            @Deprecated
            public static GetCompositeScheduleStatus valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null for any number other than 0 or 1. Parsing relies on that null to send
             * unknown values to the unknown-field set.
             */
            public static GetCompositeScheduleStatus forNumber(int value) {
                switch (value) {
                    case 0:
                        return Accepted;
                    case 1:
                        return Rejected;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<GetCompositeScheduleStatus> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                // Uses the ordinal as the index, so reordering the constants would pair them with
                // the wrong descriptors.
                return getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                // Takes the first enum type nested in the message descriptor.
                return GetCompositeScheduleConf.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Rejects a descriptor belonging to another enum; otherwise it indexes VALUES, a
             * cached copy of values(), by the descriptor's position.
             */
            public static GetCompositeScheduleStatus valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }
        }

        /**
         * Mutable builder holding the same fields and presence bits as the message. The nested
         * schedule lives in chargingSchedule_ until a field builder is requested. From then on
         * chargingScheduleBuilder_ owns the schedule, chargingSchedule_ stays null, and every
         * schedule accessor branches on which of the two is in use.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements GetCompositeScheduleConfOrBuilder {
            private int bitField0_;
            private int status_ = 0;
            private int connectorId_;
            private long scheduleStart_;
            private Types.ChargingSchedule chargingSchedule_;
            private SingleFieldBuilderV3<
                    Types.ChargingSchedule, Types.ChargingSchedule.Builder, Types.ChargingScheduleOrBuilder> chargingScheduleBuilder_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_GetCompositeScheduleConf_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_GetCompositeScheduleConf_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                GetCompositeScheduleConf.class, Builder.class);
            }

            /**
             * When the runtime's alwaysUseFieldBuilders flag is set, switches to the nested field
             * builder at once instead of waiting for the first getChargingScheduleBuilder call.
             */
            private void maybeForceBuilderInitialization() {
                if (GetCompositeScheduleConf
                        .alwaysUseFieldBuilders) {
                    getChargingScheduleFieldBuilder();
                }
            }

            /**
             * Resets every field to its default and clears all four presence bits. A field builder
             * that already exists is cleared rather than dropped.
             */
            @Override
            public Builder clear() {
                super.clear();
                status_ = 0;
                bitField0_ = (bitField0_ & ~1);
                connectorId_ = 0;
                bitField0_ = (bitField0_ & ~2);
                scheduleStart_ = 0L;
                bitField0_ = (bitField0_ & ~4);
                if (chargingScheduleBuilder_ == null) {
                    chargingSchedule_ = null;
                } else {
                    chargingScheduleBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~8);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_GetCompositeScheduleConf_descriptor;
            }

            @Override
            public GetCompositeScheduleConf getDefaultInstanceForType() {
                return GetCompositeScheduleConf.getDefaultInstance();
            }

            /**
             * Throws when isInitialized fails, that is, when status is absent or a present
             * schedule is incomplete. Use buildPartial to get the message anyway.
             */
            @Override
            public GetCompositeScheduleConf build() {
                GetCompositeScheduleConf result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each value and rebuilds the presence bits from the builder's bits. status_ is
             * copied even when unset, but the result's bit 1 then stays clear, so hasStatus
             * reports it as absent. A nested field builder's current state is built into a message
             * here.
             */
            @Override
            public GetCompositeScheduleConf buildPartial() {
                GetCompositeScheduleConf result = new GetCompositeScheduleConf(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    to_bitField0_ |= 1;
                }
                result.status_ = status_;
                if ((from_bitField0_ & 2) != 0) {
                    result.connectorId_ = connectorId_;
                    to_bitField0_ |= 2;
                }
                if ((from_bitField0_ & 4) != 0) {
                    result.scheduleStart_ = scheduleStart_;
                    to_bitField0_ |= 4;
                }
                if ((from_bitField0_ & 8) != 0) {
                    if (chargingScheduleBuilder_ == null) {
                        result.chargingSchedule_ = chargingSchedule_;
                    } else {
                        result.chargingSchedule_ = chargingScheduleBuilder_.build();
                    }
                    to_bitField0_ |= 8;
                }
                result.bitField0_ = to_bitField0_;
                // onBuilt lets the runtime mark this builder clean, so a later change is reported
                // to any parent builder again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * A message of this exact type takes the field-by-field path below. Any other message
             * goes through the superclass's descriptor-based merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof GetCompositeScheduleConf) {
                    return mergeFrom((GetCompositeScheduleConf) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overwrites only the scalars the other message marks present, merges the nested
             * schedule rather than replacing it, and appends unknown fields. Example: merging
             * {connectorId 2} into a builder holding status Rejected and connectorId 5 leaves
             * status Rejected and connectorId 2.
             */
            public Builder mergeFrom(GetCompositeScheduleConf other) {
                if (other == GetCompositeScheduleConf.getDefaultInstance()) return this;
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasConnectorId()) {
                    setConnectorId(other.getConnectorId());
                }
                if (other.hasScheduleStart()) {
                    setScheduleStart(other.getScheduleStart());
                }
                if (other.hasChargingSchedule()) {
                    mergeChargingSchedule(other.getChargingSchedule());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Same rule as the message's check, but recomputed on every call because the builder
             * can still change.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasStatus()) {
                    return false;
                }
                if (hasChargingSchedule()) {
                    if (!getChargingSchedule().isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses into a temporary message and merges it. On a parse error, the finally block
             * still merges the partly read message before the exception is rethrown, unwrapped to
             * its I/O cause where there is one. The builder therefore keeps the fields read before
             * the failure.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GetCompositeScheduleConf parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetCompositeScheduleConf) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasStatus() {
                return (bitField0_ & 1) != 0;
            }

            @Override
            public GetCompositeScheduleStatus getStatus() {
                GetCompositeScheduleStatus result = GetCompositeScheduleStatus.valueOf(status_);
                return result == null ? GetCompositeScheduleStatus.Accepted : result;
            }

            /**
             * Rejects null, stores the constant's number and sets bit 1.
             */
            public Builder setStatus(GetCompositeScheduleStatus value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                status_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Clears bit 1 and resets the value to 0, so getStatus then reads Accepted while
             * hasStatus is false.
             */
            public Builder clearStatus() {
                bitField0_ = (bitField0_ & ~1);
                status_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasConnectorId() {
                return (bitField0_ & 2) != 0;
            }

            @Override
            public int getConnectorId() {
                return connectorId_;
            }

            /**
             * Accepts any int, including 0 and negatives. Setting marks the field present even
             * when the value equals the default.
             */
            public Builder setConnectorId(int value) {
                bitField0_ |= 2;
                connectorId_ = value;
                onChanged();
                return this;
            }

            public Builder clearConnectorId() {
                bitField0_ = (bitField0_ & ~2);
                connectorId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasScheduleStart() {
                return (bitField0_ & 4) != 0;
            }

            @Override
            public long getScheduleStart() {
                return scheduleStart_;
            }

            /**
             * Written as sint64, so a negative start costs no more bytes than a positive value of
             * the same magnitude.
             */
            public Builder setScheduleStart(long value) {
                bitField0_ |= 4;
                scheduleStart_ = value;
                onChanged();
                return this;
            }

            public Builder clearScheduleStart() {
                bitField0_ = (bitField0_ & ~4);
                scheduleStart_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasChargingSchedule() {
                return (bitField0_ & 8) != 0;
            }

            /**
             * Reads through whichever holder is active. With neither holding a value, the shared
             * default schedule is returned instead of null.
             */
            @Override
            public Types.ChargingSchedule getChargingSchedule() {
                if (chargingScheduleBuilder_ == null) {
                    return chargingSchedule_ == null ? Types.ChargingSchedule.getDefaultInstance() : chargingSchedule_;
                } else {
                    return chargingScheduleBuilder_.getMessage();
                }
            }

            /**
             * Replaces the schedule outright and marks it present. The direct path checks for null
             * itself; the field-builder path passes the value to SingleFieldBuilderV3.setMessage.
             */
            public Builder setChargingSchedule(Types.ChargingSchedule value) {
                if (chargingScheduleBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    chargingSchedule_ = value;
                    onChanged();
                } else {
                    chargingScheduleBuilder_.setMessage(value);
                }
                bitField0_ |= 8;
                return this;
            }

            /**
             * Builds the given builder immediately, so later changes to builderForValue do not
             * affect this field.
             */
            public Builder setChargingSchedule(
                    Types.ChargingSchedule.Builder builderForValue) {
                if (chargingScheduleBuilder_ == null) {
                    chargingSchedule_ = builderForValue.build();
                    onChanged();
                } else {
                    chargingScheduleBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 8;
                return this;
            }

            /**
             * Merges value into an existing schedule that is not the shared default; otherwise
             * stores value as it is. Example: with no schedule set, merging S stores S itself.
             * With S already set, merging T yields S with T's present fields applied over it.
             */
            public Builder mergeChargingSchedule(Types.ChargingSchedule value) {
                if (chargingScheduleBuilder_ == null) {
                    if ((bitField0_ & 8) != 0 &&
                            chargingSchedule_ != null &&
                            chargingSchedule_ != Types.ChargingSchedule.getDefaultInstance()) {
                        chargingSchedule_ =
                                Types.ChargingSchedule.newBuilder(chargingSchedule_)
                                        .mergeFrom(value)
                                        .buildPartial();
                    } else {
                        chargingSchedule_ = value;
                    }
                    onChanged();
                } else {
                    chargingScheduleBuilder_.mergeFrom(value);
                }
                bitField0_ |= 8;
                return this;
            }

            /**
             * Clears the value and bit 8. An existing field builder is cleared rather than
             * discarded.
             */
            public Builder clearChargingSchedule() {
                if (chargingScheduleBuilder_ == null) {
                    chargingSchedule_ = null;
                    onChanged();
                } else {
                    chargingScheduleBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~8);
                return this;
            }

            /**
             * Marks the schedule present even if the returned builder is never edited, so build
             * then emits field 4 with default content. It also moves the field permanently into
             * field-builder mode.
             */
            public Types.ChargingSchedule.Builder getChargingScheduleBuilder() {
                bitField0_ |= 8;
                onChanged();
                return getChargingScheduleFieldBuilder().getBuilder();
            }

            @Override
            public Types.ChargingScheduleOrBuilder getChargingScheduleOrBuilder() {
                if (chargingScheduleBuilder_ != null) {
                    return chargingScheduleBuilder_.getMessageOrBuilder();
                } else {
                    return chargingSchedule_ == null ?
                            Types.ChargingSchedule.getDefaultInstance() : chargingSchedule_;
                }
            }

            /**
             * Creates the field builder once, seeded with the current schedule (or the default),
             * the parent link and this builder's clean state. chargingSchedule_ is then nulled so
             * only the field builder holds the value.
             */
            private SingleFieldBuilderV3<
                    Types.ChargingSchedule, Types.ChargingSchedule.Builder, Types.ChargingScheduleOrBuilder>
            getChargingScheduleFieldBuilder() {
                if (chargingScheduleBuilder_ == null) {
                    chargingScheduleBuilder_ = new SingleFieldBuilderV3<
                            Types.ChargingSchedule, Types.ChargingSchedule.Builder, Types.ChargingScheduleOrBuilder>(
                            getChargingSchedule(),
                            getParentForChildren(),
                            isClean());
                    chargingSchedule_ = null;
                }
                return chargingScheduleBuilder_;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Set once by the static initializer below and returned by the getDescriptor methods of both
     * the message and the Builder.
     */
    private static final Descriptors.Descriptor
            internal_static_GetCompositeScheduleConf_descriptor;
    /**
     * Maps the descriptor's fields to accessor names, and must be filled before any reflective
     * access.
     */
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_GetCompositeScheduleConf_fieldAccessorTable;

    public static Descriptors.FileDescriptor
            getDescriptor() {
        return descriptor;
    }

    /**
     * File descriptor built in the static initializer and returned by getDescriptor.
     */
    private static Descriptors.FileDescriptor descriptor;

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    static {
        // Serialized descriptor of the schema, split into string pieces and parsed as bytes rather
        // than read as text. Any change to it alters the descriptor that reflection and the
        // accessor table rely on.
        String[] descriptorData = {
                "\n\036GetCompositeScheduleConf.proto\032\013Types." +
                        "proto\"\363\001\n\030GetCompositeScheduleConf\022D\n\006st" +
                        "atus\030\001 \002(\01624.GetCompositeScheduleConf.Ge" +
                        "tCompositeScheduleStatus\022\023\n\013connectorId\030" +
                        "\002 \001(\005\022\025\n\rscheduleStart\030\003 \001(\022\022+\n\020charging" +
                        "Schedule\030\004 \001(\0132\021.ChargingSchedule\"8\n\032Get" +
                        "CompositeScheduleStatus\022\014\n\010Accepted\020\000\022\014\n" +
                        "\010Rejected\020\001B#\n!com.telbetro.smartchargepi" +
                        "le.ocpp"
        };
        // Builds the file descriptor, resolving its dependency through Types.getDescriptor(), so
        // the Types class is loaded first.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                Types.getDescriptor(),
                        });
        // The message is the first message type in the file. The accessor table and both
        // getDescriptor methods use this value.
        internal_static_GetCompositeScheduleConf_descriptor =
                getDescriptor()
                        .getMessageTypes().get(0);
        // The names must follow the descriptor's field order and match the suffixes of the
        // accessor methods, such as getStatus and hasConnectorId, because the table finds those
        // methods by name through reflection.
        internal_static_GetCompositeScheduleConf_fieldAccessorTable =
                new GeneratedMessageV3.
                        FieldAccessorTable(
                        internal_static_GetCompositeScheduleConf_descriptor,
                        new String[]{"Status", "ConnectorId", "ScheduleStart", "ChargingSchedule",});
        // Reads the dependency's descriptor once more, so the Types class is initialized along
        // with this one.
        Types.getDescriptor();
    }
}
