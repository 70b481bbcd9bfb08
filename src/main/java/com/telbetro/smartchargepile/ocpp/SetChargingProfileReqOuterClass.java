/*
 * Defines a protobuf message for a set-charging-profile request that carries an int32 connector id
 * (field 1) and an embedded Types.ChargingProfile (field 2); isInitialized requires both. A static
 * block builds the file descriptor from a serialized descriptor string that depends on the Types
 * descriptor. The message descriptor and the reflection accessor table are then taken from that
 * file descriptor. Instances come either from the parsing constructor, which reads tags off a
 * CodedInputStream, or from the Builder. Both record field presence in bitField0_, with bit 1 for
 * connectorId and bit 2 for csChargingProfiles, and serialization, size, equality and hashing look
 * only at fields whose bit is set.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.telbetro.smartchargepile.ocpp.Types.ChargingProfile;
import com.telbetro.smartchargepile.ocpp.Types.ChargingProfileOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SetChargingProfileReqOuterClass {
    /**
     * Assigned once by the static block below. Every descriptor lookup in this file goes through
     * getDescriptor(), which returns this field.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        // The serialized descriptor is passed to the protobuf runtime unchanged. Editing it
        // changes the field names, numbers and types that reflection and the accessor table see,
        // while the hand-written tag handling in the parsing constructor stays the same.
        String[] strings = {"\n\033SetChargingProfileReq.proto\032\013Types.proto\"Z\n\025SetChargingProfileReq\022\023\n\013connectorId\030\001 \002(\005\022,\n\022csChargingProfiles\030\002 \002(\0132\020.ChargingProfileB#\n!com.telbetro.smartchargepile.ocpp"};
        // Types is listed as a dependency because field 2 is a ChargingProfile defined there.
        // Without it, the runtime could not resolve that field's type.
        Descriptors.FileDescriptor[] dependencies = {Types.getDescriptor()};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strings, dependencies);
        Types.getDescriptor();
    }

    /**
     * Static initializers run in textual order, so the static block above has already set
     * descriptor when this line runs. Index 0 is the first message type in the file descriptor,
     * and the getDescriptor methods of both the message and the Builder return it.
     */
    private static final Descriptors.Descriptor internal_static_SetChargingProfileReq_descriptor = getDescriptor()
            .getMessageTypes().get(0);
    /**
     * The reflection layer combines each camel-case name with get, has, set and clear to find
     * accessor methods. The names must follow field order and match the method names below, or
     * reflective access fails when the table is first initialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_SetChargingProfileReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_SetChargingProfileReq_descriptor, new String[]{"ConnectorId", "CsChargingProfiles"});

    private SetChargingProfileReqOuterClass() {
    }

    /**
     * Forwards to the lite overload. That overload has an empty body, so no extensions are ever
     * registered by this class.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by the message and its Builder, so code that only reads fields can
     * accept either one.
     */
    public interface SetChargingProfileReqOrBuilder extends MessageOrBuilder {
        boolean hasConnectorId();

        int getConnectorId();

        boolean hasCsChargingProfiles();

        Types.ChargingProfile getCsChargingProfiles();

        Types.ChargingProfileOrBuilder getCsChargingProfilesOrBuilder();
    }

    public static final class SetChargingProfileReq extends GeneratedMessageV3 implements SetChargingProfileReqOrBuilder {
        public static final int CONNECTORID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        public static final int CSCHARGINGPROFILES_FIELD_NUMBER = 2;
        /**
         * This parser builds messages through the parsing constructor and does not check required
         * fields. The public parseFrom helpers rely on the library's AbstractParser, which does
         * check them. parser() and getParserForType() return this same instance.
         */
        @Deprecated
        public static final Parser<SetChargingProfileReq> PARSER = new AbstractParser<SetChargingProfileReq>() {
            public SetChargingProfileReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SetChargingProfileReq(input, extensionRegistry);
            }
        };
        /**
         * Holds no set fields. toBuilder and Builder.mergeFrom compare against it by identity to
         * skip needless copying.
         */
        private static final SetChargingProfileReq DEFAULT_INSTANCE = new SetChargingProfileReq();
        /**
         * Caches the result of isInitialized: -1 means not yet computed, 0 means false and 1 means
         * true. Both constructors start it at -1.
         */
        private byte memoizedIsInitialized;
        /**
         * Presence bits: 1 marks connectorId as set and 2 marks csChargingProfiles as set. A
         * connectorId of 0 with bit 1 set still counts as present.
         */
        private int bitField0_;
        private int connectorId_;
        /**
         * Null when the field was never set. The getters substitute
         * ChargingProfile.getDefaultInstance(), so callers must use hasCsChargingProfiles to
         * detect absence.
         */
        private Types.ChargingProfile csChargingProfiles_;

        private SetChargingProfileReq(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private SetChargingProfileReq() {
            this.memoizedIsInitialized = -1;
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new SetChargingProfileReq();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads the wire format until end of input. A null extension registry is rejected before
         * any bytes are read.
         */
        private SetChargingProfileReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while (!done) {
                        // A tag is the field number shifted left by 3, ORed with the wire type.
                        // For field 1 as a varint that gives 1<<3|0 = 8, and for field 2 as
                        // length-delimited it gives 2<<3|2 = 18. readTag returns 0 at end of
                        // input, which ends the loop.
                        int tag = input.readTag();
                        // tag 8: connectorId (varint), tag 18: csChargingProfiles (embedded message)
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                // If field 1 occurs more than once, each occurrence overwrites the
                                // last, so the final value wins.
                                this.bitField0_ |= 1;
                                this.connectorId_ = input.readInt32();
                                break;
                            case 18:
                                ChargingProfile.Builder subBuilder = null;
                                // When field 2 was already read, the new occurrence is merged into
                                // the earlier one rather than replacing it. For example, two
                                // profile chunks are combined into one profile, with scalar values
                                // from the second chunk taking precedence.
                                if ((this.bitField0_ & 2) != 0) {
                                    subBuilder = this.csChargingProfiles_.toBuilder();
                                }

                                this.csChargingProfiles_ = input.readMessage(ChargingProfile.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.csChargingProfiles_);
                                    this.csChargingProfiles_ = subBuilder.buildPartial();
                                }

                                this.bitField0_ |= 2;
                                break;
                            default:
                                // Unrecognized tags are kept in unknownFields so they can be
                                // written back out by writeTo. A false return ends parsing, for
                                // example on an end-group tag.
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches this partially filled message to the exception, so
                    // Builder.mergeFrom can still merge the fields read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    // Runs on both success and failure, so even an unfinished message has a built
                    // unknown-field set.
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SetChargingProfileReqOuterClass.internal_static_SetChargingProfileReq_descriptor;
        }

        /**
         * Binds the reflective accessors to this class and its Builder on first use. Later calls
         * return the already-initialized table.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SetChargingProfileReqOuterClass.internal_static_SetChargingProfileReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SetChargingProfileReq.class, Builder.class);
        }

        public boolean hasConnectorId() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getConnectorId() {
            return this.connectorId_;
        }

        public boolean hasCsChargingProfiles() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * Never returns null. When the field is unset, it returns the default profile.
         */
        public ChargingProfile getCsChargingProfiles() {
            return this.csChargingProfiles_ == null ? ChargingProfile.getDefaultInstance() : this.csChargingProfiles_;
        }

        public ChargingProfileOrBuilder getCsChargingProfilesOrBuilder() {
            return this.csChargingProfiles_ == null ? ChargingProfile.getDefaultInstance() : this.csChargingProfiles_;
        }

        /**
         * The result is cached because the message is immutable. The check requires both fields to
         * be present and the nested profile to be initialized itself, so a profile that lacks its
         * own required fields also makes this message uninitialized.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!this.hasConnectorId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasCsChargingProfiles()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.getCsChargingProfiles().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes only set fields, in field-number order, followed by any preserved unknown fields.
         * It does not check isInitialized, so a partial message can still be written.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.connectorId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeMessage(2, this.getCsChargingProfiles());
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * memoizedSize starts at -1 and is computed once, which is valid because the message is
         * immutable. For example, connectorId 1 costs 1 tag byte plus 1 varint byte, which is 2
         * bytes. A negative id is sign-extended to a 10-byte varint, for 11 bytes in total.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeInt32Size(1, this.connectorId_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeMessageSize(2, this.getCsChargingProfiles());
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Presence is compared before values, so an unset connectorId and one explicitly set to 0
         * are not equal. Objects that are not SetChargingProfileReq fall through to the superclass
         * comparison.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SetChargingProfileReq)) {
                return super.equals(obj);
            } else {
                SetChargingProfileReq other = (SetChargingProfileReq) obj;
                if (this.hasConnectorId() != other.hasConnectorId()) {
                    return false;
                } else if (this.hasConnectorId() && this.getConnectorId() != other.getConnectorId()) {
                    return false;
                } else if (this.hasCsChargingProfiles() != other.hasCsChargingProfiles()) {
                    return false;
                } else if (this.hasCsChargingProfiles() && !this.getCsChargingProfiles().equals(other.getCsChargingProfiles())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        /**
         * A hash of 0 means not yet computed, so a message whose hash really is 0 is recomputed on
         * every call. Each field's number is mixed in before its value, so the same number in
         * different fields produces different hashes.
         */
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasConnectorId()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getConnectorId();
                }

                if (this.hasCsChargingProfiles()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getCsChargingProfiles().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * These overloads go through AbstractParser.parseFrom. Unlike parsePartialFrom, they throw
         * InvalidProtocolBufferException when a required field is missing.
         */
        public static SetChargingProfileReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (SetChargingProfileReq) PARSER.parseFrom(data);
        }

        public static SetChargingProfileReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SetChargingProfileReq) PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetChargingProfileReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (SetChargingProfileReq) PARSER.parseFrom(data);
        }

        public static SetChargingProfileReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SetChargingProfileReq) PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetChargingProfileReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (SetChargingProfileReq) PARSER.parseFrom(data);
        }

        public static SetChargingProfileReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SetChargingProfileReq) PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream variants let the underlying IOException propagate instead of wrapping it.
         */
        public static SetChargingProfileReq parseFrom(InputStream input) throws IOException {
            return (SetChargingProfileReq) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SetChargingProfileReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SetChargingProfileReq) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, then exactly that many bytes, so several messages
         * can be read one after another from a single stream.
         */
        public static SetChargingProfileReq parseDelimitedFrom(InputStream input) throws IOException {
            return (SetChargingProfileReq) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SetChargingProfileReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SetChargingProfileReq) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SetChargingProfileReq parseFrom(CodedInputStream input) throws IOException {
            return (SetChargingProfileReq) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SetChargingProfileReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SetChargingProfileReq) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SetChargingProfileReq prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            // For the default instance, an empty Builder is identical, so no merge is done.
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        /**
         * Used when this message is nested in another builder. The parent is notified when this
         * Builder changes.
         */
        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static SetChargingProfileReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SetChargingProfileReq> parser() {
            return PARSER;
        }

        public Parser<SetChargingProfileReq> getParserForType() {
            return PARSER;
        }

        public SetChargingProfileReq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The profile is held in one of two places: as a plain message in csChargingProfiles_, or
         * inside csChargingProfilesBuilder_. Once the field builder exists, csChargingProfiles_ is
         * set to null and every accessor reads through the field builder instead.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SetChargingProfileReqOrBuilder {
            private int bitField0_;
            private int connectorId_;
            private ChargingProfile csChargingProfiles_;
            private SingleFieldBuilderV3<ChargingProfile, ChargingProfile.Builder, ChargingProfileOrBuilder> csChargingProfilesBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return SetChargingProfileReqOuterClass.internal_static_SetChargingProfileReq_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return SetChargingProfileReqOuterClass.internal_static_SetChargingProfileReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SetChargingProfileReq.class, Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            /**
             * When the library flag alwaysUseFieldBuilders is set, the nested field builder is
             * created up front instead of on first need.
             */
            private void maybeForceBuilderInitialization() {
                if (SetChargingProfileReq.alwaysUseFieldBuilders) {
                    this.getCsChargingProfilesFieldBuilder();
                }

            }

            /**
             * -2 is ~1 and -3 is ~2, so these masks clear presence bits 1 and 2 while leaving the
             * other bits alone.
             */
            public Builder clear() {
                super.clear();
                this.connectorId_ = 0;
                this.bitField0_ &= -2;
                if (this.csChargingProfilesBuilder_ == null) {
                    this.csChargingProfiles_ = null;
                } else {
                    this.csChargingProfilesBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SetChargingProfileReqOuterClass.internal_static_SetChargingProfileReq_descriptor;
            }

            public SetChargingProfileReq getDefaultInstanceForType() {
                return SetChargingProfileReq.getDefaultInstance();
            }

            /**
             * Throws an uninitialized-message exception if connectorId or csChargingProfiles is
             * missing, or if the nested profile is incomplete. Use buildPartial to skip this
             * check.
             */
            public SetChargingProfileReq build() {
                SetChargingProfileReq result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies only the fields whose presence bits are set, and carries those bits over to
             * the result. When a field builder is in use, the profile is built from it at this
             * point.
             */
            public SetChargingProfileReq buildPartial() {
                SetChargingProfileReq result = new SetChargingProfileReq(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    result.connectorId_ = this.connectorId_;
                    to_bitField0_ |= 1;
                }

                if ((from_bitField0_ & 2) != 0) {
                    if (this.csChargingProfilesBuilder_ == null) {
                        result.csChargingProfiles_ = this.csChargingProfiles_;
                    } else {
                        result.csChargingProfiles_ = this.csChargingProfilesBuilder_.build();
                    }

                    to_bitField0_ |= 2;
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Any other Message type is merged through the generic reflection path in the
             * superclass.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof SetChargingProfileReq) {
                    return this.mergeFrom((SetChargingProfileReq) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * A set connectorId overwrites the current one. A set profile is merged field by field
             * through mergeCsChargingProfiles. Merging the default instance is a no-op.
             */
            public Builder mergeFrom(SetChargingProfileReq other) {
                if (other == SetChargingProfileReq.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasConnectorId()) {
                        this.setConnectorId(other.getConnectorId());
                    }

                    if (other.hasCsChargingProfiles()) {
                        this.mergeCsChargingProfiles(other.getCsChargingProfiles());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Not cached, because the Builder can still change. It applies the same required-field
             * rules as the message.
             */
            public final boolean isInitialized() {
                if (!this.hasConnectorId()) {
                    return false;
                } else if (!this.hasCsChargingProfiles()) {
                    return false;
                } else {
                    return this.getCsChargingProfiles().isInitialized();
                }
            }

            /**
             * If parsing fails, the finally block still merges the partially parsed message into
             * this Builder before the unwrapped IOException reaches the caller.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SetChargingProfileReq parsedMessage = null;

                try {
                    parsedMessage = (SetChargingProfileReq) SetChargingProfileReq.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SetChargingProfileReq) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasConnectorId() {
                return (this.bitField0_ & 1) != 0;
            }

            public int getConnectorId() {
                return this.connectorId_;
            }

            /**
             * Sets the presence bit along with the value, and notifies any parent builder through
             * onChanged.
             */
            public Builder setConnectorId(int value) {
                this.bitField0_ |= 1;
                this.connectorId_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearConnectorId() {
                this.bitField0_ &= -2;
                this.connectorId_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasCsChargingProfiles() {
                return (this.bitField0_ & 2) != 0;
            }

            public ChargingProfile getCsChargingProfiles() {
                if (this.csChargingProfilesBuilder_ == null) {
                    return this.csChargingProfiles_ == null ? ChargingProfile.getDefaultInstance() : this.csChargingProfiles_;
                } else {
                    return (ChargingProfile) this.csChargingProfilesBuilder_.getMessage();
                }
            }

            /**
             * The explicit null check applies only when no field builder exists. Otherwise, the
             * value goes straight to the field builder.
             */
            public Builder setCsChargingProfiles(ChargingProfile value) {
                if (this.csChargingProfilesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.csChargingProfiles_ = value;
                    this.onChanged();
                } else {
                    this.csChargingProfilesBuilder_.setMessage(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            public Builder setCsChargingProfiles(ChargingProfile.Builder builderForValue) {
                if (this.csChargingProfilesBuilder_ == null) {
                    this.csChargingProfiles_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.csChargingProfilesBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Merges only when a non-default profile is already set. Otherwise the value replaces
             * the field. For example, merging into an unset field stores the given profile as it
             * is.
             */
            public Builder mergeCsChargingProfiles(ChargingProfile value) {
                if (this.csChargingProfilesBuilder_ == null) {
                    if ((this.bitField0_ & 2) != 0 && this.csChargingProfiles_ != null && this.csChargingProfiles_ != ChargingProfile.getDefaultInstance()) {
                        this.csChargingProfiles_ = ChargingProfile.newBuilder(this.csChargingProfiles_).mergeFrom(value).buildPartial();
                    } else {
                        this.csChargingProfiles_ = value;
                    }

                    this.onChanged();
                } else {
                    this.csChargingProfilesBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Drops the profile, or resets the field builder, and clears presence bit 2.
             */
            public Builder clearCsChargingProfiles() {
                if (this.csChargingProfilesBuilder_ == null) {
                    this.csChargingProfiles_ = null;
                    this.onChanged();
                } else {
                    this.csChargingProfilesBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Marks the field present as soon as it is called, even if the caller never changes
             * the returned builder, and switches this Builder to field-builder mode.
             */
            public ChargingProfile.Builder getCsChargingProfilesBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return (ChargingProfile.Builder) this.getCsChargingProfilesFieldBuilder().getBuilder();
            }

            public ChargingProfileOrBuilder getCsChargingProfilesOrBuilder() {
                if (this.csChargingProfilesBuilder_ != null) {
                    return (ChargingProfileOrBuilder) this.csChargingProfilesBuilder_.getMessageOrBuilder();
                } else {
                    return this.csChargingProfiles_ == null ? ChargingProfile.getDefaultInstance() : this.csChargingProfiles_;
                }
            }

            /**
             * Created lazily and seeded with the current profile, or with the default profile when
             * unset. csChargingProfiles_ is then nulled so that only one copy of the profile
             * exists.
             */
            private SingleFieldBuilderV3<ChargingProfile, ChargingProfile.Builder, ChargingProfileOrBuilder> getCsChargingProfilesFieldBuilder() {
                if (this.csChargingProfilesBuilder_ == null) {
                    this.csChargingProfilesBuilder_ = new SingleFieldBuilderV3<>(this.getCsChargingProfiles(), this.getParentForChildren(), this.isClean());
                    this.csChargingProfiles_ = null;
                }

                return this.csChargingProfilesBuilder_;
            }

            /**
             * Pass-through that returns this Builder's own type, so calls can be chained.
             */
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

        }
    }
}
