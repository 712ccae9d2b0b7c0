package app.task;

import java.util.Queue;

/**
 * A queue whose first and last elements can be read.
 *
 * @param <E> the type of elements held in this collection
 */
public interface DoubleEndedQueue<E> extends Queue<E> {

  /**
   * Gets the deque first object.
   *
   * @return the first object in this collection
   */
  E getFirst();

  /**
   * Gets the deque last object.
   *
   * @return the last object in this collection
   */
  E getLast();
}
