/*
 * Fills the edit printer screen from a PrintEditEntry delivered by LiveData: the text fields, the
 * auto-print and voice toggles, and the template and width lists. Both lists are marked selected
 * before they are handed to the activity. The ids of the selected shops are joined into a
 * comma-separated string that becomes the activity's placeholder text. Then the printer service is
 * asked to load shop menus, and the key row visibility is set from the entry.
 */
package app.print.listeners;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.PrintEditEntry;
import com.zenrarel.delivery.entity.SelectEntry;
import com.zenrarel.delivery.entity.ShopMenuEntry;
import com.zenrarel.delivery.ui.user.print.EditPrintActivity;

public final class EditPrintDataObserver implements Observer {
    public final EditPrintActivity activity;

    public EditPrintDataObserver(EditPrintActivity editPrintActivity) {
        this.activity = editPrintActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EditPrintActivity activity = this.activity;
        PrintEditEntry entry = (PrintEditEntry) obj;
        ((TextView) activity.findViewById(R.id.tv_type_name)).setText(entry.getType_name());
        ((EditText) activity.findViewById(R.id.tv_printer_name)).setText(entry.getPrinter_name());
        ((EditText) activity.findViewById(R.id.tv_printer_sn)).setText(entry.getPrinter_sn());
        ((EditText) activity.findViewById(R.id.tv_printer_key)).setText(entry.getPrinter_key());
        ((TextView) activity.findViewById(R.id.tv_print_num)).setText(entry.getNum());
        ((ImageView) activity.findViewById(R.id.img_meituan_auto)).setSelected(entry.getMt_print() == 1);
        ((ImageView) activity.findViewById(R.id.img_ele_auto)).setSelected(entry.getEbe_print() == 1);
        // Every template and width entry is marked selected, whatever flag it arrived with, so the
        // activity receives lists in which all items are chosen.
        for (SelectEntry temp : entry.getPrintTempList()) {
            temp.setSelect(true);
        }
        for (SelectEntry width : entry.getPrintWidthList()) {
            width.setSelect(true);
        }
        // Called after both loops, so the activity shows the lists with the selection flags
        // already set.
        activity.showPrintTemps(entry.getPrintTempList());
        activity.showPrintWidths(entry.getPrintWidthList());
        ((ImageView) activity.findViewById(R.id.img_print_voice)).setSelected(entry.getPrint_voice() == 1);

        // Comma separated ids and types of the selected shops
        StringBuffer shopIdBuffer = new StringBuffer();
        StringBuffer shopTypeBuffer = new StringBuffer();
        Iterable<ShopMenuEntry> shopIds = entry.getShop_ids();
        // A null shop list leaves both buffers empty, which gives an empty placeholder text.
        if (shopIds != null) {
            for (ShopMenuEntry shop : shopIds) {
                // Only shops whose is_select() returns exactly 1 are included; any other value
                // skips the shop.
                if (shop.is_select() == 1) {
                    shopIdBuffer.append(shop.getShop_id());
                    shopIdBuffer.append(",");
                    shopTypeBuffer.append(shop.getShop_type());
                    shopTypeBuffer.append(",");
                }
            }
        }
        // Drops the trailing comma: selected shops 3 and 7 build "3,7," and end as "3,7". The
        // length check avoids deleteCharAt(-1) when no shop was selected.
        if (shopIdBuffer.length() > 0) {
            shopIdBuffer = shopIdBuffer.deleteCharAt(shopIdBuffer.length() - 1);
        }
        if (shopTypeBuffer.length() > 0) {
            shopTypeBuffer = shopTypeBuffer.deleteCharAt(shopTypeBuffer.length() - 1);
        }
        activity.setPlaceholderText(shopIdBuffer.toString());
        shopTypeBuffer.toString();
        activity.getPrinterService().loadShopMenus();
        // The key row visibility comes straight from the entry's is_key flag.
        activity.setKeyLayoutVisible(entry.is_key());
    }
}
