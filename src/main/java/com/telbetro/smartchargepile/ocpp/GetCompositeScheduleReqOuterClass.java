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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetCompositeScheduleReqOuterClass {
   private GetCompositeScheduleReqOuterClass() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001dGetCompositeScheduleReq.proto\u001a\u000bTypes.proto\"q\n\u0017GetCompositeScheduleReq\u0012\u0013\n\u000bconnectorId\u0018\u0001 \u0002(\u0005\u0012\u0010\n\bduration\u0018\u0002 \u0002(\u0005\u0012/\n\u0010chargingRateUnit\u0018\u0003 \u0001(\u000e2\u0015.ChargingRateUnitTypeB\"\n com.x_cheng.smartchargepile.ocpp"}, new Descriptors.FileDescriptor[]{Types.getDescriptor()});
   private static final Descriptors.Descriptor internal_static_GetCompositeScheduleReq_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_GetCompositeScheduleReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_GetCompositeScheduleReq_descriptor, new String[]{"ConnectorId", "Duration", "ChargingRateUnit"});

   static {
      Types.getDescriptor();
   }

   public static final class GetCompositeScheduleReq extends GeneratedMessageV3 implements GetCompositeScheduleReqOuterClass.GetCompositeScheduleReqOrBuilder {
      private static final long serialVersionUID = 0L;
      private int bitField0_;
      public static final int CONNECTORID_FIELD_NUMBER = 1;
      private int connectorId_;
      public static final int DURATION_FIELD_NUMBER = 2;
      private int duration_;
      public static final int CHARGINGRATEUNIT_FIELD_NUMBER = 3;
      private int chargingRateUnit_;
      private byte memoizedIsInitialized;
      private static final GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq DEFAULT_INSTANCE = new GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq();
      @Deprecated
      public static final Parser<GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq> PARSER = new AbstractParser<GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq>() {
         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq(input, extensionRegistry);
         }
      };

      private GetCompositeScheduleReq(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private GetCompositeScheduleReq() {
         this.memoizedIsInitialized = -1;
         this.chargingRateUnit_ = 0;
      }

      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private GetCompositeScheduleReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            boolean done = false;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
               while(!done) {
                  int tag = input.readTag();
                  int rawValue;
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 8:
                     this.bitField0_ |= 1;
                     this.connectorId_ = input.readInt32();
                     break;
                  case 16:
                     this.bitField0_ |= 2;
                     this.duration_ = input.readInt32();
                     break;
                  case 24:
                     rawValue = input.readEnum();
                     int rawValue2 = rawValue;
                     if (Types.ChargingRateUnitType.valueOf(rawValue) == null) {
                        unknownFields.mergeVarintField(3, rawValue2);
                     } else {
                        this.bitField0_ |= 4;
                        this.chargingRateUnit_ = rawValue;
                     }
                     break;
                  default:
                     if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
               this.unknownFields = unknownFields.build();
               this.makeExtensionsImmutable();
            }

         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return GetCompositeScheduleReqOuterClass.internal_static_GetCompositeScheduleReq_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return GetCompositeScheduleReqOuterClass.internal_static_GetCompositeScheduleReq_fieldAccessorTable.ensureFieldAccessorsInitialized(GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.class, GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder.class);
      }

      public boolean hasConnectorId() {
         return (this.bitField0_ & 1) != 0;
      }

      public int getConnectorId() {
         return this.connectorId_;
      }

      public boolean hasDuration() {
         return (this.bitField0_ & 2) != 0;
      }

      public int getDuration() {
         return this.duration_;
      }

      public boolean hasChargingRateUnit() {
         return (this.bitField0_ & 4) != 0;
      }

      public Types.ChargingRateUnitType getChargingRateUnit() {
         Types.ChargingRateUnitType result = Types.ChargingRateUnitType.valueOf(this.chargingRateUnit_);
         return result == null ? Types.ChargingRateUnitType.W : result;
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else if (!this.hasConnectorId()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (!this.hasDuration()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.connectorId_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.duration_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeEnum(3, this.chargingRateUnit_);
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
               size += CodedOutputStream.computeInt32Size(1, this.connectorId_);
            }

            if ((this.bitField0_ & 2) != 0) {
               size += CodedOutputStream.computeInt32Size(2, this.duration_);
            }

            if ((this.bitField0_ & 4) != 0) {
               size += CodedOutputStream.computeEnumSize(3, this.chargingRateUnit_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq)) {
            return super.equals(obj);
         } else {
            GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq other = (GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq)obj;
            if (this.hasConnectorId() != other.hasConnectorId()) {
               return false;
            } else if (this.hasConnectorId() && this.getConnectorId() != other.getConnectorId()) {
               return false;
            } else if (this.hasDuration() != other.hasDuration()) {
               return false;
            } else if (this.hasDuration() && this.getDuration() != other.getDuration()) {
               return false;
            } else if (this.hasChargingRateUnit() != other.hasChargingRateUnit()) {
               return false;
            } else if (this.hasChargingRateUnit() && this.chargingRateUnit_ != other.chargingRateUnit_) {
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
            int hash = 779;
            hash += getDescriptor().hashCode();
            if (this.hasConnectorId()) {
               hash = hash * 37 + 1;
               hash = hash * 53 + this.getConnectorId();
            }

            if (this.hasDuration()) {
               hash = hash * 37 + 2;
               hash = hash * 53 + this.getDuration();
            }

            if (this.hasChargingRateUnit()) {
               hash = hash * 37 + 3;
               hash = hash * 53 + this.chargingRateUnit_;
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder newBuilderForType() {
         return newBuilder();
      }

      public static GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder newBuilder(GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder toBuilder() {
         return DEFAULT_INSTANCE == this ? new GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder() : (new GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder()).mergeFrom(this);
      }

      protected GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder builder = new GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder(parent);
         return builder;
      }

      public static GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq> parser() {
         return PARSER;
      }

      public Parser<GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq> getParserForType() {
         return PARSER;
      }

      public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder> implements GetCompositeScheduleReqOuterClass.GetCompositeScheduleReqOrBuilder {
         private int bitField0_;
         private int connectorId_;
         private int duration_;
         private int chargingRateUnit_;

         public static final Descriptors.Descriptor getDescriptor() {
            return GetCompositeScheduleReqOuterClass.internal_static_GetCompositeScheduleReq_descriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GetCompositeScheduleReqOuterClass.internal_static_GetCompositeScheduleReq_fieldAccessorTable.ensureFieldAccessorsInitialized(GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.class, GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder.class);
         }

         private Builder() {
            this.chargingRateUnit_ = 0;
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.chargingRateUnit_ = 0;
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.alwaysUseFieldBuilders) {
            }

         }

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder clear() {
            super.clear();
            this.connectorId_ = 0;
            this.bitField0_ &= -2;
            this.duration_ = 0;
            this.bitField0_ &= -3;
            this.chargingRateUnit_ = 0;
            this.bitField0_ &= -5;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return GetCompositeScheduleReqOuterClass.internal_static_GetCompositeScheduleReq_descriptor;
         }

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq getDefaultInstanceForType() {
            return GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.getDefaultInstance();
         }

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq build() {
            GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq buildPartial() {
            GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq result = new GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
               result.connectorId_ = this.connectorId_;
               to_bitField0_ |= 1;
            }

            if ((from_bitField0_ & 2) != 0) {
               result.duration_ = this.duration_;
               to_bitField0_ |= 2;
            }

            if ((from_bitField0_ & 4) != 0) {
               to_bitField0_ |= 4;
            }

            result.chargingRateUnit_ = this.chargingRateUnit_;
            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder clone() {
            return super.clone();
         }

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder mergeFrom(Message other) {
            if (other instanceof GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq) {
               return this.mergeFrom((GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder mergeFrom(GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq other) {
            if (other == GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasConnectorId()) {
                  this.setConnectorId(other.getConnectorId());
               }

               if (other.hasDuration()) {
                  this.setDuration(other.getDuration());
               }

               if (other.hasChargingRateUnit()) {
                  this.setChargingRateUnit(other.getChargingRateUnit());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            if (!this.hasConnectorId()) {
               return false;
            } else if (!this.hasDuration()) {
               return false;
            } else {
               return true;
            }
         }

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq parsedMessage = null;

            try {
               parsedMessage = GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq)e.getUnfinishedMessage();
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

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder setConnectorId(int value) {
            this.bitField0_ |= 1;
            this.connectorId_ = value;
            this.onChanged();
            return this;
         }

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder clearConnectorId() {
            this.bitField0_ &= -2;
            this.connectorId_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasDuration() {
            return (this.bitField0_ & 2) != 0;
         }

         public int getDuration() {
            return this.duration_;
         }

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder setDuration(int value) {
            this.bitField0_ |= 2;
            this.duration_ = value;
            this.onChanged();
            return this;
         }

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder clearDuration() {
            this.bitField0_ &= -3;
            this.duration_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasChargingRateUnit() {
            return (this.bitField0_ & 4) != 0;
         }

         public Types.ChargingRateUnitType getChargingRateUnit() {
            Types.ChargingRateUnitType result = Types.ChargingRateUnitType.valueOf(this.chargingRateUnit_);
            return result == null ? Types.ChargingRateUnitType.W : result;
         }

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder setChargingRateUnit(Types.ChargingRateUnitType value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 4;
               this.chargingRateUnit_ = value.getNumber();
               this.onChanged();
               return this;
            }
         }

         public GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder clearChargingRateUnit() {
            this.bitField0_ &= -5;
            this.chargingRateUnit_ = 0;
            this.onChanged();
            return this;
         }

         public final GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }
      }
   }

   public interface GetCompositeScheduleReqOrBuilder extends MessageOrBuilder {
      boolean hasConnectorId();

      int getConnectorId();

      boolean hasDuration();

      int getDuration();

      boolean hasChargingRateUnit();

      Types.ChargingRateUnitType getChargingRateUnit();
   }
}
