/*
 * Defines an immutable message with two repeated fields, field 1 holding Types.KeyValue messages
 * and field 2 holding strings, plus a Builder for assembling it. Parsing goes through PARSER,
 * which calls the private stream constructor to read tagged fields into lists and then locks them
 * as unmodifiable; serialization writes them back in field-number order, followed by any unknown
 * fields. The Builder keeps its own copy-on-write lists, guarded by bits in bitField0_, and hands
 * them to the message in buildPartial. For field 1 it can switch to a RepeatedFieldBuilderV3,
 * after which that builder is the only store. The static block at the end builds the descriptor
 * and accessor table that getDescriptor and reflective access depend on, using the descriptor from
 * Types.
 */
package com.telbetro.smartchargepile.ocpp;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

import java.io.IOException;

/**
 * Holds the message type and its descriptor state; all members are static or nested, so the class
 * only groups them.
 */
public final class GetConfigurationConfOuterClass {
    /**
     * Private and empty, so the holder class cannot be instantiated.
     */
    private GetConfigurationConfOuterClass() {
    }

    /**
     * Casts the full registry to its lite supertype and delegates, so both overloads behave the
     * same.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * The body is empty, so calling it adds nothing to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only accessors shared by the message and its Builder, so code that only reads fields
     * can accept either one.
     */
    public interface GetConfigurationConfOrBuilder extends
            // @@protoc_insertion_point(interface_extends:GetConfigurationConf)
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>repeated .KeyValue configurationKey = 1;</code>
         */
        java.util.List<Types.KeyValue>
        getConfigurationKeyList();

        /**
         * <code>repeated .KeyValue configurationKey = 1;</code>
         */
        Types.KeyValue getConfigurationKey(int index);

        /**
         * <code>repeated .KeyValue configurationKey = 1;</code>
         */
        int getConfigurationKeyCount();

        /**
         * <code>repeated .KeyValue configurationKey = 1;</code>
         */
        java.util.List<? extends Types.KeyValueOrBuilder>
        getConfigurationKeyOrBuilderList();

        /**
         * <code>repeated .KeyValue configurationKey = 1;</code>
         */
        Types.KeyValueOrBuilder getConfigurationKeyOrBuilder(
                int index);

        /**
         * <code>repeated string unknownKey = 2;</code>
         */
        java.util.List<String>
        getUnknownKeyList();

        /**
         * <code>repeated string unknownKey = 2;</code>
         */
        int getUnknownKeyCount();

        /**
         * <code>repeated string unknownKey = 2;</code>
         */
        String getUnknownKey(int index);

        /**
         * <code>repeated string unknownKey = 2;</code>
         */
        com.google.protobuf.ByteString
        getUnknownKeyBytes(int index);
    }

    /**
     * Protobuf type {@code GetConfigurationConf}
     */
    public static final class GetConfigurationConf extends
            com.google.protobuf.GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:GetConfigurationConf)
            GetConfigurationConfOrBuilder {
        /**
         * Fixed at 0 so serialized Java forms keep the same stream identifier.
         */
        private static final long serialVersionUID = 0L;

        // Use GetConfigurationConf.newBuilder() to construct.
        private GetConfigurationConf(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            // Used by buildPartial; the base class takes what it needs from the builder, and
            // buildPartial assigns the field lists right after this call.
            super(builder);
        }

        /**
         * Used for DEFAULT_INSTANCE and as the first step of parsing, so both lists start non-null
         * and the getters never return null.
         */
        private GetConfigurationConf() {
            // A shared immutable empty list; parsing replaces it only when a field-1 element
            // actually appears.
            configurationKey_ = java.util.Collections.emptyList();
            unknownKey_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        }

        /**
         * Reflection hook the base class uses to get a fresh, empty message of this type.
         */
        @Override
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new GetConfigurationConf();
        }

        /**
         * Returns the unknown fields captured during parsing or copied from a builder; writeTo,
         * equals and hashCode all use them.
         */
        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor, called only from PARSER.parsePartialFrom; it reads tags until end
         * of input or an end-group tag and does not check that nested messages are initialized.
         */
        private GetConfigurationConf(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // A null registry is refused up front rather than failing partway through a nested
            // read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects fields whose tags are not handled below, so they survive a parse-then-write
            // round trip.
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            // Bit 0x1 records that configurationKey_ now holds a fresh ArrayList, and bit 0x2 does
            // the same for unknownKey_; the finally block checks them to know which lists to lock.
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
            // Fields may arrive in any order and repeat; each occurrence of a repeated field
            // appends one element.
            while (!done) {
                // readTag returns 0 at end of input, which the first case uses to stop the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2 = 10),
                    // meaning one embedded KeyValue.
                    case 10: {
                        // The first KeyValue replaces the shared empty list with a private
                        // ArrayList; later ones reuse it.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            configurationKey_ = new java.util.ArrayList<Types.KeyValue>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        // Each occurrence adds exactly one element, so three tag-10 records give a
                        // list of size three.
                        configurationKey_.add(
                                input.readMessage(Types.KeyValue.PARSER, extensionRegistry));
                        break;
                    }
                    // Tag 18 is field 2 with the length-delimited wire type (2 << 3 | 2 = 18),
                    // meaning one string.
                    case 18: {
                        // The raw bytes are stored, not a String; LazyStringArrayList turns them
                        // into a String when an element is first read.
                        com.google.protobuf.ByteString bs = input.readBytes();
                        if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                            unknownKey_ = new com.google.protobuf.LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        unknownKey_.add(bs);
                        break;
                    }
                    // Any other tag is passed to parseUnknownField, which keeps it in
                    // unknownFields or reports an end-group tag by returning false.
                    default: {
                        // A false result ends the loop, so parsing stops at an end-group tag
                        // without throwing.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception so callers such as
                // Builder.mergeFrom can keep what was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Plain I/O failures are wrapped so this constructor throws only
                // InvalidProtocolBufferException, with the partial message attached as well.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs even on failure, so the partial message attached to an exception also has
                // read-only lists.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    configurationKey_ = java.util.Collections.unmodifiableList(configurationKey_);
                }
                if (((mutable_bitField0_ & 0x00000002) != 0)) {
                    // Only a list allocated during this parse is wrapped; an untouched field keeps
                    // the shared empty list.
                    unknownKey_ = unknownKey_.getUnmodifiableView();
                }
                // Unknown fields are frozen last, after both lists are locked.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // Set by the static block at the end of the outer class, which runs before any
            // instance can exist.
            return GetConfigurationConfOuterClass.internal_static_GetConfigurationConf_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Accessors are resolved on first reflective use, against the message and builder
            // classes, and reused after that.
            return GetConfigurationConfOuterClass.internal_static_GetConfigurationConf_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GetConfigurationConf.class, Builder.class);
        }

        /**
         * Field numbers used by hashCode; writeTo and getSerializedSize use the literal numbers 1
         * and 2.
         */
        public static final int CONFIGURATIONKEY_FIELD_NUMBER = 1;
        /**
         * Never null; holds the shared empty list, a list locked by the parsing constructor, or
         * whatever list buildPartial assigned.
         */
        private java.util.List<Types.KeyValue> configurationKey_;

        /**
         * <code>repeated .KeyValue configurationKey = 1;</code>
         */
        @Override
        public java.util.List<Types.KeyValue> getConfigurationKeyList() {
            // Returned as is, without copying, so the caller sees the message's own list.
            return configurationKey_;
        }

        /**
         * <code>repeated .KeyValue configurationKey = 1;</code>
         */
        @Override
        public java.util.List<? extends Types.KeyValueOrBuilder>
        getConfigurationKeyOrBuilderList() {
            // The same list object as getConfigurationKeyList, typed as the read-only interface.
            return configurationKey_;
        }

        /**
         * <code>repeated .KeyValue configurationKey = 1;</code>
         */
        @Override
        public int getConfigurationKeyCount() {
            // Zero for a message that never saw field 1, such as DEFAULT_INSTANCE.
            return configurationKey_.size();
        }

        /**
         * <code>repeated .KeyValue configurationKey = 1;</code>
         */
        @Override
        public Types.KeyValue getConfigurationKey(int index) {
            // Delegates to List.get, so an index outside 0 to count - 1 throws
            // IndexOutOfBoundsException.
            return configurationKey_.get(index);
        }

        /**
         * <code>repeated .KeyValue configurationKey = 1;</code>
         */
        @Override
        public Types.KeyValueOrBuilder getConfigurationKeyOrBuilder(
                int index) {
            return configurationKey_.get(index);
        }

        /**
         * Field number for unknownKey; it appears in the tag 18 handled by the parsing
         * constructor.
         */
        public static final int UNKNOWNKEY_FIELD_NUMBER = 2;
        /**
         * May hold raw ByteStrings from parsing or Strings from a builder; each getter converts as
         * it needs.
         */
        private com.google.protobuf.LazyStringList unknownKey_;

        /**
         * <code>repeated string unknownKey = 2;</code>
         */
        @Override
        public com.google.protobuf.ProtocolStringList
        getUnknownKeyList() {
            // Returned without copying; a LazyStringList satisfies ProtocolStringList, so callers
            // can also read bytes.
            return unknownKey_;
        }

        /**
         * <code>repeated string unknownKey = 2;</code>
         */
        @Override
        public int getUnknownKeyCount() {
            return unknownKey_.size();
        }

        /**
         * <code>repeated string unknownKey = 2;</code>
         */
        @Override
        public String getUnknownKey(int index) {
            // A parsed element may still be raw bytes; get decodes it to a String.
            return unknownKey_.get(index);
        }

        /**
         * <code>repeated string unknownKey = 2;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getUnknownKeyBytes(int index) {
            // Gives the UTF-8 bytes of the element without building a String when it was parsed
            // from the wire.
            return unknownKey_.getByteString(index);
        }

        /**
         * Cache for isInitialized: -1 means not yet checked, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            // Reads the cache into a local once; the fields never change after construction, so a
            // cached answer stays valid.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // Only nested KeyValue messages can be uninitialized; the string field never affects
            // the result.
            for (int i = 0; i < getConfigurationKeyCount(); i++) {
                if (!getConfigurationKey(i).isInitialized()) {
                    // The first failing element settles the answer, and it is cached so later
                    // calls return at once.
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            // Also reached with an empty list, so a message with no KeyValue elements counts as
            // initialized.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Output order is every field 1 element, then every field 2 string, then unknown fields,
         * whatever order the input had.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Each element is written with its own tag and length prefix, one record per list
            // entry.
            for (int i = 0; i < configurationKey_.size(); i++) {
                output.writeMessage(1, configurationKey_.get(i));
            }
            // getRaw returns a String or a ByteString, and writeString encodes either one without
            // forcing a conversion first.
            for (int i = 0; i < unknownKey_.size(); i++) {
                GeneratedMessageV3.writeString(output, 2, unknownKey_.getRaw(i));
            }
            // Unknown fields captured during parsing are written last, so a parse-then-write keeps
            // them.
            unknownFields.writeTo(output);
        }

        /**
         * The result must match the bytes writeTo produces; callers use it to size buffers and
         * length prefixes.
         */
        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until the first call; the message is not changed after that, so
            // the cached size holds.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // computeMessageSize counts the tag, the length varint and the nested message's own
            // size.
            for (int i = 0; i < configurationKey_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, configurationKey_.get(i));
            }
            {
                // For example, strings "ab" and "c" give dataSize (1 + 2) + (1 + 1) = 5, each
                // being a length byte plus its content.
                int dataSize = 0;
                for (int i = 0; i < unknownKey_.size(); i++) {
                    dataSize += computeStringSizeNoTag(unknownKey_.getRaw(i));
                }
                size += dataSize;
                // Adds one tag byte per string, since tag 18 fits in a single byte; for the
                // example above the total becomes 5 + 2 = 7.
                size += 1 * getUnknownKeyList().size();
            }
            // Unknown fields add their own encoded size, matching the last step of writeTo.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Equal when both lists match element by element and the unknown fields are equal.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // A non-GetConfigurationConf argument is left to the base class comparison.
            if (!(obj instanceof GetConfigurationConf)) {
                return super.equals(obj);
            }
            GetConfigurationConf other = (GetConfigurationConf) obj;

            // List equality depends on order, so the same KeyValues in a different order compare
            // unequal.
            if (!getConfigurationKeyList()
                    .equals(other.getConfigurationKeyList())) return false;
            if (!getUnknownKeyList()
                    .equals(other.getUnknownKeyList())) return false;
            // Unknown fields count too, so two messages with the same known fields can still
            // differ.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Folds in the descriptor, each non-empty field with its number, and the unknown fields,
         * using the same parts as equals.
         */
        @Override
        public int hashCode() {
            // 0 means not yet computed; a hash that really comes out 0 is simply recomputed on
            // each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // An empty field is skipped entirely, so an empty list adds nothing to the hash.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // Mixing in the field number keeps the two repeated fields from cancelling each other
            // when they hold similar contents.
            if (getConfigurationKeyCount() > 0) {
                hash = (37 * hash) + CONFIGURATIONKEY_FIELD_NUMBER;
                hash = (53 * hash) + getConfigurationKeyList().hashCode();
            }
            if (getUnknownKeyCount() > 0) {
                hash = (37 * hash) + UNKNOWNKEY_FIELD_NUMBER;
                hash = (53 * hash) + getUnknownKeyList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The in-memory overloads (ByteBuffer, ByteString, byte[]) go straight to
         * PARSER.parseFrom, which also rejects a result whose nested KeyValues are uninitialized.
         */
        public static GetConfigurationConf parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetConfigurationConf parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetConfigurationConf parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetConfigurationConf parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetConfigurationConf parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetConfigurationConf parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream overloads use parseWithIOException, so a plain read failure surfaces as
         * IOException rather than a wrapped protocol exception.
         */
        public static GetConfigurationConf parseFrom(java.io.InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GetConfigurationConf parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length first and then exactly that many bytes, so several messages can
         * share one stream; with no bytes left it returns null.
         */
        public static GetConfigurationConf parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GetConfigurationConf parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads from the stream's current position up to its end or an end-group tag.
         */
        public static GetConfigurationConf parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GetConfigurationConf parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Used by the base class when it needs a new builder of the same type.
         */
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * DEFAULT_INSTANCE.toBuilder takes the empty-builder branch, so this gives a fresh Builder
         * with empty lists.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The prototype's fields are merged into a fresh Builder, so later edits do not reach the
         * prototype.
         */
        public static Builder newBuilder(GetConfigurationConf prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Skips merging for the default instance since it has nothing to copy.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * A builder made with a parent notifies that parent through onChanged when it changes.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code GetConfigurationConf}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:GetConfigurationConf)
                GetConfigurationConfOuterClass.GetConfigurationConfOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return GetConfigurationConfOuterClass.internal_static_GetConfigurationConf_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return GetConfigurationConfOuterClass.internal_static_GetConfigurationConf_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                GetConfigurationConf.class, Builder.class);
            }

            // Construct using GetConfigurationConfOuterClass.GetConfigurationConf.newBuilder()
            private Builder() {
                // Reached from newBuilder and toBuilder; the Builder starts with empty shared
                // lists.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // The parent is passed to the base class, which uses it for change notification.
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the library's alwaysUseFieldBuilders flag is set, the field-1 builder is
             * created at once, so every field-1 access goes through it.
             */
            private void maybeForceBuilderInitialization() {
                if (GetConfigurationConf.alwaysUseFieldBuilders) {
                    getConfigurationKeyFieldBuilder();
                }
            }

            /**
             * Resets both fields and the unknown fields, whichever store field 1 is currently
             * using.
             */
            @Override
            public Builder clear() {
                super.clear();
                // With no field builder, the list is reset to the shared empty list and its
                // ownership bit cleared, so the next change copies it first.
                if (configurationKeyBuilder_ == null) {
                    configurationKey_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    configurationKeyBuilder_.clear();
                }
                // Dropping the list instead of clearing it leaves any message built earlier with
                // its own contents.
                unknownKey_ = com.google.protobuf.LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return GetConfigurationConfOuterClass.internal_static_GetConfigurationConf_descriptor;
            }

            @Override
            public GetConfigurationConf getDefaultInstanceForType() {
                return GetConfigurationConf.getDefaultInstance();
            }

            /**
             * Like buildPartial, but throws if any nested KeyValue is not initialized.
             */
            @Override
            public GetConfigurationConf build() {
                // The message is assembled first, so the check runs on the final object.
                GetConfigurationConf result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public GetConfigurationConf buildPartial() {
                GetConfigurationConf result = new GetConfigurationConf(this);
                // Field 1 comes either from the plain list or from the field builder, whichever
                // one is active.
                if (configurationKeyBuilder_ == null) {
                    // A list the builder owns is wrapped read-only and its bit cleared, so a later
                    // change in this Builder copies it instead of changing the message just built.
                    if (((bitField0_ & 0x00000001) != 0)) {
                        configurationKey_ = java.util.Collections.unmodifiableList(configurationKey_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    // With the bit already clear, the list is shared or empty and is handed over
                    // without wrapping.
                    result.configurationKey_ = configurationKey_;
                } else {
                    // The field builder produces its own list of built elements for the message.
                    result.configurationKey_ = configurationKeyBuilder_.build();
                }
                // Same ownership handoff for unknownKey_: wrap read-only, then clear the bit so
                // the next edit copies.
                if (((bitField0_ & 0x00000002) != 0)) {
                    unknownKey_ = unknownKey_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                // Assigned after the wrap, so the message and the Builder hold the same read-only
                // view.
                result.unknownKey_ = unknownKey_;
                // Base-class hook run after each build.
                onBuilt();
                return result;
            }

            /**
             * The overrides from here to mergeFrom(Message) only pass through to the base class,
             * narrowing the return type to Builder.
             */
            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    com.google.protobuf.Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Another GetConfigurationConf goes to the typed merge; any other message type goes to
             * the base class, which merges by descriptor.
             */
            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof GetConfigurationConf) {
                    return mergeFrom((GetConfigurationConf) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Appends other's elements after this Builder's for both repeated fields and merges
             * unknown fields; nothing is replaced.
             */
            public Builder mergeFrom(GetConfigurationConf other) {
                // The default instance has no fields, so merging it changes nothing and is
                // skipped.
                if (other == GetConfigurationConf.getDefaultInstance()) return this;
                if (configurationKeyBuilder_ == null) {
                    if (!other.configurationKey_.isEmpty()) {
                        // An empty list here lets the Builder share other's read-only list instead
                        // of copying it.
                        if (configurationKey_.isEmpty()) {
                            configurationKey_ = other.configurationKey_;
                            // Clearing the bit marks the list as shared, so the first later edit
                            // copies it.
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            // A list that already has elements needs a private copy before other's
                            // elements are appended.
                            ensureConfigurationKeyIsMutable();
                            configurationKey_.addAll(other.configurationKey_);
                        }
                        onChanged();
                    }
                } else {
                    // Same merge when field 1 is held by the field builder.
                    if (!other.configurationKey_.isEmpty()) {
                        if (configurationKeyBuilder_.isEmpty()) {
                            // An empty field builder is discarded and replaced by sharing other's
                            // list, which avoids copying each element.
                            configurationKeyBuilder_.dispose();
                            configurationKeyBuilder_ = null;
                            configurationKey_ = other.configurationKey_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            // Rebuilt at once only under alwaysUseFieldBuilders, so the invariant
                            // of one active store per mode still holds.
                            configurationKeyBuilder_ =
                                    com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getConfigurationKeyFieldBuilder() : null;
                        } else {
                            // Otherwise other's messages are appended to the elements already
                            // held.
                            configurationKeyBuilder_.addAllMessages(other.configurationKey_);
                        }
                    }
                }
                // Strings follow the same share-if-empty, else copy-and-append rule.
                if (!other.unknownKey_.isEmpty()) {
                    if (unknownKey_.isEmpty()) {
                        unknownKey_ = other.unknownKey_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureUnknownKeyIsMutable();
                        unknownKey_.addAll(other.unknownKey_);
                    }
                    onChanged();
                }
                // Unknown fields from other are merged into this Builder's set.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Same check as the message's isInitialized but not cached, since the Builder's
             * contents can change between calls.
             */
            @Override
            public final boolean isInitialized() {
                for (int i = 0; i < getConfigurationKeyCount(); i++) {
                    if (!getConfigurationKey(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses from the stream and merges the result into this Builder.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GetConfigurationConf parsedMessage = null;
                try {
                    // parsePartialFrom does not check initialization, so nested KeyValues may be
                    // incomplete here; build catches that later.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // On failure the partly read message is taken from the exception, so fields
                    // read before the error are still merged.
                    parsedMessage = (GetConfigurationConf) e.getUnfinishedMessage();
                    // If the failure came from an IOException, that original exception is rethrown
                    // instead of the wrapper.
                    throw e.unwrapIOException();
                } finally {
                    // Runs on success and on failure; with nothing read, nothing is merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 0x1 means configurationKey_ is a private ArrayList this Builder may change in
             * place; bit 0x2 means the same for unknownKey_.
             */
            private int bitField0_;

            /**
             * Starts as the shared empty list and is null whenever configurationKeyBuilder_ is in
             * use.
             */
            private java.util.List<Types.KeyValue> configurationKey_ =
                    java.util.Collections.emptyList();

            /**
             * Copy-on-write: the first change after a share or a build copies the list into a new
             * ArrayList and sets the bit, and later changes reuse that copy.
             */
            private void ensureConfigurationKeyIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    configurationKey_ = new java.util.ArrayList<Types.KeyValue>(configurationKey_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Created lazily by getConfigurationKeyFieldBuilder; once set, it holds field 1 and
             * configurationKey_ is null.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    Types.KeyValue, Types.KeyValue.Builder, Types.KeyValueOrBuilder> configurationKeyBuilder_;

            /**
             * <code>repeated .KeyValue configurationKey = 1;</code>
             */
            public java.util.List<Types.KeyValue> getConfigurationKeyList() {
                // The plain list is wrapped read-only so callers cannot change it without going
                // through onChanged.
                if (configurationKeyBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(configurationKey_);
                } else {
                    return configurationKeyBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .KeyValue configurationKey = 1;</code>
             */
            public int getConfigurationKeyCount() {
                // Each read branches on which store is active, since exactly one of them holds
                // field 1.
                if (configurationKeyBuilder_ == null) {
                    return configurationKey_.size();
                } else {
                    return configurationKeyBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .KeyValue configurationKey = 1;</code>
             */
            public Types.KeyValue getConfigurationKey(int index) {
                if (configurationKeyBuilder_ == null) {
                    return configurationKey_.get(index);
                } else {
                    return configurationKeyBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .KeyValue configurationKey = 1;</code>
             */
            public Builder setConfigurationKey(
                    int index, Types.KeyValue value) {
                // Replaces an element in place; the index must already exist, as List.set
                // requires.
                if (configurationKeyBuilder_ == null) {
                    // Only the list branch checks for null here; the field-builder branch is left
                    // to setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureConfigurationKeyIsMutable();
                    configurationKey_.set(index, value);
                    onChanged();
                } else {
                    configurationKeyBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .KeyValue configurationKey = 1;</code>
             */
            public Builder setConfigurationKey(
                    int index, Types.KeyValue.Builder builderForValue) {
                // The element builder is built immediately, so later edits to builderForValue do
                // not change the stored element.
                if (configurationKeyBuilder_ == null) {
                    ensureConfigurationKeyIsMutable();
                    configurationKey_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    configurationKeyBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .KeyValue configurationKey = 1;</code>
             */
            public Builder addConfigurationKey(Types.KeyValue value) {
                // Appends to the end; onChanged is called only in the list branch, since the field
                // builder handles notification itself.
                if (configurationKeyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureConfigurationKeyIsMutable();
                    configurationKey_.add(value);
                    onChanged();
                } else {
                    configurationKeyBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .KeyValue configurationKey = 1;</code>
             */
            public Builder addConfigurationKey(
                    int index, Types.KeyValue value) {
                // Inserts at index and shifts later elements up; an index equal to the current
                // size appends.
                if (configurationKeyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureConfigurationKeyIsMutable();
                    configurationKey_.add(index, value);
                    onChanged();
                } else {
                    configurationKeyBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .KeyValue configurationKey = 1;</code>
             */
            public Builder addConfigurationKey(
                    Types.KeyValue.Builder builderForValue) {
                // As with setConfigurationKey(int, Builder), the builder is built now, giving a
                // snapshot.
                if (configurationKeyBuilder_ == null) {
                    ensureConfigurationKeyIsMutable();
                    configurationKey_.add(builderForValue.build());
                    onChanged();
                } else {
                    configurationKeyBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .KeyValue configurationKey = 1;</code>
             */
            public Builder addConfigurationKey(
                    int index, Types.KeyValue.Builder builderForValue) {
                if (configurationKeyBuilder_ == null) {
                    ensureConfigurationKeyIsMutable();
                    configurationKey_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    configurationKeyBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .KeyValue configurationKey = 1;</code>
             */
            public Builder addAllConfigurationKey(
                    Iterable<? extends Types.KeyValue> values) {
                // Makes the list private first, then copies every value from the iterable in
                // iteration order.
                if (configurationKeyBuilder_ == null) {
                    ensureConfigurationKeyIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, configurationKey_);
                    onChanged();
                } else {
                    configurationKeyBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .KeyValue configurationKey = 1;</code>
             */
            public Builder clearConfigurationKey() {
                // Resets to the shared empty list rather than clearing in place, so a list already
                // handed to a built message is left as it is.
                if (configurationKeyBuilder_ == null) {
                    configurationKey_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    configurationKeyBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .KeyValue configurationKey = 1;</code>
             */
            public Builder removeConfigurationKey(int index) {
                // Removes one element and shifts later ones down; an out-of-range index throws
                // from List.remove.
                if (configurationKeyBuilder_ == null) {
                    ensureConfigurationKeyIsMutable();
                    configurationKey_.remove(index);
                    onChanged();
                } else {
                    configurationKeyBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .KeyValue configurationKey = 1;</code>
             */
            public Types.KeyValue.Builder getConfigurationKeyBuilder(
                    int index) {
                // Switches field 1 to the field builder for good and returns a live builder for
                // that element.
                return getConfigurationKeyFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .KeyValue configurationKey = 1;</code>
             */
            public Types.KeyValueOrBuilder getConfigurationKeyOrBuilder(
                    int index) {
                // Returns the stored message or, in field-builder mode, whatever that element
                // currently is.
                if (configurationKeyBuilder_ == null) {
                    return configurationKey_.get(index);
                } else {
                    return configurationKeyBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .KeyValue configurationKey = 1;</code>
             */
            public java.util.List<? extends Types.KeyValueOrBuilder>
            getConfigurationKeyOrBuilderList() {
                // Same branching as getConfigurationKeyList, checked in the opposite order.
                if (configurationKeyBuilder_ != null) {
                    return configurationKeyBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(configurationKey_);
                }
            }

            /**
             * <code>repeated .KeyValue configurationKey = 1;</code>
             */
            public Types.KeyValue.Builder addConfigurationKeyBuilder() {
                // Appends an element that starts from the KeyValue default and returns its builder
                // for editing in place.
                return getConfigurationKeyFieldBuilder().addBuilder(
                        Types.KeyValue.getDefaultInstance());
            }

            /**
             * <code>repeated .KeyValue configurationKey = 1;</code>
             */
            public Types.KeyValue.Builder addConfigurationKeyBuilder(
                    int index) {
                // Inserts that default-based element at index instead of at the end.
                return getConfigurationKeyFieldBuilder().addBuilder(
                        index, Types.KeyValue.getDefaultInstance());
            }

            /**
             * <code>repeated .KeyValue configurationKey = 1;</code>
             */
            public java.util.List<Types.KeyValue.Builder>
            getConfigurationKeyBuilderList() {
                // Returns the field builder's list of element builders, which also switches field
                // 1 to the field builder.
                return getConfigurationKeyFieldBuilder().getBuilderList();
            }

            /**
             * Moves field 1 from the plain list into a RepeatedFieldBuilderV3 on first use and
             * returns it after that.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    Types.KeyValue, Types.KeyValue.Builder, Types.KeyValueOrBuilder>
            getConfigurationKeyFieldBuilder() {
                if (configurationKeyBuilder_ == null) {
                    // The current list is passed with its ownership bit, so the field builder
                    // knows whether it must copy it before changing it.
                    configurationKeyBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                            Types.KeyValue, Types.KeyValue.Builder, Types.KeyValueOrBuilder>(
                            configurationKey_,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    // Nulling the list marks the field builder as the only store from now on.
                    configurationKey_ = null;
                }
                return configurationKeyBuilder_;
            }

            /**
             * Starts as the shared empty list and is only changed in place after
             * ensureUnknownKeyIsMutable has copied it.
             */
            private com.google.protobuf.LazyStringList unknownKey_ = com.google.protobuf.LazyStringArrayList.EMPTY;

            /**
             * Same copy-on-write rule as field 1, using bit 0x2.
             */
            private void ensureUnknownKeyIsMutable() {
                if (!((bitField0_ & 0x00000002) != 0)) {
                    unknownKey_ = new com.google.protobuf.LazyStringArrayList(unknownKey_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * <code>repeated string unknownKey = 2;</code>
             */
            public com.google.protobuf.ProtocolStringList
            getUnknownKeyList() {
                // Returns a read-only view, so callers cannot change the Builder behind onChanged.
                return unknownKey_.getUnmodifiableView();
            }

            /**
             * <code>repeated string unknownKey = 2;</code>
             */
            public int getUnknownKeyCount() {
                return unknownKey_.size();
            }

            /**
             * <code>repeated string unknownKey = 2;</code>
             */
            public String getUnknownKey(int index) {
                return unknownKey_.get(index);
            }

            /**
             * <code>repeated string unknownKey = 2;</code>
             */
            public com.google.protobuf.ByteString
            getUnknownKeyBytes(int index) {
                return unknownKey_.getByteString(index);
            }

            /**
             * <code>repeated string unknownKey = 2;</code>
             */
            public Builder setUnknownKey(
                    int index, String value) {
                // Null is refused before the list is copied, so a failed call leaves the Builder
                // unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUnknownKeyIsMutable();
                unknownKey_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string unknownKey = 2;</code>
             */
            public Builder addUnknownKey(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUnknownKeyIsMutable();
                unknownKey_.add(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string unknownKey = 2;</code>
             */
            public Builder addAllUnknownKey(
                    Iterable<String> values) {
                // Makes the list private first, then appends every value from the iterable in
                // order.
                ensureUnknownKeyIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, unknownKey_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string unknownKey = 2;</code>
             */
            public Builder clearUnknownKey() {
                // Resets to the shared empty list and clears bit 0x2, so the next add copies it.
                unknownKey_ = com.google.protobuf.LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string unknownKey = 2;</code>
             */
            public Builder addUnknownKeyBytes(
                    com.google.protobuf.ByteString value) {
                // Adds raw bytes without decoding them; they become a String when first read
                // through getUnknownKey.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUnknownKeyIsMutable();
                unknownKey_.add(value);
                onChanged();
                return this;
            }

            /**
             * This override and the next only pass through to the base class, fixing the Builder
             * return type.
             */
            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:GetConfigurationConf)
        }

        // @@protoc_insertion_point(class_scope:GetConfigurationConf)
        private static final GetConfigurationConf DEFAULT_INSTANCE;

        static {
            // Created once when the class loads; newBuilder, getDefaultInstance and the merge
            // shortcuts all compare against this object.
            DEFAULT_INSTANCE = new GetConfigurationConf();
        }

        /**
         * An empty message with both lists empty; mergeFrom uses this exact object to skip work.
         */
        public static GetConfigurationConf getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Public and marked deprecated; parser() and getParserForType return this same object.
         */
        @Deprecated
        public static final com.google.protobuf.Parser<GetConfigurationConf>
                PARSER = new com.google.protobuf.AbstractParser<GetConfigurationConf>() {
            @Override
            public GetConfigurationConf parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                // Each parse builds a new message through the private stream constructor.
                return new GetConfigurationConf(input, extensionRegistry);
            }
        };

        /**
         * Returns the same shared PARSER used by every parseFrom overload.
         */
        public static com.google.protobuf.Parser<GetConfigurationConf> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<GetConfigurationConf> getParserForType() {
            return PARSER;
        }

        @Override
        public GetConfigurationConf getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Both are set once in the static block below and read by the message and builder descriptor
     * methods.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_GetConfigurationConf_descriptor;
    private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_GetConfigurationConf_fieldAccessorTable;

    /**
     * Returns the file-level descriptor, which lists this file's message types and its dependency
     * on Types.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Assigned once in the static block and not changed after that.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized descriptor bytes split into string literals; they must stay byte-for-byte as
        // written, since the descriptor is built from them.
        String[] descriptorData = {
                "\n\032GetConfigurationConf.proto\032\013Types.prot" +
                        "o\"O\n\024GetConfigurationConf\022#\n\020configurati" +
                        "onKey\030\001 \003(\0132\t.KeyValue\022\022\n\nunknownKey\030\002" +
                        " \003(\tB#\n!com.telbetro.smartchargepile.ocpp"
        };
        // Builds and links the file descriptor against Types' descriptor, which must load first so
        // the KeyValue reference can resolve.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                Types.getDescriptor(),
                        });
        // This message is at position 0 among the file's message types.
        internal_static_GetConfigurationConf_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are in field-number order and are used to look up the accessor methods for
        // reflection.
        internal_static_GetConfigurationConf_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_GetConfigurationConf_descriptor,
                new String[]{"ConfigurationKey", "UnknownKey",});
        // Accessing Types' descriptor ensures that class has finished its own static setup before
        // this one completes.
        Types.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
