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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RemoteStopTransactionConfOuterClass {
   private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001fRemoteStopTransactionConf.proto\"\u0092\u0001\n\u0019RemoteStopTransactionConf\u0012@\n\u0006status\u0018\u0001 \u0002(\u000e20.RemoteStopTransactionConf.RemoteStartStopStatus\"3\n\u0015RemoteStartStopStatus\u0012\f\n\bAccepted\u0010\0\u0012\f\n\bRejected\u0010\u0001B\"\n com.x_cheng.smartchargepile.ocpp"}, new Descriptors.FileDescriptor[0]);
   private static final Descriptors.Descriptor internal_static_RemoteStopTransactionConf_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_RemoteStopTransactionConf_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_RemoteStopTransactionConf_descriptor, new String[]{"Status"});

   private RemoteStopTransactionConfOuterClass() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public interface RemoteStopTransactionConfOrBuilder extends MessageOrBuilder {
      boolean hasStatus();

      RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus getStatus();
   }

   public static final class RemoteStopTransactionConf extends GeneratedMessageV3 implements RemoteStopTransactionConfOuterClass.RemoteStopTransactionConfOrBuilder {
      private static final long serialVersionUID = 0L;
      private int bitField0_;
      public static final int STATUS_FIELD_NUMBER = 1;
      private int status_;
      private byte memoizedIsInitialized;
      private static final RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf DEFAULT_INSTANCE = new RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf();
      /** @deprecated */
      @Deprecated
      public static final Parser<RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf> PARSER = new AbstractParser<RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf>() {
         public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf(input, extensionRegistry);
         }
      };

      private RemoteStopTransactionConf(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private RemoteStopTransactionConf() {
         this.memoizedIsInitialized = -1;
         this.status_ = 0;
      }

      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private RemoteStopTransactionConf(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
               while(!done) {
                  int tag = input.readTag();
                  int rawValue;
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 8:
                     rawValue = input.readEnum();
                     // unrecognised enum numbers are kept as unknown fields
                     if (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus.valueOf(rawValue) == null) {
                        unknownFieldsBuilder.mergeVarintField(1, rawValue);
                     } else {
                        this.bitField0_ |= 1;
                        this.status_ = rawValue;
                     }
                     break;
                  default:
                     if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
               this.unknownFields = unknownFieldsBuilder.build();
               this.makeExtensionsImmutable();
            }

         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return RemoteStopTransactionConfOuterClass.internal_static_RemoteStopTransactionConf_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return RemoteStopTransactionConfOuterClass.internal_static_RemoteStopTransactionConf_fieldAccessorTable.ensureFieldAccessorsInitialized(RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.class, RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder.class);
      }

      public boolean hasStatus() {
         return (this.bitField0_ & 1) != 0;
      }

      public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus getStatus() {
         RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus result = RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus.valueOf(this.status_);
         return result == null ? RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus.Accepted : result;
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else if (!this.hasStatus()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) != 0) {
            output.writeEnum(1, this.status_);
         }

         this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
               size += CodedOutputStream.computeEnumSize(1, this.status_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(final Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf)) {
            return super.equals(obj);
         } else {
            RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf other = (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf)obj;
            if (this.hasStatus() != other.hasStatus()) {
               return false;
            } else if (this.hasStatus() && this.status_ != other.status_) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            if (this.hasStatus()) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.status_;
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf)PARSER.parseFrom(data);
      }

      public static RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf)PARSER.parseFrom(data, extensionRegistry);
      }

      public static RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf)PARSER.parseFrom(data);
      }

      public static RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf)PARSER.parseFrom(data, extensionRegistry);
      }

      public static RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf)PARSER.parseFrom(data);
      }

      public static RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf)PARSER.parseFrom(data, extensionRegistry);
      }

      public static RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf parseFrom(InputStream input) throws IOException {
         return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf parseDelimitedFrom(InputStream input) throws IOException {
         return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf parseFrom(CodedInputStream input) throws IOException {
         return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder newBuilderForType() {
         return newBuilder();
      }

      public static RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder newBuilder(RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder() : (new RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder()).mergeFrom(this);
      }

      protected RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder builder = new RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder(parent);
         return builder;
      }

      public static RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf> parser() {
         return PARSER;
      }

      public Parser<RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf> getParserForType() {
         return PARSER;
      }

      public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder> implements RemoteStopTransactionConfOuterClass.RemoteStopTransactionConfOrBuilder {
         private int bitField0_;
         private int status_;

         public static final Descriptors.Descriptor getDescriptor() {
            return RemoteStopTransactionConfOuterClass.internal_static_RemoteStopTransactionConf_descriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RemoteStopTransactionConfOuterClass.internal_static_RemoteStopTransactionConf_fieldAccessorTable.ensureFieldAccessorsInitialized(RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.class, RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder.class);
         }

         private Builder() {
            this.status_ = 0;
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.status_ = 0;
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.alwaysUseFieldBuilders) {
               ;
            }

         }

         public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder clear() {
            super.clear();
            this.status_ = 0;
            this.bitField0_ &= -2;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return RemoteStopTransactionConfOuterClass.internal_static_RemoteStopTransactionConf_descriptor;
         }

         public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf getDefaultInstanceForType() {
            return RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.getDefaultInstance();
         }

         public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf build() {
            RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf buildPartial() {
            RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf result = new RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf(this);
            int toBitField0 = 0;
            if ((this.bitField0_ & 1) != 0) {
               toBitField0 = 1;
            }

            result.status_ = this.status_;
            result.bitField0_ = toBitField0;
            this.onBuilt();
            return result;
         }

         public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder clone() {
            return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder)super.clone();
         }

         public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder)super.setField(field, value);
         }

         public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder clearField(Descriptors.FieldDescriptor field) {
            return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder)super.clearField(field);
         }

         public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder)super.clearOneof(oneof);
         }

         public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder)super.setRepeatedField(field, index, value);
         }

         public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder)super.addRepeatedField(field, value);
         }

         public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder mergeFrom(Message other) {
            if (other instanceof RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf) {
               return this.mergeFrom((RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder mergeFrom(RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf other) {
            if (other == RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasStatus()) {
                  this.setStatus(other.getStatus());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            if (!this.hasStatus()) {
               return false;
            } else {
               return true;
            }
         }

         public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf parsedMessage = null;

            try {
               parsedMessage = (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf)RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasStatus() {
            return (this.bitField0_ & 1) != 0;
         }

         public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus getStatus() {
            RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus result = RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus.valueOf(this.status_);
            return result == null ? RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus.Accepted : result;
         }

         public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder setStatus(RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.status_ = value.getNumber();
               this.onChanged();
               return this;
            }
         }

         public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder clearStatus() {
            this.bitField0_ &= -2;
            this.status_ = 0;
            this.onChanged();
            return this;
         }

         public final RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder)super.setUnknownFields(unknownFields);
         }

         public final RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.Builder)super.mergeUnknownFields(unknownFields);
         }
      }

      public static enum RemoteStartStopStatus implements ProtocolMessageEnum {
         Accepted(0),
         Rejected(1);

         public static final int Accepted_VALUE = 0;
         public static final int Rejected_VALUE = 1;
         private static final Internal.EnumLiteMap<RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus> internalValueMap = new Internal.EnumLiteMap<RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus>() {
            public RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus findValueByNumber(int number) {
               return RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus.forNumber(number);
            }
         };
         private static final RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus[] VALUES = values();
         private final int value;

         public final int getNumber() {
            return this.value;
         }

         /** @deprecated */
         @Deprecated
         public static RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus valueOf(int value) {
            return forNumber(value);
         }

         public static RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus forNumber(int value) {
            switch(value) {
            case 0:
               return Accepted;
            case 1:
               return Rejected;
            default:
               return null;
            }
         }

         public static Internal.EnumLiteMap<RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus> internalGetValueMap() {
            return internalValueMap;
         }

         public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.ordinal());
         }

         public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
         }

         public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.getDescriptor().getEnumTypes().get(0);
         }

         public static RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.RemoteStartStopStatus valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
               throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
               return VALUES[desc.getIndex()];
            }
         }

         private RemoteStartStopStatus(int value) {
            this.value = value;
         }
      }
   }
}
