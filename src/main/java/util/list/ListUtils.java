/*
 * Helpers for list index checks and for moving one element within a list in place.
 */
package util.list;

import java.util.List;

/**
 * description ： List工具类
 */
public final class ListUtils {
    /**
     * 判断索引是否无效
     *
     * @param size  list的大小
     * @param index 索引
     * @return true：索引无效
     */
    public static boolean isInvalidIndex(int size, int index) {
        // An empty list rejects every index, including 0.
        if (size == 0) return true;
        return index < 0 || index >= size;
    }

    /**
     * 将item从fromPosition移动到toPosition
     */
    public static <E> List<E> moveItem(List<E> items, int fromPosition, int toPosition) {
        // Null or out-of-range positions return the list untouched.
        if (items == null) return items;
        int size = items.size();
        if (isInvalidIndex(size, fromPosition) || isInvalidIndex(size, toPosition)) return items;
        E fromItem = items.get(fromPosition);
        // Example: [A,B,C,D] moving 3 to 1 removes D, then inserts it at 1, giving [A,D,B,C].
        if (fromPosition > toPosition) { //从下往上
            items.remove(fromPosition);
            items.add(toPosition, fromItem);
        } else { //从上往下
            // The element is inserted after the target first, and removing the earlier copy then
            // shifts it into place: [A,B,C,D] moving 0 to 2 becomes [B,C,A,D]. Equal positions
            // leave the list unchanged.
            items.add(toPosition + 1, fromItem);
            items.remove(fromPosition);
        }
        return items;
    }
}
