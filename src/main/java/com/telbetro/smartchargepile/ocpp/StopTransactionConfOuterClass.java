/*
 * Defines the StopTransactionConf protobuf message, whose single field is an optional nested
 * IdTagInfo at field number 1, along with its Builder and the descriptor objects that reflection
 * needs. Bytes come in through the static parseFrom methods, which all hand off to PARSER. PARSER
 * calls the private stream constructor, which reads tags until the input ends and keeps
 * unrecognised tags in the unknown field set. Builders go the other way: set or merge the field,
 * then build or buildPartial copies it into a new message. Presence is tracked by bit 0x1 of
 * bitField0_ in both classes, and writeTo, getSerializedSize, equals and hashCode test that bit,
 * not whether the field is null.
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StopTransactionConfOuterClass {

    /**
     * Only static members are used, so the private constructor keeps the holder class from being
     * instantiated.
     */
    private StopTransactionConfOuterClass() {
    }

    /**
     * The body is empty, so nothing is ever added to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // ExtensionRegistry is a subtype of ExtensionRegistryLite, so the cast just routes to the
        // empty overload above.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        // The value is assigned in the static initializer at the bottom of the class, so it is set
        // before any outside caller can reach this.
        return descriptor;
    }

    /**
     * Read-only view shared by the message and its Builder, so code can read the field from either
     * one without building first.
     */
    public interface StopTransactionConfOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>optional .IdTagInfo idTagInfo = 1;</code>
         */
        boolean hasIdTagInfo();

        /**
         * <code>optional .IdTagInfo idTagInfo = 1;</code>
         */
        Types.IdTagInfo getIdTagInfo();

        /**
         * <code>optional .IdTagInfo idTagInfo = 1;</code>
         */
        Types.IdTagInfoOrBuilder getIdTagInfoOrBuilder();
    }

    /**
     * Protobuf type {@code StopTransactionConf}
     */
    public static final class StopTransactionConf extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:StopTransactionConf)
            StopTransactionConfOrBuilder {
        /**
         * Field number of idTagInfo on the wire; hashCode also mixes it in.
         */
        public static final int IDTAGINFO_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty instance, created in the static block below. toBuilder and
         * Builder.mergeFrom test identity against it so they can skip work.
         */
        private static final StopTransactionConf DEFAULT_INSTANCE;
        @Deprecated
        public static final Parser<StopTransactionConf> PARSER = new AbstractParser<StopTransactionConf>() {
            public StopTransactionConf parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new StopTransactionConf(input, extensionRegistry);
            }
        };

        static {
            DEFAULT_INSTANCE = new StopTransactionConf();
        }

        /**
         * Bit 0x1 means idTagInfo is present. Within this class, idTagInfo_ is assigned only
         * together with setting this bit.
         */
        private int bitField0_;
        private Types.IdTagInfo idTagInfo_;
        /**
         * Cached isInitialized result: -1 means not yet computed, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized = -1;

        // Use StopTransactionConf.newBuilder() to construct.
        private StopTransactionConf(GeneratedMessageV3.Builder<?> builder) {
            // Used by Builder.buildPartial. The field and presence bit are copied in afterwards by
            // buildPartial0.
            super(builder);
        }

        /**
         * Leaves the field absent. Used for DEFAULT_INSTANCE, for newInstance and as the first
         * step of the parsing constructor.
         */
        private StopTransactionConf() {
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @SuppressWarnings("unused")
        private StopTransactionConf(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starting from the empty state means the presence bit and field are clear before any
            // tag is read.
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, and case 0 ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), that is, a
                        // length-delimited nested message.
                        case 10: {
                            Types.IdTagInfo.Builder subBuilder = null;
                            // If field 1 already appeared earlier in the same input, the new
                            // occurrence is merged into the earlier value instead of replacing it.
                            // Subfields set only in the first occurrence therefore survive.
                            if (((bitField0_ & 0x00000001) != 0)) {
                                subBuilder = idTagInfo_.toBuilder();
                            }
                            idTagInfo_ = input.readMessage(Types.IdTagInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(idTagInfo_);
                                idTagInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // Any other tag is kept in unknownFields so that writeTo emits it again.
                        // parseUnknownField returns false only for an end-group tag, which also
                        // ends this message.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partly filled message lets a caller recover what was parsed before
                // the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // This runs on success and on failure alike, so the unfinished message handed out
                // above still carries the unknown fields read so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return StopTransactionConfOuterClass.internal_static_StopTransactionConf_descriptor;
        }

        /**
         * Links the descriptor's field to the accessor methods by name so reflection can use them.
         * ensureFieldAccessorsInitialized does the linking on first use.
         */
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return StopTransactionConfOuterClass.internal_static_StopTransactionConf_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            StopTransactionConf.class,
                            Builder.class);
        }

        public static StopTransactionConf getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StopTransactionConf> parser() {
            return PARSER;
        }

        public static StopTransactionConf parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StopTransactionConf parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StopTransactionConf parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StopTransactionConf parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StopTransactionConf parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StopTransactionConf parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StopTransactionConf parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static StopTransactionConf parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static StopTransactionConf parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static StopTransactionConf parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static StopTransactionConf parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static StopTransactionConf parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Goes through toBuilder, which returns a fresh empty Builder for the default
            // instance.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(StopTransactionConf prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            // Merging the default instance would copy nothing, so that merge is skipped.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            // Used when this message is edited as a nested field of another builder, so changes
            // can be reported to that parent.
            return new Builder(parent);
        }

        public Parser<StopTransactionConf> getParserForType() {
            return PARSER;
        }

        public StopTransactionConf getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new StopTransactionConf();
        }

        /**
         * <code>optional .IdTagInfo idTagInfo = 1;</code>
         */
        public boolean hasIdTagInfo() {
            // Presence comes from the bit, not from a null check on idTagInfo_.
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional .IdTagInfo idTagInfo = 1;</code>
         */
        public Types.IdTagInfo getIdTagInfo() {
            // Never returns null: an absent field reads as the IdTagInfo default instance. Only
            // hasIdTagInfo can tell an absent field from an empty one.
            return idTagInfo_ == null ? Types.IdTagInfo.getDefaultInstance() : idTagInfo_;
        }

        /**
         * <code>optional .IdTagInfo idTagInfo = 1;</code>
         */
        public Types.IdTagInfoOrBuilder getIdTagInfoOrBuilder() {
            return idTagInfo_ == null ? Types.IdTagInfo.getDefaultInstance() : idTagInfo_;
        }

        @Override
        public final boolean isInitialized() {
            // The only thing checked is the nested IdTagInfo when it is present, and the outcome
            // is cached either way. For example, a message with the field absent returns true and
            // stores 1.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            if (hasIdTagInfo()) {
                if (!getIdTagInfo().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Field 1 is written only when present. Unknown fields follow, so bytes that were read
            // but not understood go back out.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeMessage(1, getIdTagInfo());
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            // -1 marks a size not yet computed; after the first call the stored size is returned
            // directly.
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                // computeMessageSize counts the tag, the length prefix and the nested message's
                // bytes.
                size += CodedOutputStream
                        .computeMessageSize(1, getIdTagInfo());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StopTransactionConf)) {
                // Objects that are not StopTransactionConf fall back to the base class comparison.
                return super.equals(obj);
            }
            StopTransactionConf other = (StopTransactionConf) obj;

            // Presence must match first. An absent field and a present but empty IdTagInfo look
            // the same through getIdTagInfo, yet they are unequal here.
            if (hasIdTagInfo() != other.hasIdTagInfo())
                return false;
            if (hasIdTagInfo()) {
                if (!getIdTagInfo()
                        .equals(other.getIdTagInfo()))
                    return false;
            }
            // Unknown fields take part in equality, so two messages with the same known field but
            // different unread tags are unequal.
            if (!unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed, so a hash that really comes out as 0 is recomputed on
            // every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Mixes in the descriptor, then the field number and value of the field when present,
            // then the unknown fields, each step with its own prime multiplier.
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasIdTagInfo()) {
                hash = (37 * hash) + IDTAGINFO_FIELD_NUMBER;
                hash = (53 * hash) + getIdTagInfo().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Protobuf type {@code StopTransactionConf}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:StopTransactionConf)
                StopTransactionConfOrBuilder {
            /**
             * Builder-side presence bit; buildPartial0 copies it into the message.
             */
            private int bitField0_;
            private Types.IdTagInfo idTagInfo_;
            /**
             * The value lives in idTagInfo_ until a nested builder is first needed.
             * getIdTagInfoFieldBuilder then moves it into this holder and nulls idTagInfo_, and
             * every accessor checks this holder first.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    Types.IdTagInfo, Types.IdTagInfo.Builder, Types.IdTagInfoOrBuilder> idTagInfoBuilder_;

            // Construct using com.telbetro.smartchargepile.ocpp.StopTransactionConfOuterClass.StopTransactionConf.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return StopTransactionConfOuterClass.internal_static_StopTransactionConf_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return StopTransactionConfOuterClass.internal_static_StopTransactionConf_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                StopTransactionConf.class,
                                Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                // When the library's alwaysUseFieldBuilders flag is set, the nested field builder
                // is created at once instead of on first demand.
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getIdTagInfoFieldBuilder();
                }
            }

            /**
             * Clears through whichever holder currently owns the field, then drops the presence
             * bit.
             */
            public Builder clear() {
                super.clear();
                if (idTagInfoBuilder_ == null) {
                    idTagInfo_ = null;
                } else {
                    idTagInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return StopTransactionConfOuterClass.internal_static_StopTransactionConf_descriptor;
            }

            public StopTransactionConf getDefaultInstanceForType() {
                return StopTransactionConf.getDefaultInstance();
            }

            /**
             * Throws if a present nested IdTagInfo is not initialized. buildPartial skips that
             * check.
             */
            public StopTransactionConf build() {
                StopTransactionConf result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public StopTransactionConf buildPartial() {
                StopTransactionConf result = new StopTransactionConf(this);
                // With no bits set there is nothing to copy, and the new message keeps the field
                // absent.
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(StopTransactionConf result) {
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    // Takes the value from whichever holder owns it. Building from the nested
                    // builder captures its state at this moment.
                    result.idTagInfo_ = idTagInfoBuilder_ == null
                            ? idTagInfo_
                            : idTagInfoBuilder_.build();
                    to_bitField0_ |= 0x00000001;
                }
                // Only the bits of fields actually copied are set on the message.
                result.bitField0_ |= to_bitField0_;
            }

            /**
             * This override and those below only narrow the return type to Builder, so calls can
             * be chained.
             */
            public Builder clone() {
                return super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                // A message of this exact type merges field by field; any other Message goes
                // through the base class's reflective merge.
                if (other instanceof StopTransactionConf) {
                    return mergeFrom((StopTransactionConf) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(StopTransactionConf other) {
                // Identity test: merging the shared empty instance would change nothing.
                if (other == StopTransactionConf
                        .getDefaultInstance())
                    return this;
                if (other.hasIdTagInfo()) {
                    // Merges instead of overwriting, so subfields already set here survive unless
                    // other sets them too.
                    mergeIdTagInfo(other.getIdTagInfo());
                }
                this.mergeUnknownFields(other.unknownFields);
                // onChanged reports the change to a parent builder, if this builder is nested in
                // one.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Same check as the message's isInitialized but uncached, since the builder's
                // contents can still change.
                if (hasIdTagInfo()) {
                    if (!getIdTagInfo().isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                StopTransactionConf parsedMessage = null;
                try {
                    // If parsing fails, whatever was read before the error is still merged in the
                    // finally block, and then the IOException is rethrown.
                    parsedMessage = StopTransactionConf.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StopTransactionConf) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasIdTagInfo() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            /**
             * <code>optional .IdTagInfo idTagInfo = 1;</code>
             */
            public Types.IdTagInfo getIdTagInfo() {
                if (idTagInfoBuilder_ == null) {
                    // Without a nested builder, an absent field reads as the default instance,
                    // never null.
                    return idTagInfo_ == null ? Types.IdTagInfo.getDefaultInstance() : idTagInfo_;
                } else {
                    return idTagInfoBuilder_.getMessage();
                }
            }

            /**
             * <code>optional .IdTagInfo idTagInfo = 1;</code>
             */
            public Builder setIdTagInfo(Types.IdTagInfo value) {
                // The explicit null check covers the path that stores the value directly;
                // otherwise the value goes to the nested builder's setMessage.
                if (idTagInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    idTagInfo_ = value;
                    onChanged();
                } else {
                    idTagInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>optional .IdTagInfo idTagInfo = 1;</code>
             */
            public Builder setIdTagInfo(
                    Types.IdTagInfo.Builder builderForValue) {
                if (idTagInfoBuilder_ == null) {
                    // The passed builder is built at call time, so later edits to it are not seen
                    // here.
                    idTagInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    idTagInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>optional .IdTagInfo idTagInfo = 1;</code>
             */
            public Builder mergeIdTagInfo(Types.IdTagInfo value) {
                if (idTagInfoBuilder_ == null) {
                    // Merges only into a real earlier value. If the field is absent, null or the
                    // default instance, value replaces it outright; for example, on an empty
                    // builder idTagInfo_ simply becomes value.
                    if (((bitField0_ & 0x00000001) != 0) && idTagInfo_ != null && idTagInfo_ != Types.IdTagInfo.getDefaultInstance()) {
                        // buildPartial keeps a merged result that is not initialized; build() on
                        // this builder checks it later.
                        idTagInfo_ = Types.IdTagInfo.newBuilder(idTagInfo_).mergeFrom(value).buildPartial();
                    } else {
                        idTagInfo_ = value;
                    }
                    onChanged();
                } else {
                    idTagInfoBuilder_.mergeFrom(value);
                }
                // Merging always marks the field present, even when value is the default instance.
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>optional .IdTagInfo idTagInfo = 1;</code>
             */
            public Builder clearIdTagInfo() {
                if (idTagInfoBuilder_ == null) {
                    idTagInfo_ = null;
                    onChanged();
                } else {
                    idTagInfoBuilder_.clear();
                }
                // After this, hasIdTagInfo is false and getIdTagInfo returns the default instance.
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * <code>optional .IdTagInfo idTagInfo = 1;</code>
             */
            public Types.IdTagInfo.Builder getIdTagInfoBuilder() {
                // Marks the field present before handing out the builder. For example, calling
                // getIdTagInfoBuilder() and then build() with no edits gives hasIdTagInfo() true
                // with an empty IdTagInfo.
                bitField0_ |= 0x00000001;
                onChanged();
                return getIdTagInfoFieldBuilder().getBuilder();
            }

            /**
             * <code>optional .IdTagInfo idTagInfo = 1;</code>
             */
            public Types.IdTagInfoOrBuilder getIdTagInfoOrBuilder() {
                // When a nested builder exists, the view it returns can change as that builder is
                // edited.
                if (idTagInfoBuilder_ != null) {
                    return idTagInfoBuilder_.getMessageOrBuilder();
                } else {
                    return idTagInfo_ == null ? Types.IdTagInfo.getDefaultInstance() : idTagInfo_;
                }
            }

            /**
             * <code>optional .IdTagInfo idTagInfo = 1;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    Types.IdTagInfo, Types.IdTagInfo.Builder, Types.IdTagInfoOrBuilder>
            getIdTagInfoFieldBuilder() {
                if (idTagInfoBuilder_ == null) {
                    // Seeds the nested builder with the current value, or the default instance,
                    // along with the parent link and the clean state. idTagInfo_ is then nulled so
                    // that only the nested builder holds the field.
                    idTagInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            Types.IdTagInfo, Types.IdTagInfo.Builder, Types.IdTagInfoOrBuilder>(getIdTagInfo(), getParentForChildren(), isClean());
                    idTagInfo_ = null;
                }
                return idTagInfoBuilder_;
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

            // @@protoc_insertion_point(builder_scope:StopTransactionConf)
        }

    }

    /**
     * Assigned in the static initializer below and returned by the outer getDescriptor.
     */
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_StopTransactionConf_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_StopTransactionConf_fieldAccessorTable;

    static {
        // Builds the file descriptor from its serialized form, with the Types file descriptor
        // supplied as its dependency.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {"\n\031StopTransactionConf.proto\032\013Types.proto\"" +
                "4\n\023StopTransactionConf\022\035\n\tidTagInfo\030\001 \001(\013" +
                "2\n.IdTagInfoB#\n!com.telbetro.smartcharge" +
                "pile.ocpp"}, new Descriptors.FileDescriptor[] {
                Types.getDescriptor(),
        });
        // The message descriptor is the first message type of the file; the message, the builder
        // and the accessor table all read it.
        internal_static_StopTransactionConf_descriptor = getDescriptor().getMessageTypes().get(0);
    }

    static {
        // The name "IdTagInfo" is the stem the accessor table uses to find hasIdTagInfo,
        // getIdTagInfo and the builder's setters when ensureFieldAccessorsInitialized runs.
        internal_static_StopTransactionConf_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_StopTransactionConf_descriptor,
                new String[] {"IdTagInfo",});
        // Accesses the Types descriptor again, so its class is certain to be initialized before
        // this class finishes loading.
        Types.getDescriptor();
    }

}
