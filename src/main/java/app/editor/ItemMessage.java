/*
 * Holds a protobuf-style message with seven fields: three int32 scalars, an enum, a nested
 * PageItem and two repeated lists of ItemMessage. The parsing constructor reads tagged fields from
 * a ProtoInput, records each scalar it sees as a bit in presence_, and keeps tags it does not
 * recognise as raw unknownFields bytes. writeTo and getSerializedSize emit only the fields whose
 * presence bits are set, in field-number order. Builder accumulates values through mergeFrom, and
 * buildPartial copies them into a new instance. PARSER is the entry point that
 * Builder.mergeFrom(ProtoInput, ...) uses.
 */
package app.editor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ItemMessage
  extends ProtoMessage
  implements ItemMessageOrBuilder
{
  public static MessageParser<ItemMessage> PARSER = new AbstractMessageParser() {
    
    @Override
    public Object parse(ProtoInput input, ProtoExtensions extensions)
      throws ProtoParseException
    {
      return new ItemMessage(input, extensions);
    }
  };
  public static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();
  public List<ItemMessage> children_;
  public int count_;
  public List<ItemMessage> extras_;
  public Tristate kind_;
  /**
   * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
   */
  public byte memoizedIsInitialized = -1;
  /**
   * -1 means not yet computed; after the first getSerializedSize call the stored total is returned
   * as it is.
   */
  public int memoizedSerializedSize = -1;
  public int presence_;
  public PageItem page_;
  public int size_;
  public int level_;
  public final ProtoBytes unknownFields;
  
  static {
    // The no-arg constructor sets no defaults, so without this call the default instance would
    // have null lists and a null page.
    DEFAULT_INSTANCE.initFields();
  }
  
  public ItemMessage() {
    this.unknownFields = ProtoBytes.EMPTY;
  }
  
  public ItemMessage(ProtoInput input, ProtoExtensions extensions) throws ProtoParseException {
    initFields();
    ProtoBytes.Output unknownFieldsOutput = ProtoBytes.newOutput();
    ProtoOutput unknownFieldsStream = ProtoOutput.newInstance(unknownFieldsOutput, 1);
    int done = 0;
    int mutableBits = 0;
    while (done == 0) {
      try {
        try {
          // Each tag is the field number shifted left by three, ORed with the wire type. For
          // example, 34 is field 4 with type 2 (length-delimited), and 8 is field 1 with type 0
          // (varint). A tag of 0 means end of input and stops the loop.
          int tag = input.readTag();
          if (tag != 0) {
            if (tag == 8) {
              this.presence_ |= 0x1;
              this.count_ = input.readInt32();
              continue;
            }
            if (tag == 16) {
              this.presence_ |= 0x2;
              this.size_ = input.readInt32();
              continue;
            }
            if (tag == 24) {
              int rawValue = input.readInt32();
              Tristate tristate = Tristate.forNumber(rawValue);
              // An enum number that Tristate does not know is kept in unknownFields as its tag and
              // raw value, so it is written back out unchanged. For example, a value of 5 is
              // stored as 24 followed by 5.
              if (tristate == null) {
                unknownFieldsStream.writeRawVarint32(tag);
                unknownFieldsStream.writeRawVarint32(rawValue);
                continue;
              }
              this.presence_ |= 0x4;
              this.kind_ = tristate;
              continue;
            }
            if (tag == 34) {
              PageItem.Builder pageBuilder = null;
              // A second occurrence of field 4 is merged into the page already read rather than
              // replacing it.
              if ((this.presence_ & 0x8) == 8) {
                pageBuilder = PageItem.newBuilder(this.page_);
              }
              PageItem parsedPage = this.page_ = input.readMessage(PageItem.PARSER, extensions);
              if (pageBuilder != null) {
                pageBuilder.mergeFrom(parsedPage);
                this.page_ = pageBuilder.buildPartial();
              }
              this.presence_ |= 0x8;
              continue;
            }
            if (tag == 40) {
              this.presence_ |= 0x10;
              this.level_ = input.readInt32();
              continue;
            }
            if (tag == 50) {
              // The first element swaps the shared empty list for a private ArrayList; mutableBits
              // records that swap so the list is frozen exactly once afterwards.
              if ((mutableBits & 0x20) != 32) {
                this.children_ = new ArrayList<>();
                mutableBits |= 0x20;
              }
              this.children_.add(input.readMessage(PARSER, extensions));
              continue;
            }
            if (tag == 58) {
              if ((mutableBits & 0x40) != 64) {
                this.extras_ = new ArrayList<>();
                mutableBits |= 0x40;
              }
              this.extras_.add(input.readMessage(PARSER, extensions));
              continue;
            }
            // skipField copies a skipped field into unknownFieldsStream; when it returns false,
            // parsing ends as it does at tag 0.
            if (input.skipField(tag, unknownFieldsStream)) {
              continue;
            }
          }
          done = 1;
        } catch (ProtoParseException parseException) {
          // Attaching the partly filled message lets Builder.mergeFrom keep the fields read before
          // the failure.
          parseException.unfinishedMessage = this;
          throw parseException;
        } catch (IOException ioException) {
          ProtoParseException parseException = new ProtoParseException(ioException.getMessage());
          parseException.unfinishedMessage = this;
          throw parseException;
        }
      } catch (Throwable throwable) {
        // Even on failure the lists are frozen and the unknown bytes captured, so the unfinished
        // message passed on is in the same form as a finished one.
        if ((mutableBits & 0x20) == 32)
          this.children_ = Collections.unmodifiableList(this.children_); 
        if ((mutableBits & 0x40) == 64)
          this.extras_ = Collections.unmodifiableList(this.extras_); 
        try {
          unknownFieldsStream.flush();
        } catch (IOException ignored) {
        
        } finally {
          this.unknownFields = unknownFieldsOutput.toBytes();
        } 
        throw throwable;
      }
    }
    if ((mutableBits & 0x20) == 32)
      this.children_ = Collections.unmodifiableList(this.children_); 
    if ((mutableBits & 0x40) == 64)
      this.extras_ = Collections.unmodifiableList(this.extras_); 
    try {
      unknownFieldsStream.flush();
    } catch (IOException ignored) {
    
    } finally {
      this.unknownFields = unknownFieldsOutput.toBytes();
    } 
  }
  
  public ItemMessage(ProtoMessage.Builder builder) {
    super(builder);
    this.unknownFields = builder.unknownFields;
  }
  
  @Override
  public MessageContract.Builder toBuilder() {
    Builder builder = new Builder();
    builder.mergeFrom(this);
    return builder;
  }
  
  @Override
  public void writeTo(ProtoOutput output) throws IOException {
    // Filling the size cache first means any later getSerializedSize call returns at once.
    getSerializedSize();
    if ((this.presence_ & 0x1) == 1)
      output.writeInt32(1, this.count_); 
    if ((this.presence_ & 0x2) == 2)
      output.writeInt32(2, this.size_); 
    if ((this.presence_ & 0x4) == 4)
      output.writeEnum(3, this.kind_.number); 
    if ((this.presence_ & 0x8) == 8)
      output.writeMessage(4, this.page_); 
    if ((this.presence_ & 0x10) == 16)
      output.writeInt32(5, this.level_); 
    // Each list element is written as its own field 6 or field 7 entry, in list order; unknown
    // bytes always come last.
    for (int i = 0; i < this.children_.size(); i++)
      output.writeMessage(6, this.children_.get(i)); 
    for (int j = 0; j < this.extras_.size(); j++)
      output.writeMessage(7, this.extras_.get(j)); 
    output.writeRawBytes(this.unknownFields);
  }
  
  @Override
  public int getSerializedSize() {
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i; 
    // Masking presence_ gives 0 when count_ is unset, which becomes the starting total; when it is
    // set, the value 1 is replaced by the field's encoded size.
    i = this.presence_ & 0x1;
    if (i == 1)
      i = ProtoOutput.computeInt32Size(1, this.count_) + 0; 
    int j = i;
    if ((this.presence_ & 0x2) == 2) {
      int k = ProtoOutput.computeInt32Size(2, this.size_);
      j = i + k;
    } 
    i = j;
    if ((this.presence_ & 0x4) == 4) {
      int k = ProtoOutput.computeEnumSize(3, this.kind_.number);
      i = j + k;
    } 
    j = i;
    if ((this.presence_ & 0x8) == 8) {
      int k = ProtoOutput.computeMessageSize(4, this.page_);
      j = i + k;
    } 
    i = j;
    if ((this.presence_ & 0x10) == 16) {
      int k = ProtoOutput.computeInt32Size(5, this.level_);
      i = j + k;
    } 
    int k = i;
    for (j = 0; j < this.children_.size(); j++) {
      int m = ProtoOutput.computeMessageSize(6, this.children_.get(j));
      k += m;
    } 
    for (j = 0; j < this.extras_.size(); j++) {
      int m = ProtoOutput.computeMessageSize(7, this.extras_.get(j));
      k += m;
    } 
    i = k + this.unknownFields.size();
    this.memoizedSerializedSize = i;
    return i;
  }
  
  @Override
  public MessageContract.Builder newBuilderForType() {
    return new Builder();
  }
  
  public final void initFields() {
    this.count_ = 0;
    this.size_ = 0;
    // The default kind is TRUE, whose wire number is 0.
    this.kind_ = Tristate.TRUE;
    this.page_ = PageItem.DEFAULT_INSTANCE;
    this.level_ = 0;
    this.children_ = Collections.emptyList();
    this.extras_ = Collections.emptyList();
  }
  
  @Override
  public final boolean isInitialized() {
    byte memoized = this.memoizedIsInitialized;
    if (memoized == 1)
      return true; 
    if (memoized == 0)
      return false; 
    // Only the nested page and the list elements are checked, because the scalar fields have no
    // required condition here.
    boolean hasPage;
    if ((this.presence_ & 0x8) == 8) {
      hasPage = true;
    } else {
      hasPage = false;
    } 
    if (hasPage)
      if (!this.page_.isInitialized()) {
        this.memoizedIsInitialized = 0;
        return false;
      }  
    for (int i = 0; i < this.children_.size(); i++) {
      if (!this.children_.get(i).isInitialized()) {
        this.memoizedIsInitialized = 0;
        return false;
      } 
    } 
    for (int i = 0; i < this.extras_.size(); i++) {
      if (!this.extras_.get(i).isInitialized()) {
        this.memoizedIsInitialized = 0;
        return false;
      } 
    } 
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  /**
   * In the builder, presence_ bits 0x1 through 0x10 mark set fields, as in the message. Bits 0x20
   * and 0x40 instead mean that children_ or extras_ is a private ArrayList the builder may add to.
   */
  public static final class Builder extends ProtoMessage.Builder implements ItemMessageOrBuilder {
    public List<ItemMessage> children_ = Collections.emptyList();
    
    public int count_;
    
    public List<ItemMessage> extras_ = Collections.emptyList();
    
    public ItemMessage.Tristate kind_ = ItemMessage.Tristate.TRUE;
    
    public int presence_;
    
    public PageItem page_ = PageItem.DEFAULT_INSTANCE;
    
    public int size_;
    
    public int level_;
    
    public Builder mergeFrom(ItemMessage other) {
      // Merging the default instance adds nothing, so it returns at once.
      if (other == ItemMessage.DEFAULT_INSTANCE)
        return this; 
      if ((other.presence_ & 0x1) == 1) {
        int i = other.count_;
        this.presence_ |= 0x1;
        this.count_ = i;
      } 
      if ((other.presence_ & 0x2) == 2) {
        int i = other.size_;
        this.presence_ |= 0x2;
        this.size_ = i;
      } 
      if ((other.presence_ & 0x4) == 4) {
        ItemMessage.Tristate tristate = other.kind_;
        Objects.requireNonNull(tristate);
        this.presence_ |= 0x4;
        this.kind_ = tristate;
      } 
      if ((other.presence_ & 0x8) == 8) {
        PageItem pageItem = other.page_;
        // An unset or default page is replaced by the other page, and an existing page is merged
        // field by field.
        if ((this.presence_ & 0x8) != 8 || this.page_ == PageItem.DEFAULT_INSTANCE) {
          this.page_ = pageItem;
        } else {
          PageItem.Builder pageBuilder = PageItem.newBuilder(this.page_);
          pageBuilder.mergeFrom(pageItem);
          this.page_ = pageBuilder.buildPartial();
        } 
        this.presence_ |= 0x8;
      } 
      if ((other.presence_ & 0x10) == 16) {
        int i = other.level_;
        this.presence_ |= 0x10;
        this.level_ = i;
      } 
      // An empty builder list takes the other list by reference and clears its own bit. A later
      // merge then copies it into an ArrayList before adding, so the other message's list is never
      // changed. For example, merging A and then B first shares A's list, then copies it and
      // appends B's elements.
      if (!other.children_.isEmpty())
        if (this.children_.isEmpty()) {
          this.children_ = other.children_;
          this.presence_ &= 0xFFFFFFDF;
        } else {
          if ((this.presence_ & 0x20) != 32) {
            this.children_ = new ArrayList<>(this.children_);
            this.presence_ |= 0x20;
          } 
          this.children_.addAll(other.children_);
        }  
      if (!other.extras_.isEmpty()) {
        if (this.extras_.isEmpty()) {
          this.extras_ = other.extras_;
          this.presence_ &= 0xFFFFFFBF;
        } else {
          if ((this.presence_ & 0x40) != 64) {
            this.extras_ = new ArrayList<>(this.extras_);
            this.presence_ |= 0x40;
          } 
          this.extras_.addAll(other.extras_);
        } 
      }
      // Unknown bytes from every merged message are kept, in merge order.
      this.unknownFields = this.unknownFields.concat(other.unknownFields);
      return this;
    }
    
    @Override
    public MessageContract build() {
      ItemMessage itemMessage = buildPartial();
      if (itemMessage.isInitialized())
        return itemMessage; 
      // Thrown when the nested page or any list element fails its isInitialized check.
      throw new MessageNotInitializedException();
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
      Builder builder = new Builder();
      builder.mergeFrom(buildPartial());
      return builder;
    }
    
    @Override
    public BaseMessage.Builder mergePartialFrom(ProtoInput input, ProtoExtensions extensions) throws IOException {
      mergeFrom(input, extensions);
      return this;
    }
    
    @Override
    public ProtoMessage.Builder copy() {
      Builder builder = new Builder();
      builder.mergeFrom(buildPartial());
      return builder;
    }
    
    @Override
    public ProtoMessage.Builder mergeFrom(ProtoMessage other) {
      mergeFrom((ItemMessage) other);
      return this;
    }
    
    public ItemMessage buildPartial() {
      ItemMessage itemMessage = new ItemMessage(this);
      int i = this.presence_;
      // The result bits start at 1 and drop to 0 when count_ is unset; the other field bits are
      // ORed in after it. The list bits 0x20 and 0x40 are never copied.
      int bits = 1;
      if ((i & 0x1) != 1)
        bits = 0; 
      itemMessage.count_ = this.count_;
      if ((i & 0x2) == 2)
        bits |= 0x2; 
      itemMessage.size_ = this.size_;
      if ((i & 0x4) == 4)
        bits |= 0x4; 
      itemMessage.kind_ = this.kind_;
      if ((i & 0x8) == 8)
        bits |= 0x8; 
      itemMessage.page_ = this.page_;
      if ((i & 0x10) == 16)
        bits |= 0x10; 
      itemMessage.level_ = this.level_;
      // Freezing the list and clearing the bit makes the builder copy the list before its next
      // addition, so the built message's list stays unchanged.
      if ((this.presence_ & 0x20) == 32) {
        this.children_ = Collections.unmodifiableList(this.children_);
        this.presence_ &= 0xFFFFFFDF;
      } 
      itemMessage.children_ = this.children_;
      if ((this.presence_ & 0x40) == 64) {
        this.extras_ = Collections.unmodifiableList(this.extras_);
        this.presence_ &= 0xFFFFFFBF;
      } 
      itemMessage.extras_ = this.extras_;
      itemMessage.presence_ = bits;
      return itemMessage;
    }
    
    public Builder mergeFrom(ProtoInput input, ProtoExtensions extensions) throws IOException {
      ItemMessage unfinished = null;
      ItemMessage parsed;
      try {
        try {
          // The whole input is parsed into a separate message first and then merged, so fields
          // repeated in the input follow the same merge rules as mergeFrom(ItemMessage).
          parsed = ItemMessage.PARSER.parse(input, extensions);
        } catch (ProtoParseException parseException) {
          unfinished = (ItemMessage) parseException.unfinishedMessage;
          throw parseException;
        }
      } catch (Throwable throwable) {
        // On a parse failure, whatever was read is still merged into this builder before the
        // exception is rethrown.
        if (unfinished != null)
          mergeFrom(unfinished); 
        throw throwable;
      }
      if (parsed != null)
        mergeFrom(parsed); 
      return this;
    }
    
    @Override
    public MessageContract.Builder mergeFromInput(ProtoInput input, ProtoExtensions extensions) throws IOException {
      mergeFrom(input, extensions);
      return this;
    }
  }
  
  public enum Tristate implements ProtoInternal.EnumValue {
    TRUE(0),
    FALSE(1),
    NULL(2);
    
    public final int number;
    
    Tristate(int number) {
      this.number = number;
    }
    
    /**
     * Maps 0 to TRUE, 1 to FALSE and 2 to NULL; any other value returns null, which the parser
     * sends to unknownFields.
     */
    public static Tristate forNumber(int value) {
      if (value != 0) {
        if (value != 1) {
          if (value != 2)
            return null; 
          return NULL;
        } 
        return FALSE;
      } 
      return TRUE;
    }
    
    @Override
    public final int getNumber() {
      return this.number;
    }
  }
}
