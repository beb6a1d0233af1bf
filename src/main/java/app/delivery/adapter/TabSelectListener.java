/*
 * Selects or clears a string item in the adapter by its position, then redraws the list.
 */
package app.delivery.adapter;

import android.view.View;

public final class TabSelectListener implements View.OnClickListener {
   public final StringAdapter adapter;
   public final String item;

   public TabSelectListener(StringAdapter adapter, String item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      // clicking the selected item again clears the selection
      this.adapter.setSelectedIndex(this.adapter.getSelectedIndex() != this.adapter.getItemPosition(this.item) ? this.adapter.getItemPosition(this.item) : -1);
      this.adapter.notifyDataSetChanged();
   }
}
