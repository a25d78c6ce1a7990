/*
 * Toggles one child service tag under the parent at index and refreshes the child row. It then
 * marks the parent selected exactly when any of its children is selected, and refreshes the parent
 * row.
 */
package com.obdenex.task.ui.activity;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class ChildTagClickListener implements TagFlowLayout.OnTagClickListener {
    final CertificationActivity activity;
    final int index;

    ChildTagClickListener(CertificationActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public boolean onTagClick(View view, int position2, FlowLayout parent) {
        activity.serviceItems.get(index).children.get(position2).isSelect = !activity.serviceItems.get(index).children.get(position2).isSelect;
        activity.childTypeAdapter.notifyDataChanged();
        // The parent's flag is derived from its children, so a parent cannot stay selected with no
        // child chosen.
        activity.serviceItems.get(index).isSelect = activity.childTypeAdapter.hasAnySelected();
        activity.serviceTypeLayout.getAdapter().notifyDataChanged();
        return false;
    }
}
