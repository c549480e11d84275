/*
 * Callbacks that let a RecyclerView item's look follow touch interaction: two drawing hooks get
 * the view, its x and y offsets, a state and an active flag; two more mark selection and clearing.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract interface ItemTouchUIListener
{
  public abstract void onDraw(Canvas canvas, RecyclerView recyclerView, View view, float offsetX, float offsetY, int state, boolean active);
  
  public abstract void onDrawOver(Canvas canvas, RecyclerView recyclerView, View view, float offsetX, float offsetY, int state, boolean active);
  
  public abstract void onSelected(View view);
  
  public abstract void onClearView(View view);
}
