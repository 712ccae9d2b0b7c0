/*
 * Iterates an ElementDeque's circular array from its head to the tail captured at construction,
 * throwing ConcurrentModificationException when the deque's tail moves or a visited slot is null.
 */
package app.task;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class DequeIterator<E> implements Iterator<E> {

  public final ElementDeque<E> deque;
  public int head;
  public int tail;
  public int lastReturned;

  public DequeIterator(ElementDeque<E> deque) {
    this.deque = deque;
    head = deque.head;
    tail = deque.tail;
    lastReturned = -1;
  }

  @Override public final boolean hasNext() {
    return head != tail;
  }

  @Override public final E next() {
    if (head == tail) {
      throw new NoSuchElementException();
    }
    Object[] elements = deque.elements;
    E result = (E) elements[head];
    if (deque.tail != tail || result == null) {
      throw new ConcurrentModificationException();
    }
    lastReturned = head;
    // The mask wraps only for power-of-two lengths: with length 8, head 7 advances to 0.
    head = (head + 1) & (elements.length - 1);
    return result;
  }

  @Override public final void remove() {
    if (lastReturned < 0) {
      throw new IllegalStateException();
    }
    if (deque.removeAt(lastReturned)) {
      // After a reported removal, step back one slot and resync tail.
      head = (head - 1) & (deque.elements.length - 1);
      tail = deque.tail;
    }
    lastReturned = -1;
  }
}
