/*
 * Translates between datatransport Priority values and the integers 0, 1 and 2 in both directions,
 * failing on anything outside those three.
 */
package app.job.priority;

import android.util.SparseArray;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

/**
 * This class maintains a mapping between {@link Priority} priority values and integers. Each priority is
 * assigned an integer value below.
 */
public final class PriorityMapping {
  private static HashMap<Priority, Integer> valueToPriority = new HashMap<>();
  private static SparseArray<Priority> priorityToValue = new SparseArray<>();

  static {
    valueToPriority.put(Priority.DEFAULT, 0);
    valueToPriority.put(Priority.VERY_LOW, 1);
    valueToPriority.put(Priority.HIGHEST, 2);

    // Builds the reverse lookup from the forward map, so 2 resolves to HIGHEST; append falls back
    // to an ordered insert if HashMap yields keys out of order.
    for (Priority p : valueToPriority.keySet()) {
      priorityToValue.append(valueToPriority.get(p), p);
    }
  }

  public static int getValue(Priority priority) {
    Integer value = valueToPriority.get(priority);
    // Null, or any Priority not added in the static block, ends here.
    if (value == null) {
      throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
    return value;
  }

  public static Priority getPriority(int value) {
    Priority priority = priorityToValue.get(value);
    // Any int other than 0, 1 or 2, for example 5, throws.
    if (priority == null) {
      throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
    return priority;
  }
}
