// Stand-in for lljjcoder citypicker's CityPickerView: one shared picker that shows a bottom dialog
// with three lists, province, city and district, over the small region list in regions.txt next
// to this file. Picking a province or city refills the lists to its right. The confirm button
// reports the three picked beans to the OnCityItemClickListener; the cancel button, the back key
// or a tap outside report onCancel. Rows use the config's custom item layout and text view when
// given.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityPickerView {

    private static final int SELECTED_ROW_COLOR = 0xFFE8E8E8;
    private static CityPickerView instance;
    private static List<ProvinceBean> regions;

    private CityConfig config;
    private OnCityItemClickListener listener;

    public static synchronized CityPickerView getInstance() {
        if (instance == null) {
            instance = new CityPickerView();
        }
        return instance;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker(Context context) {
        CityConfig cfg = config != null ? config : new CityConfig.Builder(context).build();
        new Picker(context, cfg).show();
    }

    /** The provinces of regions.txt, read once; lines are "province/city: district,district". */
    static synchronized List<ProvinceBean> regions() {
        if (regions != null) {
            return regions;
        }
        // Unlike the library, which brings its own full region data, this stub offers only the
        // places listed in regions.txt on the class path, and showing the picker throws
        // IllegalStateException if that file is missing or unreadable.
        InputStream in = CityPickerView.class.getResourceAsStream("regions.txt");
        if (in == null) {
            throw new IllegalStateException("regions.txt is missing from the class path");
        }
        List<ProvinceBean> provinces = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    int colon = line.indexOf(':');
                    String[] place = line.substring(0, colon).split("/");
                    ProvinceBean province = null;
                    for (ProvinceBean p : provinces) {
                        if (p.getName().equals(place[0].trim())) {
                            province = p;
                        }
                    }
                    if (province == null) {
                        province = new ProvinceBean(place[0].trim());
                        provinces.add(province);
                    }
                    CityBean city = new CityBean(place[1].trim());
                    province.getCities().add(city);
                    for (String district : line.substring(colon + 1).split(",")) {
                        if (!district.trim().isEmpty()) {
                            city.getDistricts().add(new DistrictBean(district.trim()));
                        }
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read regions.txt", e);
        }
        regions = Collections.unmodifiableList(provinces);
        return regions;
    }

    private static int indexOf(List<?> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toString().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    /** One showing of the picker dialog. */
    private class Picker {
        private final Context context;
        private final CityConfig cfg;
        private final Dialog dialog;
        private final RegionAdapter provinces;
        private final RegionAdapter cities;
        private final RegionAdapter districts;
        private final ListView provinceList;
        private final ListView cityList;
        private final ListView districtList;

        Picker(Context context, CityConfig cfg) {
            this.context = context;
            this.cfg = cfg;
            provinces = new RegionAdapter(regions());
            cities = new RegionAdapter(new ArrayList<Object>());
            districts = new RegionAdapter(new ArrayList<Object>());

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout titleBar = new LinearLayout(context);
            titleBar.setGravity(Gravity.CENTER_VERTICAL);
            titleBar.setBackgroundColor(Color.parseColor(cfg.getTitleBackgroundColor()));
            TextView cancel = button(cfg.getCancelText(), cfg.getCancelTextColor(), cfg.getCancelTextSize());
            TextView title = new TextView(context);
            title.setText(cfg.getTitle());
            title.setGravity(Gravity.CENTER);
            TextView confirm = button(cfg.getConfirmText(), cfg.getConfirmTextColor(), cfg.getConfirmTextSize());
            titleBar.addView(cancel);
            titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            titleBar.addView(confirm);
            root.addView(titleBar, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout lists = new LinearLayout(context);
            provinceList = list(provinces);
            cityList = list(cities);
            districtList = list(districts);
            int height = provinces.rowHeight(provinceList) * Math.max(1, cfg.getVisibleItemsCount());
            lists.addView(provinceList, new LinearLayout.LayoutParams(0, height, 1));
            lists.addView(cityList, new LinearLayout.LayoutParams(0, height, 1));
            lists.addView(districtList, new LinearLayout.LayoutParams(0, height, 1));
            root.addView(lists);

            provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectProvince(position, 0, 0);
                }
            });
            cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectCity(position, 0);
                }
            });
            districtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    districts.select(position);
                }
            });

            int p = indexOf(regions(), cfg.getProvince());
            List<CityBean> startCities = regions().isEmpty()
                    ? Collections.<CityBean>emptyList() : regions().get(p).getCities();
            int c = indexOf(startCities, cfg.getCity());
            List<DistrictBean> startDistricts = startCities.isEmpty()
                    ? Collections.<DistrictBean>emptyList() : startCities.get(c).getDistricts();
            selectProvince(p, c, indexOf(startDistricts, cfg.getDistrict()));

            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onSelected((ProvinceBean) provinces.selectedItem(),
                                (CityBean) cities.selectedItem(), (DistrictBean) districts.selectedItem());
                    }
                }
            });
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!cfg.isShowBackground()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }

        void show() {
            dialog.show();
        }

        private TextView button(String text, String color, int sizeSp) {
            TextView button = new TextView(context);
            int padding = dp(12);
            button.setPadding(padding, padding, padding, padding);
            button.setText(text);
            button.setTextColor(Color.parseColor(color));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            return button;
        }

        private ListView list(RegionAdapter adapter) {
            ListView list = new ListView(context);
            list.setAdapter(adapter);
            return list;
        }

        private int dp(int dp) {
            return (int) (dp * context.getResources().getDisplayMetrics().density);
        }

        private void selectProvince(int position, int city, int district) {
            provinces.select(position);
            provinceList.setSelection(position);
            ProvinceBean province = (ProvinceBean) provinces.selectedItem();
            cities.setItems(province == null ? new ArrayList<CityBean>() : province.getCities());
            selectCity(city, district);
        }

        private void selectCity(int position, int district) {
            cities.select(position);
            cityList.setSelection(position);
            CityBean city = (CityBean) cities.selectedItem();
            districts.setItems(city == null ? new ArrayList<DistrictBean>() : city.getDistricts());
            districts.select(district);
            districtList.setSelection(district);
        }

        /** Rows of one list; the selected row is shaded. */
        private class RegionAdapter extends BaseAdapter {
            private List<?> items;
            private int selected;

            RegionAdapter(List<?> items) {
                this.items = items;
            }

            void setItems(List<?> items) {
                this.items = items;
                selected = 0;
                notifyDataSetChanged();
            }

            void select(int position) {
                selected = position;
                notifyDataSetChanged();
            }

            Object selectedItem() {
                return selected < items.size() ? items.get(selected) : null;
            }

            int rowHeight(ListView list) {
                if (items.isEmpty()) {
                    return dp(40);
                }
                View row = getView(0, null, list);
                row.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                return row.getMeasuredHeight() > 0 ? row.getMeasuredHeight() : dp(40);
            }

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView;
                if (row == null) {
                    if (cfg.getCustomItemLayout() != 0) {
                        row = LayoutInflater.from(context).inflate(cfg.getCustomItemLayout(), parent, false);
                    } else {
                        TextView text = new TextView(context);
                        text.setGravity(Gravity.CENTER);
                        text.setPadding(0, dp(10), 0, dp(10));
                        row = text;
                    }
                }
                TextView text = cfg.getCustomItemTextViewId() != 0 && row.findViewById(cfg.getCustomItemTextViewId()) != null
                        ? (TextView) row.findViewById(cfg.getCustomItemTextViewId()) : (TextView) row;
                text.setText(items.get(position).toString());
                row.setBackgroundColor(position == selected ? SELECTED_ROW_COLOR : Color.TRANSPARENT);
                return row;
            }
        }
    }
}
