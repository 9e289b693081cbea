package wheel.label;

/**
 * 提供滚轮项显示的文字
 */
public interface LabelProvider {

    /**
     * Gets label to display in the wheel
     * @return the label to display in the wheel
     */
    String getLabel();
}
