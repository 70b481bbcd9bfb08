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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ReserveNowReqOuterClass {

    private static final Descriptors.Descriptor internal_static_ReserveNowReq_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReserveNowReq_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = new String[]{"\n\u0013ReserveNowReq.proto\u001a\u000bTypes.proto\"s\n\rReserveNowReq\u0012\u0013\n\u000bconnectorId\u0018\u0001 \u0002(\u0005\u0012\u0012\n\nexpiryDate\u0018\u0002 \u0002(\u0003\u0012\r\n\u0005idTag\u0018\u0003 \u0002(\t\u0012\u0013\n\u000bparentIdTag\u0018\u0004 \u0001(\t\u0012\u0015\n\rreservationId\u0018\u0005 \u0002(\u0005B\"\n com.x_cheng.smartchargepile.ocpp"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{Types.getDescriptor()});
        internal_static_ReserveNowReq_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_ReserveNowReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ReserveNowReq_descriptor, new String[]{"ConnectorId", "ExpiryDate", "IdTag", "ParentIdTag", "ReservationId"});
        Types.getDescriptor();
    }


    public static final class ReserveNowReq extends GeneratedMessageV3 implements ReserveNowReqOuterClass.ReserveNowReqOrBuilder {

        public static final int CONNECTORID_FIELD_NUMBER = 1;

        public static final int EXPIRYDATE_FIELD_NUMBER = 2;

        public static final int IDTAG_FIELD_NUMBER = 3;

        public static final int PARENTIDTAG_FIELD_NUMBER = 4;

        public static final int RESERVATIONID_FIELD_NUMBER = 5;

        private static final long serialVersionUID = 0L;
        @Deprecated
        public static final Parser<ReserveNowReq> PARSER = new AbstractParser<ReserveNowReq>() {
            @Override
            public ReserveNowReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ReserveNowReq(input, extensionRegistry);
            }
        };

        private static final ReserveNowReq DEFAULT_INSTANCE = new ReserveNowReq();
        private byte memoizedIsInitialized = -1;
        private int bitField0_;
        private int connectorId_;
        private long expiryDate_;
        private volatile Object idTag_;
        private volatile Object parentIdTag_;
        private int reservationId_;

        private ReserveNowReq() {
            this.idTag_ = "";
            this.parentIdTag_ = "";
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new ReserveNowReq();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ReserveNowReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag != 8) {
                        if (tag == 16) {
                            this.bitField0_ |= 0x2;
                            this.expiryDate_ = input.readInt64();
                        } else if (tag == 26) {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 0x4;
                            this.idTag_ = bs;
                        } else if (tag == 34) {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 0x8;
                            this.parentIdTag_ = bs;
                        } else if (tag == 40) {
                            this.bitField0_ |= 0x10;
                            this.reservationId_ = input.readInt32();
                        } else {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        }
                    } else {
                        this.bitField0_ |= 0x1;
                        this.connectorId_ = input.readInt32();
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private ReserveNowReq(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static Parser<ReserveNowReq> parser() {
            return PARSER;
        }

        public static ReserveNowReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ReserveNowReq parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReserveNowReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReserveNowReq parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReserveNowReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReserveNowReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReserveNowReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReserveNowReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReserveNowReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReserveNowReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReserveNowReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReserveNowReq parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ReserveNowReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReserveNowReq prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ReserveNowReqOuterClass.internal_static_ReserveNowReq_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ReserveNowReqOuterClass.internal_static_ReserveNowReq_fieldAccessorTable.ensureFieldAccessorsInitialized(ReserveNowReq.class, Builder.class);
        }

        @Override
        public boolean hasConnectorId() {
            return (this.bitField0_ & 0x1) != 0;
        }

        @Override
        public int getConnectorId() {
            return this.connectorId_;
        }

        @Override
        public boolean hasExpiryDate() {
            return (this.bitField0_ & 0x2) != 0;
        }

        @Override
        public long getExpiryDate() {
            return this.expiryDate_;
        }

        @Override
        public boolean hasIdTag() {
            return (this.bitField0_ & 0x4) != 0;
        }

        @Override
        public String getIdTag() {
            Object ref = this.idTag_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.idTag_ = s;
            }
            return s;
        }

        @Override
        public ByteString getIdTagBytes() {
            Object ref = this.idTag_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.idTag_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasParentIdTag() {
            return (this.bitField0_ & 0x8) != 0;
        }

        @Override
        public String getParentIdTag() {
            Object ref = this.parentIdTag_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.parentIdTag_ = s;
            }
            return s;
        }

        @Override
        public ByteString getParentIdTagBytes() {
            Object ref = this.parentIdTag_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.parentIdTag_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasReservationId() {
            return (this.bitField0_ & 0x10) != 0;
        }

        @Override
        public int getReservationId() {
            return this.reservationId_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasConnectorId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasExpiryDate()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasIdTag()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasReservationId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 0x1) != 0) {
                output.writeInt32(1, this.connectorId_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                output.writeInt64(2, this.expiryDate_);
            }
            if ((this.bitField0_ & 0x4) != 0) {
                GeneratedMessageV3.writeString(output, 3, this.idTag_);
            }
            if ((this.bitField0_ & 0x8) != 0) {
                GeneratedMessageV3.writeString(output, 4, this.parentIdTag_);
            }
            if ((this.bitField0_ & 0x10) != 0) {
                output.writeInt32(5, this.reservationId_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 0x1) != 0) {
                size2 = 0 + CodedOutputStream.computeInt32Size(1, this.connectorId_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                size2 += CodedOutputStream.computeInt64Size(2, this.expiryDate_);
            }
            if ((this.bitField0_ & 0x4) != 0) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.idTag_);
            }
            if ((this.bitField0_ & 0x8) != 0) {
                size2 += GeneratedMessageV3.computeStringSize(4, this.parentIdTag_);
            }
            if ((this.bitField0_ & 0x10) != 0) {
                size2 += CodedOutputStream.computeInt32Size(5, this.reservationId_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ReserveNowReq)) {
                return super.equals(obj);
            }
            ReserveNowReq other = (ReserveNowReq) obj;
            if (hasConnectorId() != other.hasConnectorId()) {
                return false;
            }
            if (hasConnectorId() && getConnectorId() != other.getConnectorId()) {
                return false;
            }
            if (hasExpiryDate() != other.hasExpiryDate()) {
                return false;
            }
            if (hasExpiryDate() && getExpiryDate() != other.getExpiryDate()) {
                return false;
            }
            if (hasIdTag() != other.hasIdTag()) {
                return false;
            }
            if (hasIdTag() && !getIdTag().equals(other.getIdTag())) {
                return false;
            }
            if (hasParentIdTag() != other.hasParentIdTag()) {
                return false;
            }
            if (hasParentIdTag() && !getParentIdTag().equals(other.getParentIdTag())) {
                return false;
            }
            if (hasReservationId() != other.hasReservationId()) {
                return false;
            }
            if ((!hasReservationId() || getReservationId() == other.getReservationId()) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasConnectorId()) {
                hash = (((hash * 37) + 1) * 53) + getConnectorId();
            }
            if (hasExpiryDate()) {
                hash = (((hash * 37) + 2) * 53) + Internal.hashLong(getExpiryDate());
            }
            if (hasIdTag()) {
                hash = (((hash * 37) + 3) * 53) + getIdTag().hashCode();
            }
            if (hasParentIdTag()) {
                hash = (((hash * 37) + 4) * 53) + getParentIdTag().hashCode();
            }
            if (hasReservationId()) {
                hash = (((hash * 37) + 5) * 53) + getReservationId();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Parser<ReserveNowReq> getParserForType() {
            return PARSER;
        }

        @Override
        public ReserveNowReq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ReserveNowReqOuterClass.ReserveNowReqOrBuilder {

            private int bitField0_;
            private int connectorId_;
            private long expiryDate_;
            private Object idTag_ = "";
            private Object parentIdTag_ = "";
            private int reservationId_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ReserveNowReq.alwaysUseFieldBuilders) {
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ReserveNowReqOuterClass.internal_static_ReserveNowReq_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ReserveNowReqOuterClass.internal_static_ReserveNowReq_fieldAccessorTable.ensureFieldAccessorsInitialized(ReserveNowReq.class, ReserveNowReq.Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.connectorId_ = 0;
                this.bitField0_ = this.bitField0_ & -2;
                this.expiryDate_ = 0L;
                this.bitField0_ = this.bitField0_ & -3;
                this.idTag_ = "";
                this.bitField0_ = this.bitField0_ & -5;
                this.parentIdTag_ = "";
                this.bitField0_ = this.bitField0_ & -9;
                this.reservationId_ = 0;
                this.bitField0_ = this.bitField0_ & -17;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ReserveNowReqOuterClass.internal_static_ReserveNowReq_descriptor;
            }

            @Override
            public ReserveNowReq getDefaultInstanceForType() {
                return ReserveNowReq.getDefaultInstance();
            }

            @Override
            public ReserveNowReq build() {
                ReserveNowReq result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public ReserveNowReq buildPartial() {
                ReserveNowReq result = new ReserveNowReq(this);
                int from_bitField0_ = 0;
                if ((this.bitField0_ & 1) != 0) {
                    result.connectorId_ = this.connectorId_;
                    from_bitField0_ |= 1;
                }
                if ((this.bitField0_ & 2) != 0) {
                    result.expiryDate_ = this.expiryDate_;
                    from_bitField0_ |= 2;
                }
                if ((this.bitField0_ & 4) != 0) {
                    from_bitField0_ |= 4;
                }
                result.idTag_ = this.idTag_;
                if ((this.bitField0_ & 8) != 0) {
                    from_bitField0_ |= 8;
                }
                result.parentIdTag_ = this.parentIdTag_;
                if ((this.bitField0_ & 16) != 0) {
                    result.reservationId_ = this.reservationId_;
                    from_bitField0_ |= 16;
                }
                result.bitField0_ = from_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ReserveNowReq) {
                    return mergeFrom((ReserveNowReq) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ReserveNowReq other) {
                if (other == ReserveNowReq.getDefaultInstance()) {
                    return this;
                }
                if (other.hasConnectorId()) {
                    setConnectorId(other.getConnectorId());
                }
                if (other.hasExpiryDate()) {
                    setExpiryDate(other.getExpiryDate());
                }
                if (other.hasIdTag()) {
                    this.bitField0_ |= 4;
                    this.idTag_ = other.idTag_;
                    onChanged();
                }
                if (other.hasParentIdTag()) {
                    this.bitField0_ |= 8;
                    this.parentIdTag_ = other.parentIdTag_;
                    onChanged();
                }
                if (other.hasReservationId()) {
                    setReservationId(other.getReservationId());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasConnectorId()) {
                    return false;
                }
                if (!hasExpiryDate()) {
                    return false;
                }
                if (!hasIdTag()) {
                    return false;
                }
                return hasReservationId();
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ReserveNowReq parsedMessage = null;
                ReserveNowReq parsedMessage2;
                try {
                    try {
                        parsedMessage2 = ReserveNowReq.parser().parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (ReserveNowReq) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // keep whatever was read before the failure
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public boolean hasConnectorId() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public int getConnectorId() {
                return this.connectorId_;
            }

            public Builder setConnectorId(int value) {
                this.bitField0_ |= 0x1;
                this.connectorId_ = value;
                onChanged();
                return this;
            }

            public Builder clearConnectorId() {
                this.bitField0_ &= -2;
                this.connectorId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasExpiryDate() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public long getExpiryDate() {
                return this.expiryDate_;
            }

            public Builder setExpiryDate(long value) {
                this.bitField0_ |= 0x2;
                this.expiryDate_ = value;
                onChanged();
                return this;
            }

            public Builder clearExpiryDate() {
                this.bitField0_ &= -3;
                this.expiryDate_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasIdTag() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public String getIdTag() {
                Object ref = this.idTag_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.idTag_ = s;
                }
                return s;
            }

            @Override
            public ByteString getIdTagBytes() {
                Object ref = this.idTag_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.idTag_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setIdTag(String value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.idTag_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearIdTag() {
                this.bitField0_ &= -5;
                this.idTag_ = ReserveNowReq.getDefaultInstance().getIdTag();
                onChanged();
                return this;
            }

            public Builder setIdTagBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.idTag_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasParentIdTag() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public String getParentIdTag() {
                Object ref = this.parentIdTag_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.parentIdTag_ = s;
                }
                return s;
            }

            @Override
            public ByteString getParentIdTagBytes() {
                Object ref = this.parentIdTag_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.parentIdTag_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setParentIdTag(String value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.parentIdTag_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearParentIdTag() {
                this.bitField0_ &= -9;
                this.parentIdTag_ = ReserveNowReq.getDefaultInstance().getParentIdTag();
                onChanged();
                return this;
            }

            public Builder setParentIdTagBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.parentIdTag_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasReservationId() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override
            public int getReservationId() {
                return this.reservationId_;
            }

            public Builder setReservationId(int value) {
                this.bitField0_ |= 0x10;
                this.reservationId_ = value;
                onChanged();
                return this;
            }

            public Builder clearReservationId() {
                this.bitField0_ &= -17;
                this.reservationId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface ReserveNowReqOrBuilder extends MessageOrBuilder {

        int getConnectorId();

        long getExpiryDate();

        String getIdTag();

        ByteString getIdTagBytes();

        String getParentIdTag();

        ByteString getParentIdTagBytes();

        int getReservationId();

        boolean hasConnectorId();

        boolean hasExpiryDate();

        boolean hasIdTag();

        boolean hasParentIdTag();

        boolean hasReservationId();
    }

    private ReserveNowReqOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
