package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * Stand-in for android-wheel's AbstractWheelTextAdapter (kankan, source only, not served): the
 * items of a wheel given as texts.
 */
public abstract class AbstractWheelTextAdapter {
    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);
}
