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

public final class UpdateFirmwareReqOuterClass {
    private static final Descriptors.Descriptor internal_static_UpdateFirmwareReq_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_UpdateFirmwareReq_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Builds the file descriptor from the serialized proto definition.
        String[] strArr = {"\n\u0017UpdateFirmwareReq.proto\"c\n\u0011UpdateFirmwareReq\u0012\u0010\n\blocation\u0018\u0001 \u0002(\t\u0012\u000f\n\u0007retries\u0018\u0002 \u0001(\u0005\u0012\u0014\n\fretrieveDate\u0018\u0003 \u0002(\u0003\u0012\u0015\n\rretryInterval\u0018\u0004 \u0001(\u0005B\"\n com.x_cheng.smartchargepile.ocpp"};
        Descriptors.FileDescriptor[] fileDescriptorArr = new Descriptors.FileDescriptor[0];
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, fileDescriptorArr);
        internal_static_UpdateFirmwareReq_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_UpdateFirmwareReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_UpdateFirmwareReq_descriptor, new String[]{"Location", "Retries", "RetrieveDate", "RetryInterval"});
    }

    private UpdateFirmwareReqOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface UpdateFirmwareReqOrBuilder extends MessageOrBuilder {
        String getLocation();

        ByteString getLocationBytes();

        int getRetries();

        long getRetrieveDate();

        int getRetryInterval();

        boolean hasLocation();

        boolean hasRetries();

        boolean hasRetrieveDate();

        boolean hasRetryInterval();
    }

    public static final class UpdateFirmwareReq extends GeneratedMessageV3 implements UpdateFirmwareReqOrBuilder {
        public static final int LOCATION_FIELD_NUMBER = 1;
        public static final int RETRIES_FIELD_NUMBER = 2;
        public static final int RETRIEVEDATE_FIELD_NUMBER = 3;
        public static final int RETRYINTERVAL_FIELD_NUMBER = 4;
        private static final UpdateFirmwareReq DEFAULT_INSTANCE = new UpdateFirmwareReq();
        @Deprecated
        public static final Parser<UpdateFirmwareReq> PARSER = new AbstractParser<UpdateFirmwareReq>() {
            @Override
            public UpdateFirmwareReq parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new UpdateFirmwareReq(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private volatile Object location_;
        private byte memoizedIsInitialized = -1;
        private int retries_;
        private long retrieveDate_;
        private int retryInterval_;

        private UpdateFirmwareReq(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private UpdateFirmwareReq() {
            this.location_ = "";
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new UpdateFirmwareReq();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private UpdateFirmwareReq(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite != null) {
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
                boolean z = false;
                while (!z) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                z = true;
                            } else if (readTag == 10) {
                                ByteString readBytes = codedInputStream.readBytes();
                                this.bitField0_ |= 1;
                                this.location_ = readBytes;
                            } else if (readTag == 16) {
                                this.bitField0_ |= 2;
                                this.retries_ = codedInputStream.readInt32();
                            } else if (readTag == 24) {
                                this.bitField0_ |= 4;
                                this.retrieveDate_ = codedInputStream.readInt64();
                            } else if (readTag != 32) {
                                if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                    z = true;
                                }
                            } else {
                                this.bitField0_ |= 8;
                                this.retryInterval_ = codedInputStream.readInt32();
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = newBuilder.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_UpdateFirmwareReq_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_UpdateFirmwareReq_fieldAccessorTable.ensureFieldAccessorsInitialized(UpdateFirmwareReq.class, Builder.class);
        }

        @Override
        public boolean hasLocation() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public String getLocation() {
            Object obj = this.location_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.location_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getLocationBytes() {
            Object obj = this.location_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.location_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public boolean hasRetries() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public int getRetries() {
            return this.retries_;
        }

        @Override
        public boolean hasRetrieveDate() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public long getRetrieveDate() {
            return this.retrieveDate_;
        }

        @Override
        public boolean hasRetryInterval() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public int getRetryInterval() {
            return this.retryInterval_;
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            if (!hasLocation()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasRetrieveDate()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.location_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputStream.writeInt32(2, this.retries_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputStream.writeInt64(3, this.retrieveDate_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputStream.writeInt32(4, this.retryInterval_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                i2 = 0 + GeneratedMessageV3.computeStringSize(1, this.location_);
            }
            if ((this.bitField0_ & 2) != 0) {
                i2 += CodedOutputStream.computeInt32Size(2, this.retries_);
            }
            if ((this.bitField0_ & 4) != 0) {
                i2 += CodedOutputStream.computeInt64Size(3, this.retrieveDate_);
            }
            if ((this.bitField0_ & 8) != 0) {
                i2 += CodedOutputStream.computeInt32Size(4, this.retryInterval_);
            }
            int serializedSize = i2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UpdateFirmwareReq)) {
                return super.equals(obj);
            }
            UpdateFirmwareReq updateFirmwareReq = (UpdateFirmwareReq) obj;
            if (hasLocation() != updateFirmwareReq.hasLocation()) {
                return false;
            }
            if (hasLocation() && !getLocation().equals(updateFirmwareReq.getLocation())) {
                return false;
            }
            if (hasRetries() != updateFirmwareReq.hasRetries()) {
                return false;
            }
            if (hasRetries() && getRetries() != updateFirmwareReq.getRetries()) {
                return false;
            }
            if (hasRetrieveDate() != updateFirmwareReq.hasRetrieveDate()) {
                return false;
            }
            if (hasRetrieveDate() && getRetrieveDate() != updateFirmwareReq.getRetrieveDate()) {
                return false;
            }
            if (hasRetryInterval() != updateFirmwareReq.hasRetryInterval()) {
                return false;
            }
            if (!hasRetryInterval() || getRetryInterval() == updateFirmwareReq.getRetryInterval()) {
                return this.unknownFields.equals(updateFirmwareReq.unknownFields);
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasLocation()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getLocation().hashCode();
            }
            if (hasRetries()) {
                hashCode = (((hashCode * 37) + 2) * 53) + getRetries();
            }
            if (hasRetrieveDate()) {
                hashCode = (((hashCode * 37) + 3) * 53) + Internal.hashLong(getRetrieveDate());
            }
            if (hasRetryInterval()) {
                hashCode = (((hashCode * 37) + 4) * 53) + getRetryInterval();
            }
            int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        public static UpdateFirmwareReq parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static UpdateFirmwareReq parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static UpdateFirmwareReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static UpdateFirmwareReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static UpdateFirmwareReq parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static UpdateFirmwareReq parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static UpdateFirmwareReq parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static UpdateFirmwareReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static UpdateFirmwareReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static UpdateFirmwareReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static UpdateFirmwareReq parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static UpdateFirmwareReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(UpdateFirmwareReq updateFirmwareReq) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(updateFirmwareReq);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static UpdateFirmwareReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UpdateFirmwareReq> parser() {
            return PARSER;
        }

        @Override
        public Parser<UpdateFirmwareReq> getParserForType() {
            return PARSER;
        }

        @Override
        public UpdateFirmwareReq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements UpdateFirmwareReqOrBuilder {
            private int bitField0_;
            private int retries_;
            private long retrieveDate_;
            private int retryInterval_;
            private Object location_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return UpdateFirmwareReqOuterClass.internal_static_UpdateFirmwareReq_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return UpdateFirmwareReqOuterClass.internal_static_UpdateFirmwareReq_fieldAccessorTable.ensureFieldAccessorsInitialized(UpdateFirmwareReq.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean z = UpdateFirmwareReq.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.location_ = "";
                this.bitField0_ &= -2;
                this.retries_ = 0;
                this.bitField0_ &= -3;
                this.retrieveDate_ = 0;
                this.bitField0_ &= -5;
                this.retryInterval_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return UpdateFirmwareReqOuterClass.internal_static_UpdateFirmwareReq_descriptor;
            }

            @Override
            public UpdateFirmwareReq getDefaultInstanceForType() {
                return UpdateFirmwareReq.getDefaultInstance();
            }

            public UpdateFirmwareReq build() {
                UpdateFirmwareReq buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException((Message) buildPartial);
            }

            public UpdateFirmwareReq buildPartial() {
                UpdateFirmwareReq updateFirmwareReq = new UpdateFirmwareReq(this);
                int i = this.bitField0_;
                int i2 = (i & 1) != 0 ? 1 : 0;
                updateFirmwareReq.location_ = this.location_;
                if ((i & 2) != 0) {
                    updateFirmwareReq.retries_ = this.retries_;
                    i2 |= 2;
                }
                if ((i & 4) != 0) {
                    updateFirmwareReq.retrieveDate_ = this.retrieveDate_;
                    i2 |= 4;
                }
                if ((i & 8) != 0) {
                    updateFirmwareReq.retryInterval_ = this.retryInterval_;
                    i2 |= 8;
                }
                updateFirmwareReq.bitField0_ = i2;
                onBuilt();
                return updateFirmwareReq;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof UpdateFirmwareReq) {
                    return mergeFrom((UpdateFirmwareReq) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(UpdateFirmwareReq updateFirmwareReq) {
                if (updateFirmwareReq == UpdateFirmwareReq.getDefaultInstance()) {
                    return this;
                }
                if (updateFirmwareReq.hasLocation()) {
                    this.bitField0_ |= 1;
                    this.location_ = updateFirmwareReq.location_;
                    onChanged();
                }
                if (updateFirmwareReq.hasRetries()) {
                    setRetries(updateFirmwareReq.getRetries());
                }
                if (updateFirmwareReq.hasRetrieveDate()) {
                    setRetrieveDate(updateFirmwareReq.getRetrieveDate());
                }
                if (updateFirmwareReq.hasRetryInterval()) {
                    setRetryInterval(updateFirmwareReq.getRetryInterval());
                }
                mergeUnknownFields(updateFirmwareReq.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasLocation()) {
                    return false;
                }
                if (!hasRetrieveDate()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                UpdateFirmwareReq updateFirmwareReq = null;
                UpdateFirmwareReq parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = UpdateFirmwareReq.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        updateFirmwareReq = (UpdateFirmwareReq) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (updateFirmwareReq != null) {
                        mergeFrom(updateFirmwareReq);
                    }
                    throw th;
                }
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }

            @Override
            public boolean hasLocation() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public String getLocation() {
                Object obj = this.location_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                ByteString byteString = (ByteString) obj;
                String stringUtf8 = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    this.location_ = stringUtf8;
                }
                return stringUtf8;
            }

            @Override
            public ByteString getLocationBytes() {
                Object obj = this.location_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.location_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setLocation(String str) {
                if (str != null) {
                    this.bitField0_ |= 1;
                    this.location_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearLocation() {
                this.bitField0_ &= -2;
                this.location_ = UpdateFirmwareReq.getDefaultInstance().getLocation();
                onChanged();
                return this;
            }

            public Builder setLocationBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 1;
                    this.location_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasRetries() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public int getRetries() {
                return this.retries_;
            }

            public Builder setRetries(int i) {
                this.bitField0_ |= 2;
                this.retries_ = i;
                onChanged();
                return this;
            }

            public Builder clearRetries() {
                this.bitField0_ &= -3;
                this.retries_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasRetrieveDate() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public long getRetrieveDate() {
                return this.retrieveDate_;
            }

            public Builder setRetrieveDate(long j) {
                this.bitField0_ |= 4;
                this.retrieveDate_ = j;
                onChanged();
                return this;
            }

            public Builder clearRetrieveDate() {
                this.bitField0_ &= -5;
                this.retrieveDate_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasRetryInterval() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public int getRetryInterval() {
                return this.retryInterval_;
            }

            public Builder setRetryInterval(int i) {
                this.bitField0_ |= 8;
                this.retryInterval_ = i;
                onChanged();
                return this;
            }

            public Builder clearRetryInterval() {
                this.bitField0_ &= -9;
                this.retryInterval_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }
}
