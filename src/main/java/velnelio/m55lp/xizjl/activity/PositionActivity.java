/*
 * Two-step location picker backed by a local city database. onCreate loads the province list, and
 * initList shows it. Picking a province puts that province's cities or districts into the same
 * ListView and replaces the click listener. Picking one of those returns both names under
 * "provice" and "city" with RESULT_OK. Pressing Back during the city step clears the selection and
 * calls initList again to show the provinces.
 */
package velnelio.m55lp.xizjl.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import velnelio.m55lp.xizjl.R;

import java.util.ArrayList;

import app.adapter.PositionAdapter;
import app.util.ClickGuard;
import lib.live.core.db.CityDatabaseHelper;

public class PositionActivity extends BaseActivity {

    private ListView listView;
    private PositionAdapter provinceAdapter, cityAdapter;
    private ArrayList<String> mProvices;
    private ArrayList<String> mCitys;
    private String mSelectProvice;
    private String mSelectCity;
    private CityDatabaseHelper sqliteHandler;

    private void initList() {
        listView.setAdapter(provinceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
                // Quick repeated taps are ignored, so one tap cannot select twice while the
                // adapter is being swapped.
                if(ClickGuard.isFastClick()){
                    return;
                }
                mSelectProvice = mProvices.get(position);
                // For the four names listed, districts are loaded in place of cities; every other
                // province uses getCities.
                if (mSelectProvice.equals("北京") || mSelectProvice.equals("上海") || mSelectProvice.equals("天津") || mSelectProvice.equals("重庆")) {
                    mCitys = sqliteHandler.getDistricts(mProvices.get(position));
                } else {
                    mCitys = sqliteHandler.getCities(mProvices.get(position));
                }
                cityAdapter = new PositionAdapter(PositionActivity.this, mCitys);
                listView.setAdapter(cityAdapter);
                // The listener is replaced together with the adapter, so a position now indexes
                // mCitys, not mProvices.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        if(ClickGuard.isFastClick()){
                            return;
                        }
                        mSelectCity = mCitys.get(position);
                        Intent intent = new Intent();
                        intent.putExtra("provice", mSelectProvice);
                        intent.putExtra("city", mSelectCity);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void setContentView() {
        setContentView(velnelio.m55lp.xizjl.R.layout.ns_position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("选择所在地");
        findViewById(velnelio.m55lp.xizjl.R.id.line_shadow).setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(velnelio.m55lp.xizjl.R.id.list);
        sqliteHandler = new CityDatabaseHelper(this);
        mProvices = sqliteHandler.getProvinces();
        provinceAdapter = new PositionAdapter(this, mProvices);
        initList();
    }

    @Override
    public void onBackPressed() {
        // A non-null mSelectProvice means the city list is showing. Clearing it and running
        // initList again brings back the province adapter and listener.
        if (mSelectProvice != null) {
            mSelectProvice = null;
            initList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This closes the database helper opened in onCreate, which is why the helper is kept in a
        // field.
        sqliteHandler.close();
    }

    @Override
    public String getActStatisticsTag(){
        return this.getClass().getSimpleName();
    }

}
