/*
 * Save handler for the printer edit screen. It reads the terminal number, key, name and print
 * count from the views, plus three toggle images turned into 1 or 0. isAdd() then chooses between
 * an add request and an edit request. The add request sends the entry key as "type" and the edit
 * request sends the printer id as "id"; both share the other fields and the optional shop list.
 * Each branch sets the view model's loading flag, builds a signed body through the repository,
 * applies its schedulers and subscribes SaveCallback or SecondPrintEditCallback.
 */
package app.print.listeners;

import io.reactivex.Single;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.print.repository.PrintRepository;
import app.print.viewmodel.PrintViewModel;
import app.print.viewmodel.SaveCallback;
import app.print.viewmodel.SecondPrintEditCallback;
import app.util.AppUtils;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.PrintEntry;
import com.zenrarel.delivery.ui.user.print.EditPrintActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrintSaveClickListener implements View.OnClickListener {
    public final EditPrintActivity activity;

    public PrintSaveClickListener(EditPrintActivity editPrintActivity) {
        this.activity = editPrintActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            EditPrintActivity editPrintActivity = this.activity;
            String printerSn = ((EditText) editPrintActivity.findViewById(R.id.tv_printer_sn)).getText().toString();
            String printerKey = ((EditText) editPrintActivity.findViewById(R.id.tv_printer_key)).getText().toString();
            String printerName = ((EditText) editPrintActivity.findViewById(R.id.tv_printer_name)).getText().toString();
            String printNum = ((TextView) editPrintActivity.findViewById(R.id.tv_print_num)).getText().toString();
            // A selected image sends 1 and an unselected one sends 0; for example, a selected
            // img_ele_auto gives ebe_print=1.
            int mtPrint = ((ImageView) editPrintActivity.findViewById(R.id.img_meituan_auto)).isSelected() ? 1 : 0;
            int ebePrint = ((ImageView) editPrintActivity.findViewById(R.id.img_ele_auto)).isSelected() ? 1 : 0;
            int printVoice = ((ImageView) editPrintActivity.findViewById(R.id.img_print_voice)).isSelected() ? 1 : 0;
            // The terminal number is the only field checked. When it is empty, a toast asks for it
            // and nothing is sent; the loading flag is not set either.
            if (printerSn == null || printerSn.length() == 0) {
                AppUtils.showToast(editPrintActivity, "请输入打印机终端编号");
            } else if (editPrintActivity.isAdd()) {
                PrintViewModel viewModel = editPrintActivity.getViewModel();
                PrintEntry printEntry = editPrintActivity.getPrintEntry();
                String type;
                // A missing entry or a null key falls back to an empty type string.
                if (printEntry == null || (type = printEntry.getKey()) == null) {
                    type = "";
                }
                String printWidth = editPrintActivity.getPrintWidthId();
                String printTemp = editPrintActivity.getPrintTempIds();
                String shopIds = editPrintActivity.getShopIds();
                String shopTypes = editPrintActivity.getShopTypes();
                // Loading is set to true before the request is built. This listener never sets it
                // back to false itself.
                viewModel.loading.setValue(Boolean.TRUE);
                PrintRepository repository = viewModel.repository;
                // LinkedHashMap keeps the keys in insertion order when the map is handed to
                // buildSignedBody.
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("post", 1);
                map.put("type", type);
                map.put("printer_sn", printerSn);
                map.put("printer_key", printerKey);
                map.put("printer_name", printerName);
                map.put("num", printNum);
                map.put("mt_print", mtPrint);
                map.put("ebe_print", ebePrint);
                map.put("print_width", printWidth);
                map.put("print_temp", printTemp);
                map.put("print_voice", printVoice);
                // The shop list is added only when both comma-separated strings are non-empty;
                // otherwise shop_ids is left out of the request.
                if (shopIds != null && shopIds.length() != 0 && shopTypes != null && shopTypes.length() != 0) {
                    // Ids and types are paired by position. For example, shopIds "1,2" with
                    // shopTypes "x,y" gives
                    // [{"shop_id":"1","shop_type":"x"},{"shop_id":"2","shop_type":"y"}].
                    List<String> idList = StringsKt.split(shopIds, new String[]{","}, false, 0);
                    List<String> typeList = StringsKt.split(shopTypes, new String[]{","}, false, 0);
                    JSONArray shops = new JSONArray();
                    int index = 0;
                    for (String shopId : idList) {
                        JSONObject shop = new JSONObject();
                        shop.put("shop_id", shopId);
                        // typeList must have at least as many items as idList. Otherwise
                        // get(index) throws IndexOutOfBoundsException, which leaves through the
                        // catch below.
                        shop.put("shop_type", typeList.get(index));
                        shops.put(shop);
                        index++;
                    }
                    // The array is sent as a JSON string value rather than as nested map data.
                    map.put("shop_ids", shops.toString());
                }
                Single observable = repository.applySchedulers(repository.getPrintService().addPrinter(repository.buildSignedBody(map)));
                // When applySchedulers returns null, nothing is subscribed and the loading flag
                // stays true.
                if (observable != null) {
                    observable.subscribe(new SaveCallback(viewModel));
                }
            } else {
                PrintViewModel viewModel = editPrintActivity.getViewModel();
                String printerId = editPrintActivity.getPrinterId();
                String printWidth = editPrintActivity.getPrintWidthId();
                String printTemp = editPrintActivity.getPrintTempIds();
                String shopIds = editPrintActivity.getShopIds();
                String shopTypes = editPrintActivity.getShopTypes();
                viewModel.loading.setValue(Boolean.TRUE);
                PrintRepository repository = viewModel.repository;
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("post", 1);
                // A null printer id is sent as an empty string.
                map.put("id", printerId == null ? "" : printerId);
                map.put("printer_sn", printerSn);
                map.put("printer_key", printerKey);
                map.put("printer_name", printerName);
                map.put("num", printNum);
                map.put("mt_print", mtPrint);
                map.put("ebe_print", ebePrint);
                map.put("print_width", printWidth);
                map.put("print_temp", printTemp);
                map.put("print_voice", printVoice);
                if (shopIds != null && shopIds.length() != 0 && shopTypes != null && shopTypes.length() != 0) {
                    List<String> idList = StringsKt.split(shopIds, new String[]{","}, false, 0);
                    List<String> typeList = StringsKt.split(shopTypes, new String[]{","}, false, 0);
                    JSONArray shops = new JSONArray();
                    int index = 0;
                    for (String shopId : idList) {
                        JSONObject shop = new JSONObject();
                        shop.put("shop_id", shopId);
                        shop.put("shop_type", typeList.get(index));
                        shops.put(shop);
                        index++;
                    }
                    map.put("shop_ids", shops.toString());
                }
                // Same pipeline as the add branch, but it calls editPrinter and uses
                // SecondPrintEditCallback.
                Single observable = repository.applySchedulers(repository.getPrintService().editPrinter(repository.buildSignedBody(map)));
                if (observable != null) {
                    observable.subscribe(new SecondPrintEditCallback(viewModel));
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the outer throw only marks this path as ending the
            // method.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime. No ClassCastException occurs, and the
        // throwable propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
