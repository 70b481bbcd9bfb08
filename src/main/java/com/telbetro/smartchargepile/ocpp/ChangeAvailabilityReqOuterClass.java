/*
 * Defines an immutable protobuf message with an unsigned connector number and an availability enum
 * (Inoperative or Operative), along with its mutable Builder, a parser and the descriptor used for
 * reflection. Values come in either through Builder setters followed by build(), or through
 * PARSER, which runs the stream constructor until end of input. Both paths set presence bits in
 * bitField0_. has-methods, isInitialized, writeTo, getSerializedSize, equals and hashCode all read
 * only the fields whose bits are set. A message counts as initialized only when both fields are
 * present. The static block at the bottom builds the descriptors when the outer class loads, and
 * every getDescriptor and reflective accessor depends on it.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the message, its OrBuilder interface and the shared descriptor state. The private
 * constructor means it is never instantiated.
 */
public final class ChangeAvailabilityReqOuterClass {

  /**
   * Presence of each field is tracked in bitField0_, with bit 0x1 for connectorId_ and bit 0x2 for
   * type_. An unset field reads as 0 or as Inoperative, so only the has-methods tell set from
   * unset.
   */
  public static final class ChangeAvailabilityReq extends GeneratedMessageV3 implements ChangeAvailabilityReqOrBuilder {
    /**
     * Used by Builder.buildPartial, which copies the field values and presence bits in after this
     * call. The superclass takes the builder's unknown fields.
     */
    private ChangeAvailabilityReq(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and as the starting state for stream parsing. bitField0_ stays 0,
     * so nothing counts as present.
     */
    private ChangeAvailabilityReq() {
      type_ = 0;
    }

    @Override
    protected Object newInstance(UnusedPrivateParameter unusedPrivateParameter) {
      return new ChangeAvailabilityReq();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. A tag is the
     * field number shifted left by 3, ORed with the wire type, so 8 is field 1 as a varint and 16
     * is field 2 as a varint.
     */
    private ChangeAvailabilityReq(CodedInputStream cis, ExtensionRegistryLite err) throws InvalidProtocolBufferException {
      this();
      if (err == null) {
        throw new NullPointerException();
      }
      // Unrecognised fields are kept here instead of dropped, so writeTo can emit them again
      // unchanged.
      UnknownFieldSet.Builder ufs = UnknownFieldSet.newBuilder();
      boolean ise = false;
      try {
        while (!ise) {
          int i = cis.readTag();
          switch (i) {
            case 0:ise=true; break;
            case 8:// connectorId_
              bitField0_ |= 0x00000001;
              // readUInt32 returns the raw 32 bits as a Java int, so a wire value of 4294967295
              // reads as -1 in getConnectorId.
              connectorId_ = cis.readUInt32();
              break;
            case 16:
              // A number outside the enum, such as 7, is not stored in type_. It is kept as an
              // unknown varint under field 2 instead. If no earlier valid type was read, hasType
              // stays false and the message fails isInitialized.
              int rawValue = cis.readEnum();
              AvailabilityType ae = AvailabilityType.valueOf(rawValue);
              if (ae == null) {
                ufs.mergeVarintField(2, rawValue);
              }else {
                bitField0_ |= 0x00000002;
                type_ = rawValue;
              }
              break;
            default:
              // Any other tag is stored in ufs or skipped. A false return (an end-group tag) ends
              // the loop.
              if (!parseUnknownField(cis, ufs, err, i)) {
                ise = true;
              }
              break;
          }
        }
      }catch (InvalidProtocolBufferException e) {
        // The partly filled message travels with the exception, so Builder.mergeFrom can keep what
        // was read before the failure.
        throw e.setUnfinishedMessage(this);
      }catch (java.io.IOException e) {
        // Other I/O errors are wrapped, so callers of this constructor only ever see
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      }finally {
        // Runs on both success and failure, so an unfinished message attached to an exception
        // still carries the unknown fields read so far.
        unknownFields = ufs.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return ChangeAvailabilityReqOuterClass.internal_static_ChangeAvailabilityReq_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the accessor names from the static block to this class
     * and Builder on first reflective use.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ChangeAvailabilityReqOuterClass.internal_static_ChangeAvailabilityReq_fieldAccessorTable
          .ensureFieldAccessorsInitialized(ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.class, ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder.class);
    }

    /**
     * Holds its own field copies and presence bits. build() copies them into a new message, so
     * setter calls made afterwards do not change messages already built.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder> implements ChangeAvailabilityReqOuterClass.ChangeAvailabilityReqOrBuilder {

      public static final Descriptors.Descriptor getDescriptor() {
        return ChangeAvailabilityReqOuterClass.internal_static_ChangeAvailabilityReq_descriptor;
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ChangeAvailabilityReqOuterClass.internal_static_ChangeAvailabilityReq_fieldAccessorTable
            .ensureFieldAccessorsInitialized(ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.class, ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder.class);
      }

      // Construct using ChangeAvailabilityReq.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Constructor for a builder nested under a parent builder; changes are reported to the
       * parent through onChanged.
       */
      private Builder(BuilderParent bp) {
        super(bp);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.alwaysUseFieldBuilders) {
        }
      }

      /**
       * Resets both values and clears both presence bits. build() will then fail until both fields
       * are set again.
       */
      @Override
      public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder clear() {
        super.clear();
        connectorId_= 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        type_= 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ChangeAvailabilityReqOuterClass.internal_static_ChangeAvailabilityReq_descriptor;
      }

      @Override
      public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq getDefaultInstanceForType() {
        return ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.getDefaultInstance();
      }

      /**
       * Both fields are required. This throws if either is unset, while buildPartial returns the
       * message regardless.
       */
      @Override
      public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq build() {
        ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq buildPartial() {
        // tbi collects the presence bits that become the message's bitField0_. type_ is copied
        // even when unset, which is harmless because clearType leaves it at 0. Example: after only
        // setConnectorId(3), the result has connectorId 3, type_ 0, bitField0_ 0x1 and hasType
        // false.
        ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq result = new ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq(this);
        int bf0 = bitField0_;
        int tbi = 0;
        if (((bf0 & 0x00000001) != 0)) {
          result.connectorId_= connectorId_;
          tbi |= 0x00000001;
        }
        if (((bf0 & 0x00000002) != 0)) {
          tbi |= 0x00000002;
        }
        result.type_= type_;
        result.bitField0_= tbi;
        onBuilt();
        return result;
      }

      @Override
      public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder clone() {
        return super.clone();
      }

      @Override
      public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      @Override
      public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      /**
       * A message of the same type takes the field-by-field merge below. Any other Message is
       * merged by the superclass through its descriptor.
       */
      @Override
      public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder mergeFrom(Message other) {
        if (other instanceof ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq) {
          return mergeFrom((ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq)other);
        }else {
          super.mergeFrom(other);
        }
        return this;
      }

      /**
       * Only fields set in other overwrite this builder's values, and its unknown fields are
       * appended. Example: a builder holding connectorId 2 and Operative, merged with a message
       * that has only connectorId 5, ends with connectorId 5 and Operative.
       */
      public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder mergeFrom(ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq other) {
        if (other == ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.getDefaultInstance()) {
          return this;
        }
        if (other.hasConnectorId()) {
          setConnectorId(other.getConnectorId());
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        super.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Not cached, unlike the message's version, because builder state keeps changing.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasConnectorId()) {
          return false;
        }
        if (!hasType()) {
          return false;
        }
        return true;
      }

      @Override
      public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder mergeFrom(CodedInputStream cis, ExtensionRegistryLite err) throws IOException {
        ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq parsedMessage = null;
        try {
          parsedMessage = ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.PARSER.parsePartialFrom(cis, err);
        }catch (InvalidProtocolBufferException e) {
          parsedMessage = (ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        }finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Same bit layout as the message's bitField0_.
       */
      private int bitField0_;

      private int connectorId_;

      @Override
      public boolean hasConnectorId() {
        return ((bitField0_ & 0x00000001) != 0);
      }

      @Override
      public int getConnectorId() {
        return connectorId_;
      }

      /**
       * Any int is accepted. Because the field is written as uint32, a negative value such as -1
       * goes on the wire as 4294967295, in 5 varint bytes.
       */
      public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder setConnectorId(int value) {
        bitField0_ |= 0x00000001;
        connectorId_ = value;
        onChanged();
        return this;
      }

      public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder clearConnectorId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        connectorId_ = 0;
        onChanged();
        return this;
      }

      /**
       * Holds the enum's number rather than the constant, matching how the message stores it.
       */
      private int type_ = 0;

      @Override
      public boolean hasType() {
        return ((bitField0_ & 0x00000002) != 0);
      }

      /**
       * Falls back to Inoperative when type_ is not a known number. Because an unset type also
       * holds 0, it reads as Inoperative too.
       */
      @Override
      public AvailabilityType getType() {
        AvailabilityType ae = AvailabilityType.valueOf(type_);
        return ae == null ? AvailabilityType.Inoperative : ae;
      }

      /**
       * Stores value.getNumber(), so only known numbers can enter through this setter.
       */
      public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder setType(AvailabilityType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        type_ = value.getNumber();
        onChanged();
        return this;
      }

      /**
       * type_ returns to 0, so getType still answers Inoperative; only hasType shows the field was
       * cleared.
       */
      public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = 0;
        onChanged();
        return this;
      }

      @Override
      public final ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Caches the result in memoizedIsInitialized, where -1 means not yet computed, 0 means false
     * and 1 means true. The cache stays valid because the fields never change after construction.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      if (!hasConnectorId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only the present fields, field 1 before field 2, then the unknown fields. An
     * out-of-range type number kept from parsing is therefore written back from unknownFields, not
     * from type_.
     */
    @Override
    public void writeTo(CodedOutputStream cos) throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        cos.writeUInt32(1, connectorId_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        cos.writeEnum(2, type_);
      }
      unknownFields.writeTo(cos);
    }

    /**
     * Cached in memoizedSize, where -1 means not computed. Example: connectorId 5 with Operative
     * takes 1 tag byte plus 1 value byte per field, 4 bytes in all. connectorId 300 needs a 2-byte
     * varint, making field 1 take 3 bytes.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;
      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream.computeUInt32Size(1, connectorId_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream.computeEnumSize(2, type_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares presence first, then values of present fields only. type is compared by its raw
     * number. Unknown fields must match too, so two messages with the same known fields can still
     * be unequal.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq)) {
        return super.equals(obj);
      }
      ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq other = (ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq) obj;

      if (hasConnectorId() != other.hasConnectorId()) return false;
      if (hasConnectorId()) {
        if (getConnectorId() != other.getConnectorId()) return false;
      }
      if (hasType() != other.hasType()) return false;
      if (hasType()) {
        if (type_ != other.type_) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Cached in memoizedHashCode, where 0 means not computed, so a hash that happens to equal 0 is
     * recomputed on every call. It mixes in the descriptor, then the field number and value of
     * each present field, then the unknown fields, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasConnectorId()) {
        hash = (37 * hash) + 1;
        hash = ((53 * hash) + getConnectorId());
      }
      if (hasType()) {
        hash = (37 * hash) + 2;
        hash = ((53 * hash) + type_);
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode=hash;
      return hash;
    }

    /**
     * These PARSER-based forms check initialization after parsing and throw
     * InvalidProtocolBufferException if either required field is missing.
     */
    public static ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq parseFrom(ByteBuffer bb) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(bb);
    }
    public static ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq parseFrom(ByteBuffer bb, ExtensionRegistryLite err) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(bb, err);
    }
    public static ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq parseFrom(ByteString bs) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(bs);
    }
    public static ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq parseFrom(ByteString bs, ExtensionRegistryLite err) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(bs, err);
    }
    public static ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq parseFrom(byte[] bs) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(bs);
    }
    public static ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq parseFrom(byte[] bs, ExtensionRegistryLite err) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(bs, err);
    }
    /**
     * parseWithIOException unwraps an underlying IOException instead of reporting it as
     * InvalidProtocolBufferException.
     */
    public static ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq parseFrom(InputStream input, ExtensionRegistryLite err) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, err);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow each other in one stream.
     */
    public static ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite err) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, err);
    }
    public static ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq parseFrom(CodedInputStream cinput) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, cinput);
    }
    public static ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq parseFrom(CodedInputStream cinput, ExtensionRegistryLite err) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, cinput, err);
    }

    @Override
    public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Building from the default instance means toBuilder returns an empty builder.
     */
    public static ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder newBuilder(final ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq prototype) {
      // Starts empty and merges in the prototype, so only the prototype's set fields and unknown
      // fields carry over.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder toBuilder() {
      // Skips the merge for the default instance because it has nothing set.
      return this == DEFAULT_INSTANCE ? new ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder() : new ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder().mergeFrom(this);
    }

    @Override
    protected ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder newBuilderForType(final BuilderParent p) {
      ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder temp = new ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.Builder(p);
      return temp;
    }

    /**
     * getNumber gives the wire number. forNumber maps a number back to a constant and returns null
     * for unknown numbers, which callers turn into an unknown field or the Inoperative fallback.
     */
    public static enum AvailabilityType implements ProtocolMessageEnum {
      Inoperative(0),
      Operative(1),
      ;

      public static final int Inoperative_VALUE = 0;
      public static final int Operative_VALUE = 1;

      @Override
      public final int getNumber() {
        return this.value;
      }

      /**
       * Same as forNumber, including the null result for unknown numbers.
       */
      @Deprecated
      public static AvailabilityType valueOf(int value) {
        return AvailabilityType.forNumber(value);
      }

      public static AvailabilityType forNumber(int value) {
        switch (value) {
          case 0: return Inoperative;
          case 1: return Operative;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<AvailabilityType> internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup the protobuf runtime uses to map wire numbers to constants.
       */
      private static final Internal.EnumLiteMap<AvailabilityType> internalValueMap = new Internal.EnumLiteMap<AvailabilityType>() {
        @Override
        public AvailabilityType findValueByNumber(int number) {
          return AvailabilityType.forNumber(number);
        }
      };

      /**
       * Indexes the descriptor's values by ordinal, so it depends on the constants being declared
       * in the same order as the descriptor's values.
       */
      @Override
      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(this.ordinal());
      }

      @Override
      public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }

      public static final Descriptors.EnumDescriptor getDescriptor() {
        // The enum's descriptor is the first nested enum type of the message descriptor.
        return ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Holds the values() array once, so valueOf(desc) does not copy the array on every call.
       */
      private static final AvailabilityType[] VALUES = values();

      public static AvailabilityType valueOf(Descriptors.EnumValueDescriptor desc) {
        // Rejects value descriptors from any other enum. desc.getIndex() uses the same
        // declaration-order rule as getValueDescriptor.
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      private final int value;

      private AvailabilityType(int v) {
        this.value = v;
      }

    }

    /**
     * Set only by the stream constructor or by buildPartial; the message never changes it
     * afterwards.
     */
    private int bitField0_;
    public static final int CONNECTORID_FIELD_NUMBER = 1;
    private int connectorId_;
    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;

    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;

    @Override
    public boolean hasConnectorId() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public int getConnectorId() {
      return connectorId_;
    }

    @Override
    public boolean hasType() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * An unset type and an unknown number both read as Inoperative, so check hasType before
     * trusting the value.
     */
    @Override
    public AvailabilityType getType() {
      AvailabilityType ae = AvailabilityType.valueOf(type_);
      return ae == null ? AvailabilityType.Inoperative : ae;
    }

    /**
     * The shared empty message. It has no fields set, so it is not initialized; it also serves as
     * the starting point for newBuilder.
     */
    private static final ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq DEFAULT_INSTANCE = new ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq();

    public static ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Deprecated
    public static final Parser<ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq> PARSER = new AbstractParser<ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq>() {
      @Override
      public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq parsePartialFrom(CodedInputStream cinput, ExtensionRegistryLite err) throws InvalidProtocolBufferException {
        return new ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq(cinput, err);
      }
    };

    public static Parser<ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq> parser() {
      return PARSER;
    }

    @Override
    public Parser<ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq> getParserForType() {
      return PARSER;
    }

    @Override
    public ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by the message and its Builder, so callers can read either one without
   * building.
   */
  public interface ChangeAvailabilityReqOrBuilder extends MessageOrBuilder {

    public boolean hasConnectorId();
    public int getConnectorId();

    public boolean hasType();
    public ChangeAvailabilityReq.AvailabilityType getType();
  }

  private ChangeAvailabilityReqOuterClass() {
  }

  /**
   * Registers nothing: both overloads leave the registry unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistry er) {
    registerAllExtensions((ExtensionRegistryLite) er);
  }

  public static void registerAllExtensions(ExtensionRegistryLite er) {
  }

  /**
   * Both are assigned once in the static block below and read by every getDescriptor and
   * internalGetFieldAccessorTable.
   */
  private static final Descriptors.Descriptor internal_static_ChangeAvailabilityReq_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_ChangeAvailabilityReq_fieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  private static Descriptors.FileDescriptor descriptor;
  static {
    // The serialized descriptor, split into string pieces, must stay consistent with the field
    // numbers, enum numbers and accessor names used in this class.
    String[] descriptorData = {
      "\n\033ChangeAvailabilityReq.proto\"\227\001\n\025Chang" +
      "eAvailabilityReq\022\023\n\013connectorId\030\001 \002(\r\0225\n" +
      "\004type\030\002 \002(\0162\'.ChangeAvailabilityReq.Avai" +
      "labilityType\"2\n\020AvailabilityType\022\017\n\013Inop" +
      "erative\020\000\022\r\n\tOperative\020\001B#\n!com.telbetro." +
      "smartchargepile.ocpp"
    };
    // The empty array means the descriptor depends on no other file descriptors.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
    });
    internal_static_ChangeAvailabilityReq_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // FieldAccessorTable resolves each name to accessors such as getConnectorId, hasType and
    // setType by reflection, so renaming those methods breaks reflective access.
    internal_static_ChangeAvailabilityReq_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_ChangeAvailabilityReq_descriptor,
        new String[] { "ConnectorId", "Type", });
  }
}
