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

public final class StatusNotificationReqOuterClass {
    private static Descriptors.Descriptor internal_static_StatusNotificationReq_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_StatusNotificationReq_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;
    
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }
    
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
    
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
    
    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\n\u001bStatusNotificationReq.proto\u001a\u000bTypes.proto\"\u00c6\u0001\n\u0015StatusNotificationReq\u0012\u0013\n\u000bconnectorId\u0018\u0001 \u0002(\r\u0012(\n\terrorCode\u0018\u0002 \u0002(\u000e2\u0015.ChargePointErrorCode\u0012\f\n\u0004info\u0018\u0003 \u0001(\t\u0012\"\n\u0006status\u0018\u0004 \u0002(\u000e2\u0012.ChargePointStatus\u0012\u0011\n\ttimestamp\u0018\u0005 \u0001(\u0004\u0012\u0010\n\bvendorId\u0018\u0006 \u0001(\t\u0012\u0017\n\u000fvendorErrorCode\u0018\u0007 \u0001(\tB\"\n com.x_cheng.smartchargepile.ocpp" },
                new Descriptors.FileDescriptor[] { Types.getDescriptor() });
        StatusNotificationReqOuterClass.internal_static_StatusNotificationReq_descriptor = StatusNotificationReqOuterClass.getDescriptor().getMessageTypes().get(0);
        StatusNotificationReqOuterClass.internal_static_StatusNotificationReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(StatusNotificationReqOuterClass.internal_static_StatusNotificationReq_descriptor,
                new String[] { "ConnectorId", "ErrorCode", "Info", "Status", "Timestamp", "VendorId", "VendorErrorCode" });
        Types.getDescriptor();
    }
    
    private StatusNotificationReqOuterClass() {
    }
    
    public static final class StatusNotificationReq extends GeneratedMessageV3 implements StatusNotificationReqOrBuilder {
        private int bitField0_;
        public static final int CONNECTORID_FIELD_NUMBER = 1;
        private int connectorId_;
        public static final int ERRORCODE_FIELD_NUMBER = 2;
        private int errorCode_;
        public static final int INFO_FIELD_NUMBER = 3;
        private volatile Object info_;
        public static final int STATUS_FIELD_NUMBER = 4;
        private int status_;
        public static final int TIMESTAMP_FIELD_NUMBER = 5;
        private long timestamp_;
        public static final int VENDORID_FIELD_NUMBER = 6;
        private volatile Object vendorId_;
        public static final int VENDORERRORCODE_FIELD_NUMBER = 7;
        private volatile Object vendorErrorCode_;
        private byte memoizedIsInitialized;
        private static final long serialVersionUID = 0L;
        private static final StatusNotificationReq DEFAULT_INSTANCE;
        @Deprecated
        public static final Parser<StatusNotificationReq> PARSER;
        
        private StatusNotificationReq(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }
        
        private StatusNotificationReq() {
            this.memoizedIsInitialized = -1;
            this.errorCode_ = 0;
            this.info_ = "";
            this.status_ = 0;
            this.vendorId_ = "";
            this.vendorErrorCode_ = "";
        }
        
        protected Object newInstance(final UnusedPrivateParameter unusedPrivateParameter) {
            return new StatusNotificationReq();
        }
        
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }
        
        private StatusNotificationReq(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        final int tag;
                        final int n = tag = input.readTag();
                        if (n != 0) {
                            switch (tag) {
                                case 8: {
                                    this.bitField0_ |= 0x1;
                                    this.connectorId_ = input.readUInt32();
                                    continue;
                                }
                                case 16: {
                                    final int rawValue = input.readEnum();
                                    final Types.ChargePointErrorCode value = Types.ChargePointErrorCode.valueOf(rawValue);
                                    if (value == null) {
                                        unknownFields.mergeVarintField(2, rawValue);
                                        continue;
                                    }
                                    this.bitField0_ |= 0x2;
                                    this.errorCode_ = rawValue;
                                    continue;
                                }
                                case 26: {
                                    final ByteString bs = input.readBytes();
                                    this.bitField0_ |= 0x4;
                                    this.info_ = bs;
                                    continue;
                                }
                                case 32: {
                                    final int rawValue = input.readEnum();
                                    final Types.ChargePointStatus value2 = Types.ChargePointStatus.valueOf(rawValue);
                                    if (value2 == null) {
                                        unknownFields.mergeVarintField(4, rawValue);
                                        continue;
                                    }
                                    this.bitField0_ |= 0x8;
                                    this.status_ = rawValue;
                                    continue;
                                }
                                case 40: {
                                    this.bitField0_ |= 0x10;
                                    this.timestamp_ = input.readUInt64();
                                    continue;
                                }
                                case 50: {
                                    final ByteString bs = input.readBytes();
                                    this.bitField0_ |= 0x20;
                                    this.vendorId_ = bs;
                                    continue;
                                }
                                case 58: {
                                    final ByteString bs = input.readBytes();
                                    this.bitField0_ |= 0x40;
                                    this.vendorErrorCode_ = bs;
                                    continue;
                                }
                                default: {
                                    if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                        continue;
                                    }
                                    continue;
                                }
                            }
                        }
                        else {
                            done = true;
                        }
                    }
                    catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    }
                    catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                }
                catch (Throwable t) {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                    throw t;
                }
            }
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return StatusNotificationReqOuterClass.internal_static_StatusNotificationReq_descriptor;
        }
        
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return StatusNotificationReqOuterClass.internal_static_StatusNotificationReq_fieldAccessorTable.ensureFieldAccessorsInitialized(StatusNotificationReq.class, (Class<? extends Builder>)Builder.class);
        }
        
        public boolean hasConnectorId() {
            return (this.bitField0_ & 0x1) != 0x0;
        }
        
        public int getConnectorId() {
            return this.connectorId_;
        }
        
        public boolean hasErrorCode() {
            return (this.bitField0_ & 0x2) != 0x0;
        }
        
        public Types.ChargePointErrorCode getErrorCode() {
            final Types.ChargePointErrorCode result = Types.ChargePointErrorCode.valueOf(this.errorCode_);
            return (result == null) ? Types.ChargePointErrorCode.ConnectorLockFailure : result;
        }
        
        public boolean hasInfo() {
            return (this.bitField0_ & 0x4) != 0x0;
        }
        
        public String getInfo() {
            final Object ref = this.info_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.info_ = s;
            }
            return s;
        }
        
        public ByteString getInfoBytes() {
            final Object ref = this.info_;
            if (ref instanceof String) {
                return (ByteString)(this.info_ = ByteString.copyFromUtf8((String)ref));
            }
            return (ByteString)ref;
        }
        
        public boolean hasStatus() {
            return (this.bitField0_ & 0x8) != 0x0;
        }
        
        public Types.ChargePointStatus getStatus() {
            final Types.ChargePointStatus result = Types.ChargePointStatus.valueOf(this.status_);
            return (result == null) ? Types.ChargePointStatus.Available : result;
        }
        
        public boolean hasTimestamp() {
            return (this.bitField0_ & 0x10) != 0x0;
        }
        
        public long getTimestamp() {
            return this.timestamp_;
        }
        
        public boolean hasVendorId() {
            return (this.bitField0_ & 0x20) != 0x0;
        }
        
        public String getVendorId() {
            final Object ref = this.vendorId_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.vendorId_ = s;
            }
            return s;
        }
        
        public ByteString getVendorIdBytes() {
            final Object ref = this.vendorId_;
            if (ref instanceof String) {
                return (ByteString)(this.vendorId_ = ByteString.copyFromUtf8((String)ref));
            }
            return (ByteString)ref;
        }
        
        public boolean hasVendorErrorCode() {
            return (this.bitField0_ & 0x40) != 0x0;
        }
        
        public String getVendorErrorCode() {
            final Object ref = this.vendorErrorCode_;
            if (ref instanceof String) {
                return (String)ref;
            }
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.vendorErrorCode_ = s;
            }
            return s;
        }
        
        public ByteString getVendorErrorCodeBytes() {
            final Object ref = this.vendorErrorCode_;
            if (ref instanceof String) {
                return (ByteString)(this.vendorErrorCode_ = ByteString.copyFromUtf8((String)ref));
            }
            return (ByteString)ref;
        }
        
        public final boolean isInitialized() {
            final byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!this.hasConnectorId()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!this.hasErrorCode()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!this.hasStatus()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
        
        public void writeTo(final CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 0x1) != 0x0) {
                output.writeUInt32(1, this.connectorId_);
            }
            if ((this.bitField0_ & 0x2) != 0x0) {
                output.writeEnum(2, this.errorCode_);
            }
            if ((this.bitField0_ & 0x4) != 0x0) {
                GeneratedMessageV3.writeString(output, 3, this.info_);
            }
            if ((this.bitField0_ & 0x8) != 0x0) {
                output.writeEnum(4, this.status_);
            }
            if ((this.bitField0_ & 0x10) != 0x0) {
                output.writeUInt64(5, this.timestamp_);
            }
            if ((this.bitField0_ & 0x20) != 0x0) {
                GeneratedMessageV3.writeString(output, 6, this.vendorId_);
            }
            if ((this.bitField0_ & 0x40) != 0x0) {
                GeneratedMessageV3.writeString(output, 7, this.vendorErrorCode_);
            }
            this.unknownFields.writeTo(output);
        }
        
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 0x1) != 0x0) {
                size += CodedOutputStream.computeUInt32Size(1, this.connectorId_);
            }
            if ((this.bitField0_ & 0x2) != 0x0) {
                size += CodedOutputStream.computeEnumSize(2, this.errorCode_);
            }
            if ((this.bitField0_ & 0x4) != 0x0) {
                size += GeneratedMessageV3.computeStringSize(3, this.info_);
            }
            if ((this.bitField0_ & 0x8) != 0x0) {
                size += CodedOutputStream.computeEnumSize(4, this.status_);
            }
            if ((this.bitField0_ & 0x10) != 0x0) {
                size += CodedOutputStream.computeUInt64Size(5, this.timestamp_);
            }
            if ((this.bitField0_ & 0x20) != 0x0) {
                size += GeneratedMessageV3.computeStringSize(6, this.vendorId_);
            }
            if ((this.bitField0_ & 0x40) != 0x0) {
                size += GeneratedMessageV3.computeStringSize(7, this.vendorErrorCode_);
            }
            size += this.unknownFields.getSerializedSize();
            return this.memoizedSize = size;
        }
        
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StatusNotificationReq)) {
                return super.equals(obj);
            }
            final StatusNotificationReq other = (StatusNotificationReq)obj;
            if (this.hasConnectorId() != other.hasConnectorId()) {
                return false;
            }
            if (this.hasConnectorId() && this.getConnectorId() != other.getConnectorId()) {
                return false;
            }
            if (this.hasErrorCode() != other.hasErrorCode()) {
                return false;
            }
            if (this.hasErrorCode() && this.errorCode_ != other.errorCode_) {
                return false;
            }
            if (this.hasInfo() != other.hasInfo()) {
                return false;
            }
            if (this.hasInfo() && !this.getInfo().equals(other.getInfo())) {
                return false;
            }
            if (this.hasStatus() != other.hasStatus()) {
                return false;
            }
            if (this.hasStatus() && this.status_ != other.status_) {
                return false;
            }
            if (this.hasTimestamp() != other.hasTimestamp()) {
                return false;
            }
            if (this.hasTimestamp() && this.getTimestamp() != other.getTimestamp()) {
                return false;
            }
            if (this.hasVendorId() != other.hasVendorId()) {
                return false;
            }
            if (this.hasVendorId() && !this.getVendorId().equals(other.getVendorId())) {
                return false;
            }
            if (this.hasVendorErrorCode() != other.hasVendorErrorCode()) {
                return false;
            }
            if (this.hasVendorErrorCode() && !this.getVendorErrorCode().equals(other.getVendorErrorCode())) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }
        
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            if (this.hasConnectorId()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getConnectorId();
            }
            if (this.hasErrorCode()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.errorCode_;
            }
            if (this.hasInfo()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getInfo().hashCode();
            }
            if (this.hasStatus()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + this.status_;
            }
            if (this.hasTimestamp()) {
                hash = 37 * hash + 5;
                hash = 53 * hash + Internal.hashLong(this.getTimestamp());
            }
            if (this.hasVendorId()) {
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getVendorId().hashCode();
            }
            if (this.hasVendorErrorCode()) {
                hash = 37 * hash + 7;
                hash = 53 * hash + this.getVendorErrorCode().hashCode();
            }
            hash = 29 * hash + this.unknownFields.hashCode();
            return this.memoizedHashCode = hash;
        }
        
        public static StatusNotificationReq parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
            return (StatusNotificationReq)StatusNotificationReq.PARSER.parseFrom(data);
        }
        
        public static StatusNotificationReq parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (StatusNotificationReq)StatusNotificationReq.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static StatusNotificationReq parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return (StatusNotificationReq)StatusNotificationReq.PARSER.parseFrom(data);
        }
        
        public static StatusNotificationReq parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (StatusNotificationReq)StatusNotificationReq.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static StatusNotificationReq parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return (StatusNotificationReq)StatusNotificationReq.PARSER.parseFrom(data);
        }
        
        public static StatusNotificationReq parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (StatusNotificationReq)StatusNotificationReq.PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static StatusNotificationReq parseFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(StatusNotificationReq.PARSER, input);
        }
        
        public static StatusNotificationReq parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(StatusNotificationReq.PARSER, input, extensionRegistry);
        }
        
        public static StatusNotificationReq parseDelimitedFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(StatusNotificationReq.PARSER, input);
        }
        
        public static StatusNotificationReq parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(StatusNotificationReq.PARSER, input, extensionRegistry);
        }
        
        public static StatusNotificationReq parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(StatusNotificationReq.PARSER, input);
        }
        
        public static StatusNotificationReq parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(StatusNotificationReq.PARSER, input, extensionRegistry);
        }
        
        public Builder newBuilderForType() {
            return newBuilder();
        }
        
        public static Builder newBuilder() {
            return StatusNotificationReq.DEFAULT_INSTANCE.toBuilder();
        }
        
        public static Builder newBuilder(final StatusNotificationReq prototype) {
            return StatusNotificationReq.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        
        public Builder toBuilder() {
            return (this == StatusNotificationReq.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }
        
        protected Builder newBuilderForType(final BuilderParent parent) {
            final Builder builder = new Builder(parent);
            return builder;
        }
        
        public static StatusNotificationReq getDefaultInstance() {
            return StatusNotificationReq.DEFAULT_INSTANCE;
        }
        
        public static Parser<StatusNotificationReq> parser() {
            return StatusNotificationReq.PARSER;
        }
        
        public Parser<StatusNotificationReq> getParserForType() {
            return StatusNotificationReq.PARSER;
        }
        
        public StatusNotificationReq getDefaultInstanceForType() {
            return StatusNotificationReq.DEFAULT_INSTANCE;
        }
        
        static {
            DEFAULT_INSTANCE = new StatusNotificationReq();
            PARSER = new AbstractParser<StatusNotificationReq>() {
                public StatusNotificationReq parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new StatusNotificationReq(input, extensionRegistry);
                }
            };
        }
        
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StatusNotificationReqOrBuilder {
            private int bitField0_;
            private int connectorId_;
            private int errorCode_;
            private Object info_;
            private int status_;
            private long timestamp_;
            private Object vendorId_;
            private Object vendorErrorCode_;
            
            public static final Descriptors.Descriptor getDescriptor() {
                return StatusNotificationReqOuterClass.internal_static_StatusNotificationReq_descriptor;
            }
            
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return StatusNotificationReqOuterClass.internal_static_StatusNotificationReq_fieldAccessorTable.ensureFieldAccessorsInitialized(StatusNotificationReq.class, Builder.class);
            }
            
            private Builder() {
                this.errorCode_ = 0;
                this.info_ = "";
                this.status_ = 0;
                this.vendorId_ = "";
                this.vendorErrorCode_ = "";
                this.maybeForceBuilderInitialization();
            }
            
            private Builder(final BuilderParent parent) {
                super(parent);
                this.errorCode_ = 0;
                this.info_ = "";
                this.status_ = 0;
                this.vendorId_ = "";
                this.vendorErrorCode_ = "";
                this.maybeForceBuilderInitialization();
            }
            
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }
            
            public Builder clear() {
                super.clear();
                this.connectorId_ = 0;
                this.bitField0_ &= 0xFFFFFFFE;
                this.errorCode_ = 0;
                this.bitField0_ &= 0xFFFFFFFD;
                this.info_ = "";
                this.bitField0_ &= 0xFFFFFFFB;
                this.status_ = 0;
                this.bitField0_ &= 0xFFFFFFF7;
                this.timestamp_ = 0L;
                this.bitField0_ &= 0xFFFFFFEF;
                this.vendorId_ = "";
                this.bitField0_ &= 0xFFFFFFDF;
                this.vendorErrorCode_ = "";
                this.bitField0_ &= 0xFFFFFFBF;
                return this;
            }
            
            public Descriptors.Descriptor getDescriptorForType() {
                return StatusNotificationReqOuterClass.internal_static_StatusNotificationReq_descriptor;
            }
            
            public StatusNotificationReq getDefaultInstanceForType() {
                return StatusNotificationReq.getDefaultInstance();
            }
            
            public StatusNotificationReq build() {
                final StatusNotificationReq result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
            
            public StatusNotificationReq buildPartial() {
                final StatusNotificationReq result = new StatusNotificationReq((GeneratedMessageV3.Builder)this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) != 0x0) {
                    result.connectorId_ = this.connectorId_;
                    to_bitField0_ |= 0x1;
                }
                if ((from_bitField0_ & 0x2) != 0x0) {
                    to_bitField0_ |= 0x2;
                }
                result.errorCode_ = this.errorCode_;
                if ((from_bitField0_ & 0x4) != 0x0) {
                    to_bitField0_ |= 0x4;
                }
                result.info_ = this.info_;
                if ((from_bitField0_ & 0x8) != 0x0) {
                    to_bitField0_ |= 0x8;
                }
                result.status_ = this.status_;
                if ((from_bitField0_ & 0x10) != 0x0) {
                    result.timestamp_ = this.timestamp_;
                    to_bitField0_ |= 0x10;
                }
                if ((from_bitField0_ & 0x20) != 0x0) {
                    to_bitField0_ |= 0x20;
                }
                result.vendorId_ = this.vendorId_;
                if ((from_bitField0_ & 0x40) != 0x0) {
                    to_bitField0_ |= 0x40;
                }
                result.vendorErrorCode_ = this.vendorErrorCode_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }
            
            public Builder clone() {
                return (Builder)super.clone();
            }
            
            public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder)super.setField(field, value);
            }
            
            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }
            
            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }
            
            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }
            
            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }
            
            public Builder mergeFrom(final Message other) {
                if (other instanceof StatusNotificationReq) {
                    return this.mergeFrom((StatusNotificationReq)other);
                }
                super.mergeFrom(other);
                return this;
            }
            
            public Builder mergeFrom(final StatusNotificationReq other) {
                if (other == StatusNotificationReq.getDefaultInstance()) {
                    return this;
                }
                if (other.hasConnectorId()) {
                    this.setConnectorId(other.getConnectorId());
                }
                if (other.hasErrorCode()) {
                    this.setErrorCode(other.getErrorCode());
                }
                if (other.hasInfo()) {
                    this.bitField0_ |= 0x4;
                    this.info_ = other.info_;
                    this.onChanged();
                }
                if (other.hasStatus()) {
                    this.setStatus(other.getStatus());
                }
                if (other.hasTimestamp()) {
                    this.setTimestamp(other.getTimestamp());
                }
                if (other.hasVendorId()) {
                    this.bitField0_ |= 0x20;
                    this.vendorId_ = other.vendorId_;
                    this.onChanged();
                }
                if (other.hasVendorErrorCode()) {
                    this.bitField0_ |= 0x40;
                    this.vendorErrorCode_ = other.vendorErrorCode_;
                    this.onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
            
            public final boolean isInitialized() {
                if (!this.hasConnectorId()) {
                    return false;
                }
                if (!this.hasErrorCode()) {
                    return false;
                }
                if (!this.hasStatus()) {
                    return false;
                }
                return true;
            }
            
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                StatusNotificationReq parsedMessage = null;
                try {
                    parsedMessage = (StatusNotificationReq)StatusNotificationReq.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StatusNotificationReq)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            
            public boolean hasConnectorId() {
                return (this.bitField0_ & 0x1) != 0x0;
            }
            
            public int getConnectorId() {
                return this.connectorId_;
            }
            
            public Builder setConnectorId(final int value) {
                this.bitField0_ |= 0x1;
                this.connectorId_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearConnectorId() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.connectorId_ = 0;
                this.onChanged();
                return this;
            }
            
            public boolean hasErrorCode() {
                return (this.bitField0_ & 0x2) != 0x0;
            }
            
            public Types.ChargePointErrorCode getErrorCode() {
                final Types.ChargePointErrorCode result = Types.ChargePointErrorCode.valueOf(this.errorCode_);
                return (result == null) ? Types.ChargePointErrorCode.ConnectorLockFailure : result;
            }
            
            public Builder setErrorCode(final Types.ChargePointErrorCode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2;
                this.errorCode_ = value.getNumber();
                this.onChanged();
                return this;
            }
            
            public Builder clearErrorCode() {
                this.bitField0_ &= 0xFFFFFFFD;
                this.errorCode_ = 0;
                this.onChanged();
                return this;
            }
            
            public boolean hasInfo() {
                return (this.bitField0_ & 0x4) != 0x0;
            }
            
            public String getInfo() {
                final Object ref = this.info_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.info_ = s;
                    }
                    return s;
                }
                return (String)ref;
            }
            
            public ByteString getInfoBytes() {
                final Object ref = this.info_;
                if (ref instanceof String) {
                    return (ByteString)(this.info_ = ByteString.copyFromUtf8((String)ref));
                }
                return (ByteString)ref;
            }
            
            public Builder setInfo(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x4;
                this.info_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearInfo() {
                this.bitField0_ &= 0xFFFFFFFB;
                this.info_ = getDefaultInstance().getInfo();
                this.onChanged();
                return this;
            }
            
            public Builder setInfoBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x4;
                this.info_ = value;
                this.onChanged();
                return this;
            }
            
            public boolean hasStatus() {
                return (this.bitField0_ & 0x8) != 0x0;
            }
            
            public Types.ChargePointStatus getStatus() {
                final Types.ChargePointStatus result = Types.ChargePointStatus.valueOf(this.status_);
                return (result == null) ? Types.ChargePointStatus.Available : result;
            }
            
            public Builder setStatus(final Types.ChargePointStatus value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x8;
                this.status_ = value.getNumber();
                this.onChanged();
                return this;
            }
            
            public Builder clearStatus() {
                this.bitField0_ &= 0xFFFFFFF7;
                this.status_ = 0;
                this.onChanged();
                return this;
            }
            
            public boolean hasTimestamp() {
                return (this.bitField0_ & 0x10) != 0x0;
            }
            
            public long getTimestamp() {
                return this.timestamp_;
            }
            
            public Builder setTimestamp(final long value) {
                this.bitField0_ |= 0x10;
                this.timestamp_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearTimestamp() {
                this.bitField0_ &= 0xFFFFFFEF;
                this.timestamp_ = 0L;
                this.onChanged();
                return this;
            }
            
            public boolean hasVendorId() {
                return (this.bitField0_ & 0x20) != 0x0;
            }
            
            public String getVendorId() {
                final Object ref = this.vendorId_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.vendorId_ = s;
                    }
                    return s;
                }
                return (String)ref;
            }
            
            public ByteString getVendorIdBytes() {
                final Object ref = this.vendorId_;
                if (ref instanceof String) {
                    return (ByteString)(this.vendorId_ = ByteString.copyFromUtf8((String)ref));
                }
                return (ByteString)ref;
            }
            
            public Builder setVendorId(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x20;
                this.vendorId_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearVendorId() {
                this.bitField0_ &= 0xFFFFFFDF;
                this.vendorId_ = getDefaultInstance().getVendorId();
                this.onChanged();
                return this;
            }
            
            public Builder setVendorIdBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x20;
                this.vendorId_ = value;
                this.onChanged();
                return this;
            }
            
            public boolean hasVendorErrorCode() {
                return (this.bitField0_ & 0x40) != 0x0;
            }
            
            public String getVendorErrorCode() {
                final Object ref = this.vendorErrorCode_;
                if (!(ref instanceof String)) {
                    final ByteString bs = (ByteString)ref;
                    final String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.vendorErrorCode_ = s;
                    }
                    return s;
                }
                return (String)ref;
            }
            
            public ByteString getVendorErrorCodeBytes() {
                final Object ref = this.vendorErrorCode_;
                if (ref instanceof String) {
                    return (ByteString)(this.vendorErrorCode_ = ByteString.copyFromUtf8((String)ref));
                }
                return (ByteString)ref;
            }
            
            public Builder setVendorErrorCode(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x40;
                this.vendorErrorCode_ = value;
                this.onChanged();
                return this;
            }
            
            public Builder clearVendorErrorCode() {
                this.bitField0_ &= 0xFFFFFFBF;
                this.vendorErrorCode_ = getDefaultInstance().getVendorErrorCode();
                this.onChanged();
                return this;
            }
            
            public Builder setVendorErrorCodeBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x40;
                this.vendorErrorCode_ = value;
                this.onChanged();
                return this;
            }
            
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }
            
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }
    
    public interface StatusNotificationReqOrBuilder extends MessageOrBuilder {
        boolean hasConnectorId();
        
        int getConnectorId();
        
        boolean hasErrorCode();
        
        Types.ChargePointErrorCode getErrorCode();
        
        boolean hasInfo();
        
        String getInfo();
        
        ByteString getInfoBytes();
        
        boolean hasStatus();
        
        Types.ChargePointStatus getStatus();
        
        boolean hasTimestamp();
        
        long getTimestamp();
        
        boolean hasVendorId();
        
        String getVendorId();
        
        ByteString getVendorIdBytes();
        
        boolean hasVendorErrorCode();
        
        String getVendorErrorCode();
        
        ByteString getVendorErrorCodeBytes();
    }
}
