// Stand-in for flipboard's BottomSheetLayout (not served here): a FrameLayout that shows a sheet view at its bottom over its content.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** No slide animation or dimming: the sheet is shown and dismissed at once. */
public class BottomSheetLayout extends FrameLayout {

    private View sheetView;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the view as the sheet, in place of any sheet already shown. */
    public void showWithSheetView(View view) {
        if (sheetView != null) {
            removeView(sheetView);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = params != null ? params.width : LayoutParams.MATCH_PARENT;
        int height = params != null ? params.height : LayoutParams.WRAP_CONTENT;
        sheetView = view;
        addView(view, new LayoutParams(width, height, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Only this call takes the sheet away here; the flipboard layout also dismisses it when the
     * dimmed content is tapped or the sheet is swiped down.
     */
    public void dismissSheet() {
        if (sheetView != null) {
            removeView(sheetView);
            sheetView = null;
        }
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    public View getSheetView() {
        return sheetView;
    }
}
