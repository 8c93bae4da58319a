package app.job.priority;

import android.util.SparseArray;

import java.util.HashMap;

import lc.e_2;

/**
 * This class maintains a mapping between {@link e_2} priority values and integers. Each priority is
 * assigned an integer value below.
 */
public final class PriorityMapping {
  /**
   * Values must stay unique. A duplicate integer would leave only one priority reachable through
   * getPriority.
   */
  private static HashMap<e_2, Integer> valueToPriority = new HashMap<>();
  private static SparseArray<e_2> priorityToValue = new SparseArray<>();

  static {
    valueToPriority.put(e_2.DEFAULT, 0);
    valueToPriority.put(e_2.VERY_LOW, 1);
    valueToPriority.put(e_2.HIGHEST, 2);

    // HashMap order is unspecified, so keys may arrive out of order; SparseArray.append still
    // places them correctly.
    for (e_2 p : valueToPriority.keySet()) {
      priorityToValue.append(valueToPriority.get(p), p);
    }
  }

  public static int getValue(e_2 priority) {
    Integer value = valueToPriority.get(priority);
    // Covers null and any priority not listed above.
    if (value == null) {
      throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
    return value;
  }

  public static e_2 getPriority(int value) {
    e_2 priority = priorityToValue.get(value);
    // Only 0, 1 and 2 map to a priority; any other value throws.
    if (priority == null) {
      throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
    return priority;
  }
}
