package wheel.gesture;

/**
 * Implemented by anything that wants the index the wheel selects.
 */
public interface OnItemSelectedListener {
    /**
     * Invokes when an item is selected.
     * @param index the item index
     */
    void onItemSelected(int index);
}
