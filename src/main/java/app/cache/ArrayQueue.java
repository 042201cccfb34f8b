/*
 * Stores tasks in a circular array whose head and tail the caller moves, and grows it through
 * ensureCapacity.
 */
package app.cache;

/**
 * Ring buffer of an event loop's tasks. The loop moves head and tail itself; the length of
 * elements stays a power of two.
 */
public final class ArrayQueue {
   public Object[] elements = new Object[16];
   public int head;
   public int tail;

   /**
    * Doubles the buffer of a full queue, keeping the order from head.
    */
   public void ensureCapacity() {
      int size = this.elements.length;
      Object[] grown = new Object[size << 1];
      // Example: with length 16 and head 10, slots 10 to 15 move to 0 to 5 and slots 0 to 9 move
      // to 6 to 15, and tail then becomes 16.
      System.arraycopy(this.elements, this.head, grown, 0, size - this.head);
      System.arraycopy(this.elements, 0, grown, size - this.head, this.head);
      this.elements = grown;
      this.head = 0;
      this.tail = size;
   }
}
