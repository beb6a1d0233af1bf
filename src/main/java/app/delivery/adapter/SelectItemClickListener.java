package app.delivery.adapter;

import android.view.View;

import com.zenrarel.delivery.entity.SelectEntry;

import java.util.Iterator;

public final class SelectItemClickListener implements View.OnClickListener {
   public final SelectAdapter panel;
   public final SelectEntry item;

   public SelectItemClickListener(SelectAdapter panel, SelectEntry item) {
      this.panel = panel;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      // Single mode clears every row and then selects this one, so clicking a selected row keeps
      // it selected. The dialogs pass true for a single choice (one width, one printer) and false
      // for several (templates, exception printers).
      if (this.panel.getSingleSelect()) {
         Iterator<SelectEntry> iterator = this.panel.getData().iterator();
         while (iterator.hasNext()) {
            iterator.next().setSelect(false);
         }
         this.item.setSelect(true);
      } else {
         // Multi mode toggles only this row.
         this.item.setSelect(!this.item.isSelect());
      }
      this.panel.notifyDataSetChanged();
   }
}
