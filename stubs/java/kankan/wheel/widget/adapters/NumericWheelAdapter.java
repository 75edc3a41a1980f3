/*
 * Stand-in for the kankan wheel widget (kankan.wheel.widget), which no registry serves: written for
 * this project from its callers, with only the members that they use.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

/** The numbers from minValue to maxValue as wheel items, each formatted with the given format. */
public class NumericWheelAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    public String getItemText(int index) {
        int value = minValue + index;
        return format == null ? Integer.toString(value) : String.format(format, value);
    }
}
