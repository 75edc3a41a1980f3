/*
 * Stand-in for the kankan wheel widget (kankan.wheel.widget), which no registry serves: written for
 * this project from its callers, with only the members that they use.
 */
package kankan.wheel.widget;

/** Told when the current item of a WheelView changes. */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
