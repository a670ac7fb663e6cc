/*
 * Protocol-buffer-lite message with a repeated PageItem field (field 1) and an optional int32
 * count (field 2). The parsing constructor reads tags from a CodedInputStream and keeps
 * unrecognised fields as raw bytes; writeTo and getSerializedSize write the same fields back in
 * field order. Builder merges messages into itself, copying the item list only when it must
 * append, and buildPartial freezes that list before a new ItemList takes it. The message caches
 * its serialized size and initialization result after the first computation.
 */
package app.editor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * parsePartialFrom runs the parsing constructor and does not check isInitialized.
     */
    public static Parser<ItemList> PARSER = new AbstractParser() {
        @Override
        public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ItemList(input, extensionRegistry, null);
        }
    };

    public static final ItemList DEFAULT_INSTANCE;

    static {
        // Empty message with an empty list and count -1; mergeItemList treats merging this exact
        // object as a no-op.
        DEFAULT_INSTANCE = new ItemList();
        DEFAULT_INSTANCE.items = Collections.emptyList();
        DEFAULT_INSTANCE.count = -1;
    }

    /**
     * Bit 1 set means count was present; writeTo and getSerializedSize emit count only when it is
     * set.
     */
    public int bitField0;
    public List<PageItem> items;
    public int count;
    public final ByteString unknownFields;
    /**
     * Cached isInitialized result: -1 not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;

    public ItemList() {
        this.unknownFields = ByteString.EMPTY;
    }

    public ItemList(CodedInputStream input, ExtensionRegistryLite extensionRegistry, ProtoHelper helper) throws InvalidProtocolBufferException {
        this.items = Collections.emptyList();
        this.count = -1;
        ByteString.Output unknownFieldsBuilder = ByteString.newOutput();
        CodedOutputStream output = CodedOutputStream.newInstance(unknownFieldsBuilder, 1);
        // Bit 1 records that items was replaced by a mutable ArrayList during this parse.
        int mutableBits = 0;
        boolean done = false;
        try {
            while (!done) {
                // Each tag is (field << 3) | wire type: 10 is field 1 length-delimited, 16 is
                // field 2 varint, and 0 marks end of input.
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 16) {
                            // Unknown tags are copied into output; skipField returns false on an
                            // end-group tag, which stops parsing.
                            if (input.skipField(tag, output)) {
                                continue;
                            }
                            done = true;
                        } else {
                            bitField0 |= 1;
                            count = input.readInt32();
                        }
                    } else {
                        // The list is allocated only at the first item, so a message without items
                        // keeps the shared empty list.
                        if ((mutableBits & 1) != 1) {
                            items = new ArrayList<>();
                            mutableBits |= 1;
                        }
                        items.add(input.readMessage(PageItem.PARSER, extensionRegistry));
                    }
                } else {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partial message travels on the exception so mergeFromInput can still merge what
            // was read.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
            ex.unfinishedMessage = this;
            throw ex;
        } finally {
            // Runs on failure too, so even a message reached through the exception holds an
            // unmodifiable list.
            if ((mutableBits & 1) == 1) {
                items = Collections.unmodifiableList(items);
            }
            try {
                output.flush();
            } catch (IOException ignored) {
            } finally {
                unknownFields = unknownFieldsBuilder.toByteString();
            }
        }
    }

    public ItemList(GeneratedMessageLite.Builder builder, ProtoHelper helper) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }

    @Override
    public MessageLite.Builder toBuilder() {
        return newBuilder(this);
    }

    public static Builder newBuilder(ItemList prototype) {
        return new Builder().mergeItemList(prototype);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Sizes are computed and cached first, because each length-prefixed item needs its
        // serialized size.
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, items.get(i));
        }
        if ((bitField0 & 1) == 1) {
            output.writeInt32(2, count);
        }
        output.writeRawBytes(unknownFields);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        // Example: one 5-byte item costs 1 tag + 1 length + 5 = 7, and count 3 costs 1 tag + 1
        // value = 2, giving 9 plus the unknown bytes.
        int total = 0;
        for (int i = 0; i < items.size(); i++) {
            total += CodedOutputStream.computeMessageSize(1, items.get(i));
        }
        if ((bitField0 & 1) == 1) {
            total += CodedOutputStream.computeInt32Size(2, count);
        }
        total += unknownFields.size();
        // The cache is never reset, so items and count must not change after the first call.
        return memoizedSize = total;
    }

    @Override
    public MessageLite.Builder newBuilderForType() {
        return new Builder();
    }

    public Builder builder() {
        return newBuilder(this);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Only nested items can fail the check; an empty list counts as initialized.
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        /**
         * Bit 1: items is a mutable ArrayList owned by this builder; bit 2: count has been set.
         */
        public int bitField0;
        public List<PageItem> items = Collections.emptyList();
        public int count = -1;

        @Override
        public AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return mergeFromInput(input, extensionRegistry);
        }

        @Override
        public GeneratedMessageLite.Builder copyBuilder() {
            // buildPartial freezes this builder's list, so the copy and the original never share a
            // mutable list.
            Builder builder = new Builder();
            builder.mergeItemList(buildPartial());
            return builder;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFromMessage(GeneratedMessageLite other) {
            return mergeItemList((ItemList) other);
        }

        @Override
        public MessageLite build() {
            ItemList result = buildPartial();
            // Throws UninitializedMessageException when any PageItem is uninitialized;
            // buildPartial skips this check.
            if (!result.isInitialized()) {
                throw new UninitializedMessageException();
            }
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            Builder builder = new Builder();
            return builder.mergeItemList(buildPartial());
        }

        public Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ItemList parsedMessage = null;
            try {
                parsedMessage = ItemList.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ItemList) e.unfinishedMessage;
                throw e;
            } finally {
                // Runs even when parsing throws, so the builder keeps every field read before the
                // error.
                if (parsedMessage != null) {
                    mergeItemList(parsedMessage);
                }
            }
            return this;
        }

        public ItemList buildPartial() {
            ItemList result = new ItemList(this, null);
            int bitField0 = this.bitField0;
            // Freezing the list and clearing bit 1 forces a later merge to copy it instead of
            // mutating the list the built message holds.
            if ((bitField0 & 1) == 1) {
                items = Collections.unmodifiableList(items);
                this.bitField0 &= ~1;
            }
            result.items = items;
            int count = 0;
            // Builder bit 2 maps to message bit 1; count itself is always copied, -1 unless it was
            // set.
            if ((bitField0 & 2) == 2) {
                count |= 1;
            }
            result.count = this.count;
            result.bitField0 = count;
            return result;
        }

        public Builder mergeItemList(ItemList item) {
            if (item == DEFAULT_INSTANCE) {
                return this;
            }

            if (!item.items.isEmpty()) {
                // An empty builder list adopts the other message's immutable list without copying;
                // clearing bit 1 forces a copy before any append.
                if (items.isEmpty()) {
                    items = item.items;
                    bitField0 &= ~1;
                } else {
                    // Example: builder [a] merged with [b, c] copies [a] into a new ArrayList
                    // once, then appends to give [a, b, c].
                    if ((bitField0 & 1) != 1) {
                        items = new ArrayList<PageItem>(items);
                        bitField0 |= 1;
                    }
                    items.addAll(item.items);
                }
            }

            // A set count in the merged message overwrites this one; an unset count leaves it
            // unchanged.
            if ((item.bitField0 & 1) == 1) {
                int c = item.count;
                bitField0 |= 2;
                this.count = c;
            }

            unknownFields = unknownFields.concat(item.unknownFields);
            return this;
        }

        @Override
        public MessageLite.Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return mergeFromInput(input, extensionRegistry);
        }
    }
}
