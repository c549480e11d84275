package com.quarizo.onestopkitchen.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.RadioButton;

/**
 * A GridView that keeps at most one direct RadioButton child checked. The selection is tracked by
 * view id in mCheckedId, and -1 means nothing is selected.
 */
public class RadioGridViewGroup extends GridView {

    // holds the checked id; the selection is empty by default
    private int mCheckedId = -1;
    // tracks children radio buttons checked state
    private CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener;
    // when true, the children's checked state changes are ignored
    private boolean mProtectFromCheckedChange = false;
    /**
     * Told the new id, or -1 after clearCheck, each time check, addView or a child button changes
     * the selection.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private PassThroughListener mPassThroughListener;

    /**
     * Interface definition for a callback to be invoked when the checked
     * radio button changed in this group.
     */
    public interface OnCheckedChangeListener {
        /**
         * Called when the checked radio button has changed. When the
         * selection is cleared, checkedId is {@code -1}.
         *
         * @param group     the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        public void onCheckedChanged(RadioGridViewGroup group, int checkedId);
    }

    public RadioGridViewGroup(Context context) {
        super(context);
        init();
    }

    public RadioGridViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadioGridViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Installs the pass-through listener as the real hierarchy listener. That lets the group wire
     * each RadioButton child while still forwarding events to a listener set from outside.
     */
    private void init() {
        mChildOnCheckedChangeListener = new ChildCheckedChangeListener();
        mPassThroughListener = new PassThroughListener();
        super.setOnHierarchyChangeListener(mPassThroughListener);
    }

    /**
     * Sets the selection to the radio button whose identifier is passed in
     * parameter. Using -1 as the selection identifier clears the selection;
     * such an operation is equivalent to invoking {@link #clearCheck()}.
     *
     * @param id the unique id of the radio button to select in this group
     * @see #getCheckedAppCompatRadioButtonId()
     * @see #clearCheck()
     */
    public void check(int id) {
        // don't even bother
        if (id != -1 && (id == mCheckedId)) {
            // Checking the id that is already checked does nothing, so the listener is not
            // notified again. Clearing with -1 always goes on and notifies, even when nothing was
            // selected.
            return;
        }

        // The old button is unchecked before the new one is checked. mCheckedId changes only in
        // the last step.
        if (mCheckedId != -1) {
            setCheckedStateForView(mCheckedId, false);
        }

        if (id != -1) {
            setCheckedStateForView(id, true);
        }

        setCheckedId(id);
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    }

    /**
     * An id that does not resolve to a RadioButton under this group is ignored here. check() still
     * records that id as the selection.
     */
    private void setCheckedStateForView(int viewId, boolean checked) {
        View checkedView = findViewById(viewId);
        if (checkedView != null && checkedView instanceof RadioButton) {
            ((RadioButton) checkedView).setChecked(checked);
        }
    }

    /**
     * Returns the identifier of the selected radio button in this group.
     * Upon empty selection, the returned value is -1.
     *
     * @return the unique id of the selected radio button in this group
     * @see #check(int)
     * @see #clearCheck()
     */
    public int getCheckedAppCompatRadioButtonId() {
        return mCheckedId;
    }

    /**
     * <p>Adds a child view. A radio button that is added already checked
     * becomes the selection of this group and unchecks the previous one.</p>
     *
     * @param child    the child View to add
     * @param index    the position at which to add the child
     * @param params   the LayoutParams to set on the child
     * @see #getCheckedAppCompatRadioButtonId()
     * @see #clearCheck()
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {

        // A button added already checked becomes the selection. The previous one is unchecked
        // while the guard is up, so the child listener ignores that change. The new id is recorded
        // and reported after the view is attached.
        super.addView(child, index, params);
        if (child instanceof RadioButton) {
            final RadioButton button = (RadioButton) child;
            if (button.isChecked()) {
                mProtectFromCheckedChange = true;
                if (mCheckedId != -1) {
                    setCheckedStateForView(mCheckedId, false);
                }
                mProtectFromCheckedChange = false;
                setCheckedId(button.getId());
            }
        }
    }

    /**
     * <p>Clears the selection. When the selection is cleared, no radio button
     * in this group is selected and {@link #getCheckedAppCompatRadioButtonId()} returns
     * -1.</p>
     *
     * @see #check(int)
     * @see #getCheckedAppCompatRadioButtonId()
     */
    public void clearCheck() {
        check(-1);
    }


    /**
     * <p>Register a callback to be invoked when the checked radio button
     * changes in this group.</p>
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();


        // checks the appropriate radio button as requested in the XML file
        if (mCheckedId != -1) {
            mProtectFromCheckedChange = true;
            setCheckedStateForView(mCheckedId, true);
            mProtectFromCheckedChange = false;
            setCheckedId(mCheckedId);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(RadioGridViewGroup.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(RadioGridViewGroup.class.getName());
    }

    /**
     * <p>Should be used by subclasses to listen to changes in the dynamic
     * AppCompatRadioButton children added to this AppCompatRadioButton group.</p>
     */
    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // The caller's listener becomes the delegate instead of replacing the internal listener,
        // so child wiring keeps working.
        mPassThroughListener.delegate = listener;
    }

    /**
     * <p>A pass-through listener acts upon the events and dispatches them
     * to another listener. This allows this group to set its own internal
     * hierarchy change listener without preventing the user to setup his.</p>
     */
    public class PassThroughListener implements OnHierarchyChangeListener {
        private OnHierarchyChangeListener delegate;

        /**
         * {@inheritDoc}
         */
        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only direct RadioButton children get the group's checked-change listener. Buttons
            // nested deeper are not tracked.
            if (parent == RadioGridViewGroup.this && child instanceof RadioButton) {
                int id = child.getId();
                if (id == View.NO_ID) {
                    child.setId(View.generateViewId());
                }
                ((RadioButton) child).
                        setOnCheckedChangeListener(mChildOnCheckedChangeListener);
            }

            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onChildViewRemoved(View parent, View child) {
            // A removed button loses the listener, so it can no longer change this group's
            // selection.
            if (parent == RadioGridViewGroup.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }

            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }

    /**
     * <p>A {@link CompoundButton.OnCheckedChangeListener} that listens to
     * checked state changes in the child AppCompatRadioButtons.</p>
     */
    public class ChildCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        /**
         * {@inheritDoc}
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The guard stops re-entry. Without it, unchecking the previous button below would
            // call this listener again for that button.
            if (mProtectFromCheckedChange) {
                return;
            }

            mProtectFromCheckedChange = true;
            if (mCheckedId != -1) {
                setCheckedStateForView(mCheckedId, false);
            }
            mProtectFromCheckedChange = false;

            // The button that fired becomes the selection and is reported to the listener.
            int id = buttonView.getId();
            setCheckedId(id);
        }
    }

}
