/*
 * Defines a Protocol Buffers message, HeartbeatConf, that carries one 64-bit currentTime value,
 * along with its builder, its parser and the descriptors that reflection needs. Incoming bytes
 * reach the static parseFrom overloads, which all go through PARSER to the private stream
 * constructor; that constructor reads tags until the input ends. Outgoing messages come from
 * Builder.build or buildPartial and are written with writeTo. In both the message and the builder,
 * bit 0 of bitField0_ records whether currentTime is present. A message counts as initialized only
 * when that bit is set, so build throws if setCurrentTime was never called.
 */
package com.telbetro.smartchargepile.ocpp;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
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

/**
 * Holds the file-level and message-level descriptors in static fields; the static blocks at the
 * bottom fill them in a fixed order.
 */
public final class HeartbeatConfOuterClass {
    /**
     * Assigned once by the first static block at the end of the class; getDescriptor returns it.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    /**
     * Message type 0 of the file descriptor; set in the last static block, which must run after
     * descriptor is built.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_HeartbeatConf_descriptor;
    /**
     * Maps the field name "CurrentTime" to the message and builder accessors so that reflective
     * field access works; it is resolved lazily through ensureFieldAccessorsInitialized.
     */
    private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_HeartbeatConf_fieldAccessorTable;
    /**
     * Read-only view shared by the immutable message and its Builder, so callers can read
     * currentTime from either one.
     */
    public static interface HeartbeatConfOrBuilder extends
        MessageOrBuilder {
        boolean hasCurrentTime();
        long getCurrentTime();
    }
    /**
     * Immutable message: once built or parsed, its field and its unknown fields do not change,
     * which is why the size and hash can be cached after the first computation.
     */
    public static final class HeartbeatConf extends
            GeneratedMessageV3 implements HeartbeatConfOrBuilder { private static final long serialVersionUID = 0L;

        /**
         * Used by Builder.buildPartial, which then copies currentTime and the presence bits into
         * the new instance by hand.
         */
        private HeartbeatConf(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Leaves currentTime at 0 with no presence bit; this is the state of DEFAULT_INSTANCE.
         */
        private HeartbeatConf() {
        }
        @Override
        @SuppressWarnings({"unused"})
        protected Object
        newInstance(
                UnusedPrivateParameter unused) {
            return new HeartbeatConf();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Decodes a message straight from the wire; PARSER calls it, and it backs every parseFrom
         * overload.
         */
        private HeartbeatConf(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected up front, before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects fields with unrecognised tags so that writeTo can emit them again
            // unchanged.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and wire type as (number << 3) | type; readTag
                    // returns 0 at end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any tag other than 0 or 8 is kept as an unknown field; parseUnknownField
                        // returns false on an end-group tag, which also ends this message.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with wire type 0, since (1 << 3) | 0 = 8; a repeated
                        // occurrence overwrites the earlier value, so the last one read wins.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            currentTime_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so that Builder.mergeFrom
                // can still merge whatever was decoded before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O errors are wrapped the same way, so callers only ever see
                // InvalidProtocolBufferException from this constructor.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so the unknown fields read before an error are
                // kept on the unfinished message.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return internal_static_HeartbeatConf_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_HeartbeatConf_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            HeartbeatConf.class, HeartbeatConfOuterClass.HeartbeatConf.Builder.class);
        }

        /**
         * Bit 0 set means currentTime was present on the wire or set through the builder; this is
         * how a value of 0 that was sent is told apart from one that was absent.
         */
        private int bitField0_;
        /**
         * Wire field number of currentTime; writeTo, getSerializedSize and hashCode use it.
         */
        public static final int CURRENTTIME_FIELD_NUMBER = 1;
        private long currentTime_;
        @Override
        public boolean hasCurrentTime() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public long getCurrentTime() {
            return currentTime_;
        }

        /**
         * Tri-state cache: -1 means not yet checked, 0 means missing the required value, 1 means
         * complete.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Returns false exactly when currentTime is absent; the answer is cached because the
         * message cannot change.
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
            if (!hasCurrentTime()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes currentTime only when its presence bit is set, then appends the preserved unknown
         * fields, so a parsed message re-serializes with the same content.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeInt64(1, currentTime_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * memoizedSize starts at -1, meaning not yet computed; the size is worked out once and
         * reused. For example, currentTime 1 costs 1 tag byte plus 1 varint byte, giving 2, while
         * any negative value costs 1 plus 10, giving 11.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream
                        .computeInt64Size(1, currentTime_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Two messages are equal when they agree on the presence of currentTime, on its value when
         * present, and on their unknown fields.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Other Message implementations fall back to the base class comparison rather than
            // being rejected outright.
            if (!(obj instanceof HeartbeatConfOuterClass.HeartbeatConf)) {
                return super.equals(obj);
            }
            HeartbeatConfOuterClass.HeartbeatConf other = (HeartbeatConfOuterClass.HeartbeatConf) obj;

            if (hasCurrentTime() != other.hasCurrentTime()) return false;
            if (hasCurrentTime()) {
                if (getCurrentTime()
                        != other.getCurrentTime()) return false;
            }
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * The result is cached in memoizedHashCode, where 0 stands for not yet computed. It mixes
         * the descriptor, the field number and value when present, and the unknown fields, so that
         * equal messages produce equal hashes.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasCurrentTime()) {
                hash = (37 * hash) + CURRENTTIME_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashLong(
                        getCurrentTime());
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Each parseFrom overload hands its input to PARSER; all of them end in the stream
         * constructor and throw if the decoded message lacks currentTime.
         */
        public static HeartbeatConfOuterClass.HeartbeatConf parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static HeartbeatConfOuterClass.HeartbeatConf parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static HeartbeatConfOuterClass.HeartbeatConf parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static HeartbeatConfOuterClass.HeartbeatConf parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static HeartbeatConfOuterClass.HeartbeatConf parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static HeartbeatConfOuterClass.HeartbeatConf parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream variants go through parseWithIOException, so read failures come out as
         * IOException instead of being wrapped.
         */
        public static HeartbeatConfOuterClass.HeartbeatConf parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static HeartbeatConfOuterClass.HeartbeatConf parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and parses only that many bytes, so several messages
         * can be read one after another from one stream.
         */
        public static HeartbeatConfOuterClass.HeartbeatConf parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static HeartbeatConfOuterClass.HeartbeatConf parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static HeartbeatConfOuterClass.HeartbeatConf parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static HeartbeatConfOuterClass.HeartbeatConf parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public HeartbeatConfOuterClass.HeartbeatConf.Builder newBuilderForType() {
            return newBuilder();
        }
        /**
         * Starts from the empty default instance, so the new builder has no presence bits set.
         */
        public static HeartbeatConfOuterClass.HeartbeatConf.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Returns a builder prefilled with the prototype's currentTime (when present) and its
         * unknown fields.
         */
        public static HeartbeatConfOuterClass.HeartbeatConf.Builder newBuilder(HeartbeatConfOuterClass.HeartbeatConf prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * For the default instance there is nothing to copy, so a fresh builder is returned
         * without running mergeFrom.
         */
        @Override
        public HeartbeatConfOuterClass.HeartbeatConf.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new HeartbeatConfOuterClass.HeartbeatConf.Builder() : new HeartbeatConfOuterClass.HeartbeatConf.Builder().mergeFrom(this);
        }

        /**
         * Builder tied to a parent builder, which is used when this message is nested inside
         * another builder.
         */
        @Override
        protected HeartbeatConfOuterClass.HeartbeatConf.Builder newBuilderForType(
                BuilderParent parent) {
            HeartbeatConfOuterClass.HeartbeatConf.Builder builder = new HeartbeatConfOuterClass.HeartbeatConf.Builder(parent);
            return builder;
        }
        /**
         * Mutable counterpart of HeartbeatConf with its own bitField0_ and currentTime_.
         * buildPartial copies these into a new message, so later changes to the builder do not
         * affect messages already built.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<HeartbeatConfOuterClass.HeartbeatConf.Builder>
                implements HeartbeatConfOuterClass.HeartbeatConfOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return HeartbeatConfOuterClass.internal_static_HeartbeatConf_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return HeartbeatConfOuterClass.internal_static_HeartbeatConf_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                HeartbeatConfOuterClass.HeartbeatConf.class, HeartbeatConfOuterClass.HeartbeatConf.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }
            /**
             * Resets currentTime to 0 and clears its presence bit, so a build right after clear
             * fails until setCurrentTime is called again.
             */
            @Override
            public HeartbeatConfOuterClass.HeartbeatConf.Builder clear() {
                super.clear();
                currentTime_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return HeartbeatConfOuterClass.internal_static_HeartbeatConf_descriptor;
            }

            @Override
            public HeartbeatConfOuterClass.HeartbeatConf getDefaultInstanceForType() {
                return HeartbeatConfOuterClass.HeartbeatConf.getDefaultInstance();
            }

            /**
             * Throws an UninitializedMessageException when currentTime was never set; buildPartial
             * skips this check.
             */
            @Override
            public HeartbeatConfOuterClass.HeartbeatConf build() {
                HeartbeatConfOuterClass.HeartbeatConf result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the value only when its presence bit is set, so the result's presence matches
             * the builder's. An unset builder produces a message with bit 0 clear and currentTime
             * 0.
             */
            @Override
            public HeartbeatConfOuterClass.HeartbeatConf buildPartial() {
                HeartbeatConfOuterClass.HeartbeatConf result = new HeartbeatConfOuterClass.HeartbeatConf(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.currentTime_ = currentTime_;
                    to_bitField0_ |= 0x00000001;
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public HeartbeatConfOuterClass.HeartbeatConf.Builder clone() {
                return super.clone();
            }
            @Override
            public HeartbeatConfOuterClass.HeartbeatConf.Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public HeartbeatConfOuterClass.HeartbeatConf.Builder clearField(
                    com.google.protobuf.Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public HeartbeatConfOuterClass.HeartbeatConf.Builder clearOneof(
                    com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public HeartbeatConfOuterClass.HeartbeatConf.Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public HeartbeatConfOuterClass.HeartbeatConf.Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            /**
             * A HeartbeatConf goes to the typed merge below; any other Message goes to the base
             * class's reflective merge.
             */
            @Override
            public HeartbeatConfOuterClass.HeartbeatConf.Builder mergeFrom(Message other) {
                if (other instanceof HeartbeatConfOuterClass.HeartbeatConf) {
                    return mergeFrom((HeartbeatConfOuterClass.HeartbeatConf)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merge rule: a currentTime present in other overwrites this builder's value, an
             * absent one leaves it alone, and unknown fields are added to the existing ones.
             */
            public HeartbeatConfOuterClass.HeartbeatConf.Builder mergeFrom(HeartbeatConfOuterClass.HeartbeatConf other) {
                // Merging the default instance changes nothing, so it returns right away without
                // calling onChanged.
                if (other == HeartbeatConfOuterClass.HeartbeatConf.getDefaultInstance()) return this;
                if (other.hasCurrentTime()) {
                    setCurrentTime(other.getCurrentTime());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasCurrentTime()) {
                    return false;
                }
                return true;
            }

            /**
             * Parses a message from the stream and merges it into this builder; on failure, the
             * part that was decoded is still merged before the exception goes up.
             */
            @Override
            public HeartbeatConfOuterClass.HeartbeatConf.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                HeartbeatConfOuterClass.HeartbeatConf parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Recovers the unfinished message from the stream constructor so that the
                    // finally block can merge it.
                    parsedMessage = (HeartbeatConfOuterClass.HeartbeatConf) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Presence bits for the builder, with the same layout as the message's bitField0_.
             */
            private int bitField0_;

            private long currentTime_ ;
            @Override
            public boolean hasCurrentTime() {
                return ((bitField0_ & 0x00000001) != 0);
            }
            @Override
            public long getCurrentTime() {
                return currentTime_;
            }

            /**
             * Sets the value and marks it present, so that build succeeds; calling it with 0 still
             * counts as present.
             */
            public HeartbeatConfOuterClass.HeartbeatConf.Builder setCurrentTime(long value) {
                bitField0_ |= 0x00000001;
                currentTime_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears the presence bit and resets the value to 0, so build fails until the value is
             * set again.
             */
            public HeartbeatConfOuterClass.HeartbeatConf.Builder clearCurrentTime() {
                bitField0_ = (bitField0_ & ~0x00000001);
                currentTime_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final HeartbeatConfOuterClass.HeartbeatConf.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final HeartbeatConfOuterClass.HeartbeatConf.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
        /**
         * Shared empty instance with no fields set; newBuilder, toBuilder and mergeFrom compare
         * against it by identity.
         */
        private static final HeartbeatConfOuterClass.HeartbeatConf DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new HeartbeatConfOuterClass.HeartbeatConf();
        }

        public static HeartbeatConfOuterClass.HeartbeatConf getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser behind every parseFrom overload, parser() and getParserForType.
         */
        @Deprecated
        public static final Parser<HeartbeatConfOuterClass.HeartbeatConf>
                PARSER = new AbstractParser<HeartbeatConfOuterClass.HeartbeatConf>() {
            @Override
            public HeartbeatConfOuterClass.HeartbeatConf parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Every parse builds the message through the private stream constructor; the
                // parser's own parseFrom methods then check that the message is initialized.
                return new HeartbeatConfOuterClass.HeartbeatConf(input, extensionRegistry);
            }
        };

        public static Parser<HeartbeatConfOuterClass.HeartbeatConf> parser() {
            return PARSER;
        }

        @Override
        public Parser<HeartbeatConfOuterClass.HeartbeatConf> getParserForType() {
            return PARSER;
        }

        @Override
        public HeartbeatConfOuterClass.HeartbeatConf getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Casts to the lite registry and forwards, so both overloads behave the same.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    static {
        // Serialized form of the file descriptor, kept as an escaped string literal and turned
        // into a FileDescriptor below.
        String[] descriptorData = {
                "\n\023HeartbeatConf.proto\"$\n\rHeartbeatConf\022\023" +
                        "\n\013currentTime\030\001 \002(\003B#\n!com.telbetro.smart" +
                        "chargepile.ocpp"
        };
        // Builds the file descriptor with no dependency files; this must finish before the next
        // static block reads message type 0 from it.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                        });
    }

    /**
     * Private constructor: the outer class only holds static members and nested types and is never
     * instantiated.
     */
    private HeartbeatConfOuterClass() {}
    static {
        // Index 0 is the first and only message type declared in this descriptor.
        internal_static_HeartbeatConf_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Links the descriptor to the accessor name "CurrentTime"; ensureFieldAccessorsInitialized
        // later resolves it to the getter and setter methods on the two classes.
        internal_static_HeartbeatConf_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_HeartbeatConf_descriptor,
                new String[] { "CurrentTime", });
    }
}
