/*
 * Defines one message with a required integer list version, a repeated list of
 * Types.AuthorizationData entries and a required two-value UpdateType, plus the descriptor wiring
 * that lets the protobuf runtime reflect over it. Incoming bytes go through the static parseFrom
 * overloads or PARSER, which all end in the private stream constructor. Outgoing messages are
 * assembled in Builder, frozen by build or buildPartial, and encoded by writeTo, with byte counts
 * from getSerializedSize. The outer class's static block must finish before any descriptor or
 * reflective accessor is used, and it loads Types's descriptor first because the list element type
 * is declared there. Built messages never change; Builder keeps the mutable state and shares its
 * list copy-on-write.
 */
package com.telbetro.smartchargepile.ocpp;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holder class only: the private constructor stops instantiation, so everything is reached through
 * static members and nested types.
 */
public final class SendLocalListReqOuterClass {
  private SendLocalListReqOuterClass() {}

  /**
   * Descriptor of the only message type in the file, taken from index 0 of the file descriptor's
   * message types in the static block below.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_SendLocalListReq_descriptor;
  /**
   * Maps each field to its reflective getters and setters. It is created with field names only and
   * is resolved lazily by ensureFieldAccessorsInitialized the first time
   * internalGetFieldAccessorTable is called.
   */
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_SendLocalListReq_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of SendLocalListReq.proto
    String[] descriptorData = {
      "\n\026SendLocalListReq.proto\032\013Types.proto\"\267\001\n" +
      "\020SendLocalListReq\022\023\n\013listVersion\030\001 \002(\005\0222" +
      "\n\026localAuthorizationList\030\002 \003(\0132\022.Authori" +
      "zationData\0220\n\nupdateType\030\003 \002(\0162\034.SendLoc" +
      "alListReq.UpdateType\"(\n\nUpdateType\022\020\n\014Di" +
      "fferential\020\000\022\010\n\004Full\020\001B#\n!com.telbetro.sm" +
      "artchargepile.ocpp"
    };
    // The dependency array must include Types's descriptor because the list element type lives in
    // that file; the build fails if a referenced type cannot be resolved.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          Types.getDescriptor(),
        });
    internal_static_SendLocalListReq_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are camel-cased field names in declaration order, and the runtime derives accessor
    // method names from them, so renaming a method such as getListVersion breaks reflective access
    // at first use.
    internal_static_SendLocalListReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_SendLocalListReq_descriptor,
        new String[] { "ListVersion", "LocalAuthorizationList", "UpdateType", });
    Types.getDescriptor();
  }

  /**
   * Widens to the lite overload; because the file declares no extensions, both overloads leave the
   * registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view shared by the message and its Builder, so code can read either one through the
   * same methods.
   */
  public interface SendLocalListReqOrBuilder extends
      MessageOrBuilder {

    /**
     * True only when field 1 was set. getListVersion returns 0 when it was not, so check this
     * first when 0 and absent must be told apart.
     */
    boolean hasListVersion();
    
    
    int getListVersion();
    
    
    java.util.List<Types.AuthorizationData> getLocalAuthorizationListList();
    
    
    Types.AuthorizationData getLocalAuthorizationList(int index);
    
    
    int getLocalAuthorizationListCount();
    
    
    java.util.List<? extends Types.AuthorizationDataOrBuilder> 
        getLocalAuthorizationListOrBuilderList();
    
    
    Types.AuthorizationDataOrBuilder getLocalAuthorizationListOrBuilder(
        int index);
    
    
    boolean hasUpdateType();
    
    
    /**
     * Never returns null: an unset field reads as Differential because its stored number is 0.
     */
    SendLocalListReq.UpdateType getUpdateType();
  }
  
  /**
   * Immutable message. Presence of the two scalar fields is tracked in bitField0_ with 0x1 for
   * listVersion and 0x2 for updateType; the list has no presence bit and is simply empty when
   * absent.
   */
  public  static final class SendLocalListReq extends
      GeneratedMessageV3 implements
      
      SendLocalListReqOrBuilder {
  private static final long serialVersionUID = 0L;
    /**
     * Used by Builder.buildPartial, which fills in the fields and presence bits after this
     * returns.
     */
    private SendLocalListReq(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Default state, and also the first step of parsing. The shared empty list avoids an
     * allocation for messages that carry no entries.
     */
    private SendLocalListReq() {
      localAuthorizationList_ = java.util.Collections.emptyList();
      updateType_ = 0;
    }
    
    /**
     * Lets the runtime create a fresh empty instance without going through a builder.
     */
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new SendLocalListReq();
    }
    
    public final UnknownFieldSet
    getUnknownFields() {
      return unknownFields;
    }
    /**
     * Reads tag-value pairs until the stream ends (tag 0) or parseUnknownField reports an
     * end-group tag. A tag is the field number times 8 plus the wire type, so 8, 18 and 24 are
     * fields 1, 2 and 3. Any other tag, including a known field with an unexpected wire type, is
     * kept in unknownFields and written back out unchanged.
     */
    private SendLocalListReq(
         CodedInputStream input,
         ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // Checking the registry up front makes the failure immediate instead of surfacing partway
      // through a nested message read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x2 marks that localAuthorizationList_ was replaced by a mutable list
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // If field 1 appears more than once, each occurrence overwrites the last, so the final
            // value wins.
            case 8: {
              bitField0_ |= 0x00000001;
              listVersion_ = input.readInt32();
              break;
            }
            // The first entry replaces the shared empty list with a private ArrayList; later
            // entries are appended in stream order.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                localAuthorizationList_ = new java.util.ArrayList<Types.AuthorizationData>();
                mutable_bitField0_ |= 0x00000002;
              }
              localAuthorizationList_.add(
                  input.readMessage(Types.AuthorizationData.PARSER, extensionRegistry));
              break;
            }
            // Numbers other than 0 and 1 are not dropped but kept as an unknown varint on field 3,
            // and hasUpdateType stays false. For example, a raw value of 7 is written back out as
            // field 3, but the message then fails isInitialized.
            case 24: {
              int rawValue = input.readEnum();
                @SuppressWarnings("deprecation")
              UpdateType value = UpdateType.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(3, rawValue);
              } else {
                bitField0_ |= 0x00000002;
                updateType_ = rawValue;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Plain I/O failures are wrapped so that every parse error surfaces as
        // InvalidProtocolBufferException.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so even an unfinished message exposes a read-only list
        // and a built unknown-field set.
        if (((mutable_bitField0_ & 0x00000002) != 0)) {
          localAuthorizationList_ = java.util.Collections.unmodifiableList(localAuthorizationList_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Same descriptor object that the outer class's static block stored; Builder returns it too.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return SendLocalListReqOuterClass.internal_static_SendLocalListReq_descriptor;
    }
    
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SendLocalListReqOuterClass.internal_static_SendLocalListReq_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SendLocalListReq.class, Builder.class);
    }
     
    
    /**
     * Wire numbers are fixed: Differential is 0 and Full is 1. Declaration order must match the
     * descriptor's value order, because getValueDescriptor and valueOf(descriptor) index by
     * position.
     */
    public enum UpdateType
        implements ProtocolMessageEnum {
      
      Differential(0),
      
      Full(1),
      ;
      
      
      public static final int Differential_VALUE = 0;
      
      public static final int Full_VALUE = 1;
      
      
      public final int getNumber() {
        return value;
      }
      
      
      
      @Deprecated
      public static UpdateType valueOf(int value) {
        return forNumber(value);
      }
      
      /**
       * Returns null rather than throwing for an unknown number. The parser treats null as
       * unrecognised and keeps the raw value as an unknown field.
       */
      public static UpdateType forNumber(int value) {
        switch (value) {
          case 0: return Differential;
          case 1: return Full;
          default: return null;
        }
      }
      
      public static Internal.EnumLiteMap<UpdateType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup the runtime uses to turn wire numbers into constants; it delegates to forNumber, so
       * both share one mapping.
       */
      private static final Internal.EnumLiteMap<
          UpdateType> internalValueMap =
            new Internal.EnumLiteMap<UpdateType>() {
              public UpdateType findValueByNumber(int number) {
                return UpdateType.forNumber(number);
              }
            };
      
      public final com.google.protobuf.Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        // Uses ordinal() as the index, which is correct only while the constants stay in
        // descriptor order.
        return getDescriptor().getValues().get(ordinal());
      }
      
      public final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      
      public static final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptor() {
        // The enum is the first (index 0) nested enum type of the message descriptor.
        return SendLocalListReq.getDescriptor().getEnumTypes().get(0);
      }
      
      /**
       * Cached once because values() returns a new array on every call.
       */
      private static final UpdateType[] VALUES = values();
      
      public static UpdateType valueOf(
          com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        // Rejects descriptors that belong to another enum, whose index could otherwise pick an
        // unrelated constant.
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }
      
      private final int value;
      
      private UpdateType(int value) {
        this.value = value;
      }
    }
    
    /**
     * Message presence bits: 0x1 means listVersion is set, 0x2 means updateType is set.
     */
    private int bitField0_;
    public static final int LISTVERSION_FIELD_NUMBER = 1;
    private int listVersion_;
    
    public boolean hasListVersion() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    
    public int getListVersion() {
      return listVersion_;
    }
    
    public static final int LOCALAUTHORIZATIONLIST_FIELD_NUMBER = 2;
    /**
     * Always either the shared empty list or an unmodifiable list, so the list getters can hand it
     * out directly without copying.
     */
    private java.util.List<Types.AuthorizationData> localAuthorizationList_;
    
    public java.util.List<Types.AuthorizationData> getLocalAuthorizationListList() {
      return localAuthorizationList_;
    }
    
    
    public java.util.List<? extends Types.AuthorizationDataOrBuilder> 
        getLocalAuthorizationListOrBuilderList() {
      return localAuthorizationList_;
    }
    
    public int getLocalAuthorizationListCount() {
      return localAuthorizationList_.size();
    }
    
    public Types.AuthorizationData getLocalAuthorizationList(int index) {
      return localAuthorizationList_.get(index);
    }
    
    
    public Types.AuthorizationDataOrBuilder getLocalAuthorizationListOrBuilder(
        int index) {
      return localAuthorizationList_.get(index);
    }
    
    public static final int UPDATETYPE_FIELD_NUMBER = 3;
    /**
     * Holds the raw wire number. getUpdateType converts it to a constant, while equals and
     * hashCode compare the number itself.
     */
    private int updateType_;
    
    public boolean hasUpdateType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    
    public UpdateType getUpdateType() {
      @SuppressWarnings("deprecation")
      UpdateType result = UpdateType.valueOf(updateType_);
      return result == null ? UpdateType.Differential : result;
    }
    
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means required data is missing, 1
     * means complete. Caching is sound because the message never changes.
     */
    private byte memoizedIsInitialized = -1;
    
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      
      // Both scalar fields are required. An empty list is acceptable, but every entry must itself
      // pass its own isInitialized.
      if (!hasListVersion()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasUpdateType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getLocalAuthorizationListCount(); i++) {
        if (!getLocalAuthorizationList(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes fields in number order 1, 2, 3 and then the unknown fields. Unset scalars are skipped
     * entirely, and each list entry is written as its own length-delimited field 2.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeInt32(1, listVersion_);
      }
      for (int i = 0; i < localAuthorizationList_.size(); i++) {
        output.writeMessage(2, localAuthorizationList_.get(i));
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeEnum(3, updateType_);
      }
      unknownFields.writeTo(output);
    }
    
    /**
     * Memoized in memoizedSize, where -1 means not yet computed. With listVersion 5, updateType
     * Full and no entries, field 1 takes one tag byte plus one value byte and field 3 does the
     * same, for 4 bytes. A negative listVersion takes 11 bytes, because int32 is sign-extended to
     * a ten-byte varint.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }
    
      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream
          .computeInt32Size(1, listVersion_);
      }
      for (int i = 0; i < localAuthorizationList_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, localAuthorizationList_.get(i));
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream
          .computeEnumSize(3, updateType_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }
    
    /**
     * Objects that are not this type fall through to the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof SendLocalListReq)) {
        return super.equals(obj);
      }
      SendLocalListReq other = (SendLocalListReq) obj;
      
      // Presence must match before values are compared, so a message with listVersion explicitly
      // set to 0 is not equal to one without it.
      if (hasListVersion() != other.hasListVersion()) return false;
      if (hasListVersion()) {
        if (getListVersion()
            != other.getListVersion()) return false;
      }
      // Lists are compared element by element in order, and unknown fields also take part in the
      // comparison below.
      if (!getLocalAuthorizationListList()
          .equals(other.getLocalAuthorizationListList())) return false;
      if (hasUpdateType() != other.hasUpdateType()) return false;
      if (hasUpdateType()) {
        if (updateType_ != other.updateType_) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }
    
    /**
     * Memoized in memoizedHashCode, where 0 means not computed, so a hash that genuinely equals 0
     * is recomputed on every call. With only listVersion 5 set, the steps after the descriptor are
     * hash = 37*hash + 1, then hash = 53*hash + 5.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasListVersion()) {
        hash = (37 * hash) + LISTVERSION_FIELD_NUMBER;
        hash = (53 * hash) + getListVersion();
      }
      // An empty list adds nothing, just like an unset scalar, which keeps the hash consistent
      // with equals.
      if (getLocalAuthorizationListCount() > 0) {
        hash = (37 * hash) + LOCALAUTHORIZATIONLIST_FIELD_NUMBER;
        hash = (53 * hash) + getLocalAuthorizationListList().hashCode();
      }
      if (hasUpdateType()) {
        hash = (37 * hash) + UPDATETYPE_FIELD_NUMBER;
        hash = (53 * hash) + updateType_;
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }
    
    /**
     * Every parseFrom overload goes through PARSER, whose parseFrom throws when a required field
     * is missing; PARSER.parsePartialFrom skips that check.
     */
    public static SendLocalListReq parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    
    public static SendLocalListReq parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static SendLocalListReq parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    
    public static SendLocalListReq parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static SendLocalListReq parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    
    public static SendLocalListReq parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    /**
     * The stream variants report read failures as IOException instead of wrapping them.
     */
    public static SendLocalListReq parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    
    public static SendLocalListReq parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    /**
     * Expects a varint length prefix before the message bytes, so several messages can be read one
     * after another from one stream.
     */
    public static SendLocalListReq parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    
    public static SendLocalListReq parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    
    public static SendLocalListReq parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    
    public static SendLocalListReq parseFrom(
        CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, for which toBuilder returns an empty Builder without
     * merging anything.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SendLocalListReq prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Any other message is copied in with mergeFrom, so the new Builder starts with its set
     * fields, its entries and its unknown fields.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }
    
    /**
     * Creates a builder attached to a parent, which is passed to the Builder(BuilderParent)
     * constructor.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    
    /**
     * Mutable counterpart of the message. Its bitField0_ uses 0x1 for listVersion, 0x2 to mean its
     * list is a private ArrayList it may modify, and 0x4 for updateType. Entries live either in
     * localAuthorizationList_ or, once nested builders are requested, in
     * localAuthorizationListBuilder_; only one of the two is in use at a time.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        
        SendLocalListReqOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return SendLocalListReqOuterClass.internal_static_SendLocalListReq_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SendLocalListReqOuterClass.internal_static_SendLocalListReq_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                SendLocalListReq.class, Builder.class);
      }
      
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      
      /**
       * When alwaysUseFieldBuilders is true, the list starts in nested-builder mode straight away.
       */
      private void maybeForceBuilderInitialization() {
        if (SendLocalListReq.alwaysUseFieldBuilders) {
          getLocalAuthorizationListFieldBuilder();
        }
      }
      
      /**
       * Resets every field and its presence bit. In nested-builder mode the list builder is
       * emptied in place instead of being replaced.
       */
      public Builder clear() {
        super.clear();
        listVersion_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (localAuthorizationListBuilder_ == null) {
          localAuthorizationList_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          localAuthorizationListBuilder_.clear();
        }
        updateType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return SendLocalListReqOuterClass.internal_static_SendLocalListReq_descriptor;
      }
      
      public SendLocalListReq getDefaultInstanceForType() {
        return SendLocalListReq.getDefaultInstance();
      }
      
      /**
       * Same as buildPartial, but throws if a required field is unset or any entry is incomplete.
       */
      public SendLocalListReq build() {
        SendLocalListReq result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies the fields into a new message and translates the presence bits. The plain list is
       * frozen and its mutable bit cleared, so the message and this Builder share it, and any
       * later edit here copies it first.
       */
      public SendLocalListReq buildPartial() {
        SendLocalListReq result = new SendLocalListReq(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.listVersion_ = listVersion_;
          to_bitField0_ |= 0x00000001;
        }
        if (localAuthorizationListBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)) {
            localAuthorizationList_ = java.util.Collections.unmodifiableList(localAuthorizationList_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.localAuthorizationList_ = localAuthorizationList_;
        } else {
          result.localAuthorizationList_ = localAuthorizationListBuilder_.build();
        }
        // Builder bit 0x4 (updateType) maps to message bit 0x2
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000002;
        }
        // updateType_ is copied even when unset; it is then 0, which matches the message default.
        result.updateType_ = updateType_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder clone() {
        return super.clone();
      }
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Only another SendLocalListReq takes the typed path. Any other message is merged field by
       * field through descriptors by the superclass.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof SendLocalListReq) {
          return mergeFrom((SendLocalListReq)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Set scalars in other overwrite those here, while unset ones leave them alone. Other's
       * entries are appended after the existing ones. Merging the default instance is a no-op.
       */
      public Builder mergeFrom(SendLocalListReq other) {
        if (other == SendLocalListReq.getDefaultInstance()) return this;
        if (other.hasListVersion()) {
          setListVersion(other.getListVersion());
        }
        if (localAuthorizationListBuilder_ == null) {
          if (!other.localAuthorizationList_.isEmpty()) {
            // Reuses other's immutable list instead of copying it; clearing the mutable bit makes
            // the next edit copy it first.
            if (localAuthorizationList_.isEmpty()) {
              localAuthorizationList_ = other.localAuthorizationList_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureLocalAuthorizationListIsMutable();
              localAuthorizationList_.addAll(other.localAuthorizationList_);
            }
            onChanged();
          }
        } else {
          if (!other.localAuthorizationList_.isEmpty()) {
            // An empty nested builder is discarded so that other's list can be adopted without
            // copying. A new one is created only if alwaysUseFieldBuilders is set.
            if (localAuthorizationListBuilder_.isEmpty()) {
              localAuthorizationListBuilder_.dispose();
              localAuthorizationListBuilder_ = null;
              localAuthorizationList_ = other.localAuthorizationList_;
              bitField0_ = (bitField0_ & ~0x00000002);
              localAuthorizationListBuilder_ = 
                SendLocalListReq.alwaysUseFieldBuilders ?
                   getLocalAuthorizationListFieldBuilder() : null;
            } else {
              localAuthorizationListBuilder_.addAllMessages(other.localAuthorizationList_);
            }
          }
        }
        if (other.hasUpdateType()) {
          setUpdateType(other.getUpdateType());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }
      
      /**
       * Applies the same rules as the message's check but without caching, because a Builder can
       * change between calls.
       */
      public final boolean isInitialized() {
        if (!hasListVersion()) {
          return false;
        }
        if (!hasUpdateType()) {
          return false;
        }
        for (int i = 0; i < getLocalAuthorizationListCount(); i++) {
          if (!getLocalAuthorizationList(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }
      
      /**
       * On a parse error, whatever was read before the failure is still merged in and then the
       * underlying IOException is rethrown, so this Builder may be left partly updated.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        SendLocalListReq parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (SendLocalListReq) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;
      
      private int listVersion_ ;
      
      public boolean hasListVersion() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      
      public int getListVersion() {
        return listVersion_;
      }
      
      /**
       * Marks the field as present even for 0, so an explicit 0 is written to the wire and
       * satisfies isInitialized.
       */
      public Builder setListVersion(int value) {
        bitField0_ |= 0x00000001;
        listVersion_ = value;
        onChanged();
        return this;
      }
      
      /**
       * Clears the presence bit, so build fails until listVersion is set again.
       */
      public Builder clearListVersion() {
        bitField0_ = (bitField0_ & ~0x00000001);
        listVersion_ = 0;
        onChanged();
        return this;
      }
      
      private java.util.List<Types.AuthorizationData> localAuthorizationList_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write step: the first mutation after the list was shared copies it into a private
       * ArrayList and sets bit 0x2; later mutations modify that copy directly.
       */
      private void ensureLocalAuthorizationListIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          localAuthorizationList_ = new java.util.ArrayList<Types.AuthorizationData>(localAuthorizationList_);
          bitField0_ |= 0x00000002;
         }
      }
      
      /**
       * Created lazily by getLocalAuthorizationListFieldBuilder; once it exists it holds the
       * entries and localAuthorizationList_ is null.
       */
      private RepeatedFieldBuilderV3<
          Types.AuthorizationData, Types.AuthorizationData.Builder, Types.AuthorizationDataOrBuilder> localAuthorizationListBuilder_;
      
      
      /**
       * In plain mode this returns a read-only view over the current list, so later edits through
       * this Builder can show through it. In nested-builder mode the field builder supplies the
       * list.
       */
      public java.util.List<Types.AuthorizationData> getLocalAuthorizationListList() {
        if (localAuthorizationListBuilder_ == null) {
          return java.util.Collections.unmodifiableList(localAuthorizationList_);
        } else {
          return localAuthorizationListBuilder_.getMessageList();
        }
      }
      
      
      public int getLocalAuthorizationListCount() {
        if (localAuthorizationListBuilder_ == null) {
          return localAuthorizationList_.size();
        } else {
          return localAuthorizationListBuilder_.getCount();
        }
      }
      
      
      public Types.AuthorizationData getLocalAuthorizationList(int index) {
        if (localAuthorizationListBuilder_ == null) {
          return localAuthorizationList_.get(index);
        } else {
          return localAuthorizationListBuilder_.getMessage(index);
        }
      }
      
      
      /**
       * Plain mode rejects null before copying the list; in nested-builder mode the field builder
       * does its own checks. The index must already exist, as with List.set.
       */
      public Builder setLocalAuthorizationList(
          int index, Types.AuthorizationData value) {
        if (localAuthorizationListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLocalAuthorizationListIsMutable();
          localAuthorizationList_.set(index, value);
          onChanged();
        } else {
          localAuthorizationListBuilder_.setMessage(index, value);
        }
        return this;
      }
      
      
      /**
       * The given builder is built immediately, so later changes to it do not affect this list.
       */
      public Builder setLocalAuthorizationList(
          int index, Types.AuthorizationData.Builder builderForValue) {
        if (localAuthorizationListBuilder_ == null) {
          ensureLocalAuthorizationListIsMutable();
          localAuthorizationList_.set(index, builderForValue.build());
          onChanged();
        } else {
          localAuthorizationListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      
      
      public Builder addLocalAuthorizationList(Types.AuthorizationData value) {
        if (localAuthorizationListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLocalAuthorizationListIsMutable();
          localAuthorizationList_.add(value);
          onChanged();
        } else {
          localAuthorizationListBuilder_.addMessage(value);
        }
        return this;
      }
      
      
      public Builder addLocalAuthorizationList(
          int index, Types.AuthorizationData value) {
        if (localAuthorizationListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLocalAuthorizationListIsMutable();
          localAuthorizationList_.add(index, value);
          onChanged();
        } else {
          localAuthorizationListBuilder_.addMessage(index, value);
        }
        return this;
      }
      
      
      public Builder addLocalAuthorizationList(
          Types.AuthorizationData.Builder builderForValue) {
        if (localAuthorizationListBuilder_ == null) {
          ensureLocalAuthorizationListIsMutable();
          localAuthorizationList_.add(builderForValue.build());
          onChanged();
        } else {
          localAuthorizationListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      
      
      public Builder addLocalAuthorizationList(
          int index, Types.AuthorizationData.Builder builderForValue) {
        if (localAuthorizationListBuilder_ == null) {
          ensureLocalAuthorizationListIsMutable();
          localAuthorizationList_.add(index, builderForValue.build());
          onChanged();
        } else {
          localAuthorizationListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      
      
      /**
       * Null elements are handled by AbstractMessageLite.Builder.addAll rather than checked here.
       */
      public Builder addAllLocalAuthorizationList(
          Iterable<? extends Types.AuthorizationData> values) {
        if (localAuthorizationListBuilder_ == null) {
          ensureLocalAuthorizationListIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, localAuthorizationList_);
          onChanged();
        } else {
          localAuthorizationListBuilder_.addAllMessages(values);
        }
        return this;
      }
      
      
      /**
       * Switches back to the shared empty list instead of clearing in place, so a list already
       * shared with a built message is left untouched.
       */
      public Builder clearLocalAuthorizationList() {
        if (localAuthorizationListBuilder_ == null) {
          localAuthorizationList_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          localAuthorizationListBuilder_.clear();
        }
        return this;
      }
      
      
      public Builder removeLocalAuthorizationList(int index) {
        if (localAuthorizationListBuilder_ == null) {
          ensureLocalAuthorizationListIsMutable();
          localAuthorizationList_.remove(index);
          onChanged();
        } else {
          localAuthorizationListBuilder_.remove(index);
        }
        return this;
      }
      
      
      /**
       * Switches the list into nested-builder mode, after which reads and writes go through the
       * field builder.
       */
      public Types.AuthorizationData.Builder getLocalAuthorizationListBuilder(
          int index) {
        return getLocalAuthorizationListFieldBuilder().getBuilder(index);
      }
      
      
      public Types.AuthorizationDataOrBuilder getLocalAuthorizationListOrBuilder(
          int index) {
        if (localAuthorizationListBuilder_ == null) {
          return localAuthorizationList_.get(index);  } else {
          return localAuthorizationListBuilder_.getMessageOrBuilder(index);
        }
      }
      
      
      public java.util.List<? extends Types.AuthorizationDataOrBuilder> 
           getLocalAuthorizationListOrBuilderList() {
        if (localAuthorizationListBuilder_ != null) {
          return localAuthorizationListBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(localAuthorizationList_);
        }
      }
      
      
      /**
       * Appends an entry that starts as the default AuthorizationData and returns its builder for
       * in-place editing; this also switches to nested-builder mode.
       */
      public Types.AuthorizationData.Builder addLocalAuthorizationListBuilder() {
        return getLocalAuthorizationListFieldBuilder().addBuilder(
            Types.AuthorizationData.getDefaultInstance());
      }
      
      
      public Types.AuthorizationData.Builder addLocalAuthorizationListBuilder(
          int index) {
        return getLocalAuthorizationListFieldBuilder().addBuilder(
            index, Types.AuthorizationData.getDefaultInstance());
      }
      
      
      public java.util.List<Types.AuthorizationData.Builder> 
           getLocalAuthorizationListBuilderList() {
        return getLocalAuthorizationListFieldBuilder().getBuilderList();
      }
      /**
       * Hands the current list to a new field builder, passing bit 0x2 so it knows whether the
       * list is already private or must be copied before any change. Setting
       * localAuthorizationList_ to null afterwards leaves the field builder as the only holder of
       * the entries.
       */
      private RepeatedFieldBuilderV3<
          Types.AuthorizationData, Types.AuthorizationData.Builder, Types.AuthorizationDataOrBuilder> 
          getLocalAuthorizationListFieldBuilder() {
        if (localAuthorizationListBuilder_ == null) {
          localAuthorizationListBuilder_ = new RepeatedFieldBuilderV3<
              Types.AuthorizationData, Types.AuthorizationData.Builder, Types.AuthorizationDataOrBuilder>(
                  localAuthorizationList_,
                  ((bitField0_ & 0x00000002) != 0),
                  getParentForChildren(),
                  isClean());
          localAuthorizationList_ = null;
        }
        return localAuthorizationListBuilder_;
      }
      
      /**
       * Raw wire number. Its presence bit in the Builder is 0x4, not 0x2 as in the message.
       */
      private int updateType_ = 0;
      
      public boolean hasUpdateType() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      
      /**
       * Uses the same fallback as the message, so an unset field reads as Differential.
       */
      public UpdateType getUpdateType() {
        @SuppressWarnings("deprecation")
        UpdateType result = UpdateType.valueOf(updateType_);
        return result == null ? UpdateType.Differential : result;
      }
      
      /**
       * Stores the constant's wire number, so only the two declared values can be set through this
       * method.
       */
      public Builder setUpdateType(UpdateType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        updateType_ = value.getNumber();
        onChanged();
        return this;
      }
      
      /**
       * Resets the value to 0, which reads back as Differential, but hasUpdateType becomes false,
       * so build fails until it is set again.
       */
      public Builder clearUpdateType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        updateType_ = 0;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }
      
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }
    
    /**
     * Shared empty message, created once during class initialization. It is the starting point for
     * newBuilder and the no-op check in mergeFrom.
     */
    private static final SendLocalListReq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SendLocalListReq();
    }
    public static SendLocalListReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    
    /**
     * Every parse entry point ends in the stream constructor. parsePartialFrom does not check
     * required fields; that check is left to the parser's parseFrom methods.
     */
    @Deprecated public static final Parser<SendLocalListReq>
        PARSER = new AbstractParser<SendLocalListReq>() {
      public SendLocalListReq parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new SendLocalListReq(input, extensionRegistry);
      }
    };
    
    public static Parser<SendLocalListReq> parser() {
      return PARSER;
    }
    
    @Override
    public Parser<SendLocalListReq> getParserForType() {
      return PARSER;
    }
    
    public SendLocalListReq getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
    
  }
  
}
