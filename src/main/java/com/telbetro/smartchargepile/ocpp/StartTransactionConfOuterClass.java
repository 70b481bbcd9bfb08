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
import com.telbetro.smartchargepile.ocpp.Types.IdTagInfo;
import com.telbetro.smartchargepile.ocpp.Types.IdTagInfoOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StartTransactionConfOuterClass {
    private static final Descriptors.Descriptor internal_static_StartTransactionConf_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_StartTransactionConf_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001aStartTransactionConf.proto\u001a\u000bTypes.proto\"L\n\u0014StartTransactionConf\u0012\u001d\n\tidTagInfo\u0018\u0001 \u0002(\u000b2\n.IdTagInfo\u0012\u0015\n\rtransactionId\u0018\u0002 \u0002(\u0005B\"\n com.x_cheng.smartchargepile.ocpp"}, new Descriptors.FileDescriptor[]{Types.getDescriptor()});

    private StartTransactionConfOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    static {
        Types.getDescriptor();
        internal_static_StartTransactionConf_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_StartTransactionConf_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_StartTransactionConf_descriptor, new String[]{"IdTagInfo", "TransactionId"});
    }

    public static final class StartTransactionConf extends GeneratedMessageV3 implements StartTransactionConfOrBuilder {
        public static final int IDTAGINFO_FIELD_NUMBER = 1;
        public static final int TRANSACTIONID_FIELD_NUMBER = 2;
        private static final StartTransactionConf DEFAULT_INSTANCE = new StartTransactionConf();
        @Deprecated
        public static final Parser<StartTransactionConf> PARSER = new AbstractParser<StartTransactionConf>() {
            public StartTransactionConf parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new StartTransactionConf(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private IdTagInfo idTagInfo_;
        private byte memoizedIsInitialized = -1;
        private int transactionId_;

        private StartTransactionConf(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private StartTransactionConf() {
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new StartTransactionConf();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private StartTransactionConf(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 10) {
                                    IdTagInfo.Builder subBuilder = null;
                                    if ((this.bitField0_ & 1) != 0) {
                                        subBuilder = this.idTagInfo_.toBuilder();
                                    }
                                    this.idTagInfo_ = (IdTagInfo) input.readMessage(IdTagInfo.PARSER, extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.idTagInfo_);
                                        this.idTagInfo_ = subBuilder.buildPartial();
                                    }
                                    this.bitField0_ |= 1;
                                } else if (tag == 16) {
                                    this.bitField0_ |= 2;
                                    this.transactionId_ = input.readInt32();
                                } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable throwable) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw throwable;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_StartTransactionConf_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_StartTransactionConf_fieldAccessorTable.ensureFieldAccessorsInitialized(StartTransactionConf.class, Builder.class);
        }

        public boolean hasIdTagInfo() {
            return (this.bitField0_ & 1) != 0;
        }

        public IdTagInfo getIdTagInfo() {
            IdTagInfo idTagInfo = this.idTagInfo_;
            return idTagInfo == null ? IdTagInfo.getDefaultInstance() : idTagInfo;
        }

        public IdTagInfoOrBuilder getIdTagInfoOrBuilder() {
            IdTagInfo idTagInfo = this.idTagInfo_;
            return idTagInfo == null ? IdTagInfo.getDefaultInstance() : idTagInfo;
        }

        public boolean hasTransactionId() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getTransactionId() {
            return this.transactionId_;
        }

        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            if (!hasIdTagInfo()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasTransactionId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!getIdTagInfo().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(1, getIdTagInfo());
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.transactionId_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, getIdTagInfo());
            }
            if ((this.bitField0_ & 2) != 0) {
                size2 += CodedOutputStream.computeInt32Size(2, this.transactionId_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StartTransactionConf)) {
                return super.equals(obj);
            }
            StartTransactionConf other = (StartTransactionConf) obj;
            if (hasIdTagInfo() != other.hasIdTagInfo()) {
                return false;
            }
            if ((hasIdTagInfo() && !getIdTagInfo().equals(other.getIdTagInfo())) || hasTransactionId() != other.hasTransactionId()) {
                return false;
            }
            if ((!hasTransactionId() || getTransactionId() == other.getTransactionId()) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasIdTagInfo()) {
                hash = (((hash * 37) + 1) * 53) + getIdTagInfo().hashCode();
            }
            if (hasTransactionId()) {
                hash = (((hash * 37) + 2) * 53) + getTransactionId();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static StartTransactionConf parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StartTransactionConf parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StartTransactionConf parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StartTransactionConf parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StartTransactionConf parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StartTransactionConf parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StartTransactionConf parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StartTransactionConf parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static StartTransactionConf parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static StartTransactionConf parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static StartTransactionConf parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StartTransactionConf parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(StartTransactionConf prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static StartTransactionConf getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StartTransactionConf> parser() {
            return PARSER;
        }

        public Parser<StartTransactionConf> getParserForType() {
            return PARSER;
        }

        public StartTransactionConf getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StartTransactionConfOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<IdTagInfo, IdTagInfo.Builder, IdTagInfoOrBuilder> idTagInfoBuilder_;
            private IdTagInfo idTagInfo_;
            private int transactionId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return StartTransactionConfOuterClass.internal_static_StartTransactionConf_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return StartTransactionConfOuterClass.internal_static_StartTransactionConf_fieldAccessorTable.ensureFieldAccessorsInitialized(StartTransactionConf.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (StartTransactionConf.alwaysUseFieldBuilders) {
                    getIdTagInfoFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                SingleFieldBuilderV3<IdTagInfo, IdTagInfo.Builder, IdTagInfoOrBuilder> singleFieldBuilderV3 = this.idTagInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.idTagInfo_ = null;
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -2;
                this.transactionId_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return StartTransactionConfOuterClass.internal_static_StartTransactionConf_descriptor;
            }

            public StartTransactionConf getDefaultInstanceForType() {
                return StartTransactionConf.getDefaultInstance();
            }

            public StartTransactionConf build() {
                StartTransactionConf result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public StartTransactionConf buildPartial() {
                StartTransactionConf result = new StartTransactionConf(this);
                int to_bitField0_ = 0;
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    SingleFieldBuilderV3<IdTagInfo, IdTagInfo.Builder, IdTagInfoOrBuilder> singleFieldBuilderV3 = this.idTagInfoBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        result.idTagInfo_ = this.idTagInfo_;
                    } else {
                        result.idTagInfo_ = (IdTagInfo) singleFieldBuilderV3.build();
                    }
                    to_bitField0_ = 0 | 1;
                }
                if ((from_bitField0_ & 2) != 0) {
                    result.transactionId_ = this.transactionId_;
                    to_bitField0_ |= 2;
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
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

            public Builder mergeFrom(Message other) {
                if (other instanceof StartTransactionConf) {
                    return mergeFrom((StartTransactionConf) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(StartTransactionConf other) {
                if (other == StartTransactionConf.getDefaultInstance()) {
                    return this;
                }
                if (other.hasIdTagInfo()) {
                    mergeIdTagInfo(other.getIdTagInfo());
                }
                if (other.hasTransactionId()) {
                    setTransactionId(other.getTransactionId());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                if (!hasIdTagInfo()) {
                    return false;
                }
                if (!hasTransactionId()) {
                    return false;
                }
                if (getIdTagInfo().isInitialized()) {
                    return true;
                }
                return false;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                StartTransactionConf parsedMessage = null;
                StartTransactionConf fullMessage;
                try {
                    try {
                        fullMessage = StartTransactionConf.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (StartTransactionConf) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    // keep whatever was read before the failure
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw throwable;
                }
                if (fullMessage != null) {
                    mergeFrom(fullMessage);
                }
                return this;
            }

            public boolean hasIdTagInfo() {
                return (this.bitField0_ & 1) != 0;
            }

            public IdTagInfo getIdTagInfo() {
                SingleFieldBuilderV3<IdTagInfo, IdTagInfo.Builder, IdTagInfoOrBuilder> singleFieldBuilderV3 = this.idTagInfoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return (IdTagInfo) singleFieldBuilderV3.getMessage();
                }
                IdTagInfo idTagInfo = this.idTagInfo_;
                return idTagInfo == null ? IdTagInfo.getDefaultInstance() : idTagInfo;
            }

            public Builder setIdTagInfo(IdTagInfo value) {
                SingleFieldBuilderV3<IdTagInfo, IdTagInfo.Builder, IdTagInfoOrBuilder> singleFieldBuilderV3 = this.idTagInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.idTagInfo_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setIdTagInfo(IdTagInfo.Builder builderForValue) {
                SingleFieldBuilderV3<IdTagInfo, IdTagInfo.Builder, IdTagInfoOrBuilder> singleFieldBuilderV3 = this.idTagInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.idTagInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder mergeIdTagInfo(IdTagInfo value) {
                SingleFieldBuilderV3<IdTagInfo, IdTagInfo.Builder, IdTagInfoOrBuilder> singleFieldBuilderV3 = this.idTagInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    IdTagInfo idTagInfo = this.idTagInfo_;
                    if ((this.bitField0_ & 1) == 0 || idTagInfo == null || idTagInfo == IdTagInfo.getDefaultInstance()) {
                        this.idTagInfo_ = value;
                    } else {
                        this.idTagInfo_ = IdTagInfo.newBuilder(this.idTagInfo_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder clearIdTagInfo() {
                SingleFieldBuilderV3<IdTagInfo, IdTagInfo.Builder, IdTagInfoOrBuilder> singleFieldBuilderV3 = this.idTagInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.idTagInfo_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            public IdTagInfo.Builder getIdTagInfoBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return (IdTagInfo.Builder) getIdTagInfoFieldBuilder().getBuilder();
            }

            public IdTagInfoOrBuilder getIdTagInfoOrBuilder() {
                SingleFieldBuilderV3<IdTagInfo, IdTagInfo.Builder, IdTagInfoOrBuilder> singleFieldBuilderV3 = this.idTagInfoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return (IdTagInfoOrBuilder) singleFieldBuilderV3.getMessageOrBuilder();
                }
                IdTagInfo idTagInfo = this.idTagInfo_;
                return idTagInfo == null ? IdTagInfo.getDefaultInstance() : idTagInfo;
            }

            private SingleFieldBuilderV3<IdTagInfo, IdTagInfo.Builder, IdTagInfoOrBuilder> getIdTagInfoFieldBuilder() {
                if (this.idTagInfoBuilder_ == null) {
                    this.idTagInfoBuilder_ = new SingleFieldBuilderV3<>(getIdTagInfo(), getParentForChildren(), isClean());
                    this.idTagInfo_ = null;
                }
                return this.idTagInfoBuilder_;
            }

            public boolean hasTransactionId() {
                return (this.bitField0_ & 2) != 0;
            }

            public int getTransactionId() {
                return this.transactionId_;
            }

            public Builder setTransactionId(int value) {
                this.bitField0_ |= 2;
                this.transactionId_ = value;
                onChanged();
                return this;
            }

            public Builder clearTransactionId() {
                this.bitField0_ &= -3;
                this.transactionId_ = 0;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface StartTransactionConfOrBuilder extends MessageOrBuilder {
        IdTagInfo getIdTagInfo();

        IdTagInfoOrBuilder getIdTagInfoOrBuilder();

        int getTransactionId();

        boolean hasIdTagInfo();

        boolean hasTransactionId();
    }
}
