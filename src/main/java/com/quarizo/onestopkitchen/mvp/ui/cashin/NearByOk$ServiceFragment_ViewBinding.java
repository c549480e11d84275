package com.quarizo.onestopkitchen.mvp.ui.cashin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class NearByOk$ServiceFragment_ViewBinding implements Unbinder {
  public NearByOk$ServiceFragment target;

  public NearByOk$ServiceFragment_ViewBinding(NearByOk$ServiceFragment target, View source) {
    this.target = target;

    target.rvAgents = Utils.findRequiredViewAsType(source, R.id.rv_agents, "field 'rvAgents'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NearByOk$ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAgents = null;
  }
}
