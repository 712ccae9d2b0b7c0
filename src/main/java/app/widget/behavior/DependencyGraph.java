/*
 * Orders views so that each comes after the views it has edges to. addEdge records an edge from
 * one existing node to another. getSortedList runs a depth-first visit from every node and appends
 * a node only after all the nodes it points to. Meeting a node again while it is still on the
 * current path means a cycle, and the visit throws.
 */
package app.widget.behavior;

import H.i_2;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;

import s.e0_2;

public final class DependencyGraph {
  public final i_2 listPool = new i_2(10);
  public final e0_2 graph = new e0_2(0);
  public final ArrayList sortedResult = new ArrayList();
  public final HashSet visited = new HashSet();

  private ArrayList<Object> getEmptyList() {
    ArrayList<Object> arrayList = (ArrayList) this.listPool.b();
    return arrayList == null ? new ArrayList<>() : arrayList;
  }

  /**
   * Both views must already be in graph, else IllegalArgumentException; the edge list for view is
   * created on its first edge.
   */
  public final void addEdge(View view, View view2) {
    e0_2 map = this.graph;
    if (map.containsKey(view) && map.containsKey(view2)) {
      ArrayList arrayList = (ArrayList) map.get(view);
      if (arrayList == null) {
        arrayList = getEmptyList();
        map.put(view, arrayList);
      }
      arrayList.add(view2);
      return;
    }
    throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
  }

  /**
   * hashSet holds the nodes on the current path. For example, with edges a to b and b to c,
   * visiting from a gives [c, b, a].
   */
  public final void depthFirstVisit(Object obj, ArrayList arrayList, HashSet hashSet) {
    if (arrayList.contains(obj)) {
      return;
    }
    if (hashSet.contains(obj)) {
      throw new RuntimeException("This graph contains cyclic dependencies");
    }
    hashSet.add(obj);
    ArrayList arrayList2 = (ArrayList) this.graph.get(obj);
    if (arrayList2 != null) {
      int size = arrayList2.size();
      for (int i = 0; i < size; i++) {
        depthFirstVisit(arrayList2.get(i), arrayList, hashSet);
      }
    }
    hashSet.remove(obj);
    arrayList.add(obj);
  }

  /**
   * Returns the shared sortedResult, which the next call clears and refills.
   */
  public ArrayList<Object> getSortedList() {
    ArrayList arrayList = this.sortedResult;
    arrayList.clear();
    HashSet hashSet = this.visited;
    hashSet.clear();
    e0_2 map = this.graph;
    int i = map.c;
    for (int i2 = 0; i2 < i; i2++) {
      depthFirstVisit(map.g(i2), arrayList, hashSet);
    }
    return arrayList;
  }
}
