/*
 * Applies a goods index result to the print goods binding screen. It settles which print menu is
 * selected, stores printers (print type 1 only) and shops, and fills in a default shop and
 * printer. It then sets the printer row and the refresh and save buttons by print type and printer
 * count. A pending auto refresh flag opens the printer dialog or the shop picker once and is
 * cleared, and the menu adapter is fed the category list last so it shows the flags set here.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.GoodsIndexEntity;
import com.zenrarel.delivery.entity.PrintMenuEntity;
import com.zenrarel.delivery.entity.PrinterEntry;
import com.zenrarel.delivery.entity.ShopMenuEntry;
import com.zenrarel.delivery.ui.user.BindingPrintGoodsActivity;
import com.zenrarel.delivery.widget.MediumTextView;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsIndexObserver2 implements Observer {
    public final BindingPrintGoodsActivity activity;

    public GoodsIndexObserver2(BindingPrintGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        BindingPrintGoodsActivity activity = this.activity;
        GoodsIndexEntity goodsIndexEntity = (GoodsIndexEntity) obj;
        // Selected names are cleared on every new result, before any selection below is applied.
        activity.setSelectedNames(null);
        Collection catlist = goodsIndexEntity.getCatlist();
        // A null or empty category list skips menu selection, leaving the activity's previous
        // print menu in place.
        if (catlist != null && !catlist.isEmpty()) {
            // Keep the previously selected menu if it is still present, else select the first one
            boolean found = false;
            if (activity.getPrintMenu() != null) {
                for (PrintMenuEntity printMenuEntity : goodsIndexEntity.getCatlist()) {
                    String id = printMenuEntity.getId();
                    PrintMenuEntity printMenuEntity2 = activity.getPrintMenu();
                    // Matching is by id because the stored menu object comes from an earlier
                    // result, so the new entry replaces it. If several entries share that id, each
                    // is flagged and the last one is stored.
                    if (Intrinsics.areEqual(id, printMenuEntity2.getId())) {
                        printMenuEntity.setSelect(true);
                        activity.setPrintMenu(printMenuEntity);
                        found = true;
                    }
                }
            }
            // Example: a previous id "5" that is missing from a new list with ids "2" and "3"
            // leaves found false, so "2" is flagged and stored.
            if (!found) {
                PrintMenuEntity printMenuEntity3 = (PrintMenuEntity) CollectionsKt.first(goodsIndexEntity.getCatlist());
                activity.setPrintMenu(printMenuEntity3);
                printMenuEntity3.setSelect(true);
            }
        }
        // In other print types the activity keeps whatever printer list it already had.
        if (activity.getPrintType() == 1) {
            activity.setPrinters(goodsIndexEntity.getPrinter());
        }
        activity.setShops(goodsIndexEntity.getShop_list());
        // A shop chosen earlier is kept. Otherwise the first shop is taken, which needs at least
        // one shop, and its name goes to tv_shop_name.
        if (activity.getSelectedShop() == null) {
            List<ShopMenuEntry> list = activity.getShops();
            activity.setSelectedShop(list.get(0));
            MediumTextView mediumTextView = (MediumTextView) activity.findViewById(R.id.tv_shop_name);
            ShopMenuEntry shopMenuEntry = activity.getSelectedShop();
            mediumTextView.setText(shopMenuEntry == null ? null : shopMenuEntry.getShop_name());
        }
        PrinterEntry printerEntry = activity.getSelectedPrinter();
        if (printerEntry != null) {
            activity.applySelectedPrinter(printerEntry);
        } else {
            List<PrinterEntry> list2 = activity.getPrinters();
            // firstOrNull gives null for an empty list, so with no printers null is applied.
            activity.applySelectedPrinter(list2 == null ? null : (PrinterEntry) CollectionsKt.firstOrNull(list2));
        }
        boolean hasPrinters = true;
        // In print type 1 the printer row and save button appear only when at least one printer
        // exists; refresh stays visible either way.
        if (activity.getPrintType() == 1) {
            Collection collection = activity.getPrinters();
            if (collection == null || collection.isEmpty()) {
                hasPrinters = false;
            }
            if (hasPrinters) {
                LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.ll_printer);
                linearLayout.setVisibility(View.VISIBLE);
                AppCompatButton appCompatButton = (AppCompatButton) activity.findViewById(R.id.tv_refresh);
                appCompatButton.setVisibility(View.VISIBLE);
                AppCompatButton appCompatButton2 = (AppCompatButton) activity.findViewById(R.id.tv_save);
                appCompatButton2.setVisibility(View.VISIBLE);
                // The flag is cleared before the dialog opens so that later results do not open it
                // again.
                if (activity.getAutoRefresh()) {
                    activity.setAutoRefresh(false);
                    activity.showPrinterDialog();
                }
            } else {
                LinearLayout linearLayout2 = (LinearLayout) activity.findViewById(R.id.ll_printer);
                linearLayout2.setVisibility(View.GONE);
                AppCompatButton appCompatButton3 = (AppCompatButton) activity.findViewById(R.id.tv_refresh);
                appCompatButton3.setVisibility(View.VISIBLE);
                AppCompatButton appCompatButton4 = (AppCompatButton) activity.findViewById(R.id.tv_save);
                appCompatButton4.setVisibility(View.GONE);
            }
        } else {
            // In other print types a pending auto refresh opens the shop picker instead, and
            // refresh and save are both shown.
            if (activity.getAutoRefresh()) {
                activity.setAutoRefresh(false);
                activity.showShopPicker();
            }
            AppCompatButton appCompatButton5 = (AppCompatButton) activity.findViewById(R.id.tv_refresh);
            appCompatButton5.setVisibility(View.VISIBLE);
            AppCompatButton appCompatButton6 = (AppCompatButton) activity.findViewById(R.id.tv_save);
            appCompatButton6.setVisibility(View.VISIBLE);
        }
        activity.getMenuAdapter().setList(goodsIndexEntity.getCatlist());
    }

}
