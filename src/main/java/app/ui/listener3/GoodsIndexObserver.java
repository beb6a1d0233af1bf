/*
 * Loads the print-goods category index into the binding screen. If the category list is non-empty,
 * its first menu becomes the activity's print menu and is marked selected. The print list is then
 * requested, and the menu adapter receives the full list.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.entity.GoodsIndexEntity;
import com.zenrarel.delivery.entity.PrintMenuEntity;
import com.zenrarel.delivery.ui.user.BindingPrintGoodsActivity;

import java.util.Collection;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

public final class GoodsIndexObserver implements Observer {

    public final BindingPrintGoodsActivity activity;

    public GoodsIndexObserver(BindingPrintGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        GoodsIndexEntity it = (GoodsIndexEntity) o;
        Collection<?> catlist = it.getCatlist();
        if (catlist != null && !catlist.isEmpty()) {
            PrintMenuEntity menu = CollectionsKt.first(it.getCatlist());
            activity.setPrintMenu(menu);
            Objects.requireNonNull(menu);
            menu.setSelect(true);
        }
        // This request runs even when the category list is null or empty, in which case this call
        // sets no print menu.
        activity.requestPrintList(true);
        activity.getMenuAdapter().setList(it.getCatlist());
    }
}
