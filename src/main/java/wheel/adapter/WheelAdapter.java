package wheel.adapter;

/**
 * 数据适配
 */
public interface WheelAdapter<T> {
    /**
     * 获取Item个数
     */
    int getItemsCount();

    /**
     * 根据位置返回 Item
     * @param index the item position
     * @return the item at that position
     */
    T getItem(int index);
}
